package app.heartbeat;

import tasks.TaskImpl;

/**
 * An abstract interface representing a provider of "heart beats".
 */
public interface HeartBeatProvider {
    /**
     * Returns a task containing a construction of the all heart beats stored in the store
     */
    TaskImpl getHeartBeatTask();
}
