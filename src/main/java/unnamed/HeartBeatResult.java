/*
 * Immutable pair of a user-agent string and a list of used dates, with value equality and hashing
 * over both.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartBeatResult
{
    public final String userAgent;
    public final ArrayList usedDates;
    
    public HeartBeatResult(final String userAgent, final ArrayList usedDates) {
        // A null userAgent never reaches the fields: throwNullPointer is called, and throw null
        // follows if that call returns.
        if (userAgent != null) {
            this.userAgent = userAgent;
            // usedDates must be non-null for equals and hashCode, which call its methods directly.
            this.usedDates = usedDates;
            return;
        }
        ErrorHelper.throwNullPointer("Null userAgent");
        throw null;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o != this) {
            if (o instanceof HeartBeatResult) {
                final HeartBeatResult heartBeatResult = (HeartBeatResult)o;
                if (this.userAgent.equals(heartBeatResult.userAgent) && this.usedDates.equals(heartBeatResult.usedDates)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Computes (userAgent hash ^ 0xF4243) * 1000003, then xors in the list hash.
        return (((this.userAgent.hashCode() ^ 0xF4243) * 1000003 ^ this.usedDates.hashCode()));
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("HeartBeatResult{userAgent=");
        sb.append(this.userAgent);
        sb.append(", usedDates=");
        sb.append(this.usedDates);
        sb.append("}");
        return sb.toString();
    }
}
