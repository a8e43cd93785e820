/*
 * Value object for one user agent and its used dates, with equality, hashing and a readable string
 * built from both fields.
 */
package app.heartbeat;

import java.util.ArrayList;
import java.util.List;

/**
 * An immutable container class for "heart beat" logs
 */
public final class HeartBeatResult extends HeartBeatInfo {
    public final String userAgent;
    public final List<String> usedDates;

    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        // Only userAgent is null-checked. usedDates is stored as the given list, not a copy.
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = userAgent;
        this.usedDates = usedDates;
    }

    @Override
    public final List<String> getUsedDates() {
        return this.usedDates;
    }

    @Override
    public final String getUserAgent() {
        return this.userAgent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any HeartBeatInfo can compare equal, not only this class, since the check goes through
        // the two getters.
        if (!(obj instanceof HeartBeatInfo)) {
            return false;
        }
        HeartBeatInfo other = (HeartBeatInfo) obj;
        if (!this.userAgent.equals(other.getUserAgent())) {
            return false;
        }
        return this.usedDates.equals(other.getUsedDates());
    }

    @Override
    public final int hashCode() {
        // With agent hash a and dates hash d, the result is ((a ^ 1000003) * 1000003) ^ d,
        // computed in int arithmetic that wraps on overflow.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HeartBeatResult{userAgent=");
        sb.append(this.userAgent);
        sb.append(", usedDates=");
        sb.append(this.usedDates);
        sb.append("}");
        return sb.toString();
    }
}
