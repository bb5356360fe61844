// Stand-in for a Google Mobile Ads ping delivery internal (obfuscated): scheduled ping future wrapper.
package unnamed;

import java.util.concurrent.ScheduledFuture;

public class d56 {
    public d56(j56 future, ScheduledFuture scheduled) {
    }
}
