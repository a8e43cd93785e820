/*
 * Serves heartbeat payloads as tasks. getHeartBeatTask returns an empty-string result when the
 * context is not available. Otherwise it runs HeartBeatPayloadTask on the executor, and that task
 * locks this controller while it reads and clears the store.
 */
package app.heartbeat;

import android.content.Context;

import agent.UserAgentSource;
import dispatch.IndexedCallable;
import inject.Provider;
import os.ContextAvailability;

import tasks.TaskImpl;
import tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartBeatController implements HeartBeatProvider, HeartBeatScheduler {
    public final Provider<HeartBeatStore> heartBeatStore;
    public final Provider<UserAgentSource> userAgentProvider;
    public final Executor executor;
    public final Set<HeartBeatListener> listeners;
    public final Context context;

    public HeartBeatController(Context context, String str, Set<HeartBeatListener> set, Provider<UserAgentSource> userAgentProvider, Executor executor) {
        // Each get() builds a new HeartBeatStore for the given context and string, so no store
        // instance is held between calls.
        this.heartBeatStore = () -> new HeartBeatStore(context, str);
        this.listeners = set;
        this.executor = executor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    public HeartBeatController() {
        throw null;
    }

    @Override
    public final TaskImpl getHeartBeatTask() {
        if (!ContextAvailability.isAvailable(this.context)) {
            return Tasks.forResult("");
        }
        return Tasks.call(this.executor, new HeartBeatPayloadTask(this));
    }

    public final void flushAll() {
        // With no listeners or an unavailable context, no callable is submitted and an already
        // completed task is made instead.
        if (this.listeners.size() <= 0) {
            Tasks.forResult(null);
        } else if (!ContextAvailability.isAvailable(this.context)) {
            Tasks.forResult(null);
        } else {
            Tasks.call(this.executor, new IndexedCallable(1, this));
        }
    }
}
