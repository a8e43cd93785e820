package app.heartbeat;

import java.util.ArrayList;
import java.util.List;

/**
 * An immutable container class for "heart beat" logs
 */
public final class HeartBeatResult extends HeartBeatInfo {
    public final String userAgent;
    public final List<String> usedDates;

    /**
     * Rejects a null userAgent. The dates list reference is stored as passed.
     */
    public HeartBeatResult(String str, ArrayList arrayList) {
        if (str == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = str;
        this.usedDates = arrayList;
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
        boolean z4 = true;
        if (obj == this) {
            return true;
        }
        // Any HeartBeatInfo can be equal to this one, because the comparison goes through the
        // getters and not the concrete class.
        if (!(obj instanceof HeartBeatInfo)) {
            return false;
        }
        HeartBeatInfo other = (HeartBeatInfo) obj;
        String str = this.userAgent;
        String otherUserAgent = other.getUserAgent();
        if (!str.equals(otherUserAgent)) {
            return false;
        }
        List otherDates = other.getUsedDates();
        List dates = this.usedDates;
        if (dates.equals(otherDates)) {
            return z4;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the agent hash with the dates hash, so objects that are equal under equals hash
        // equally.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.userAgent;
        String dates = this.usedDates.toString();
        // Renders as HeartBeatResult{userAgent=..., usedDates=[...]}.
        StringBuilder sb = new StringBuilder("HeartBeatResult{userAgent=");
        sb.append(str);
        sb.append(", usedDates=");
        sb = new StringBuilder(new StringBuilder(sb).toString());
        sb.append(dates);
        sb.append("}");
        return sb.toString();
    }
}
