/*
 * Read-only view of one heartbeat record: a user agent and its used dates.
 */
package app.heartbeat;

import java.util.List;

public abstract class HeartBeatInfo {
    public abstract List<String> getUsedDates();

    public abstract String getUserAgent();
}
