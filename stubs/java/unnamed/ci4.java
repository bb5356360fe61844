// Stand-in for a Google Mobile Ads internal (obfuscated): executor holder.
package unnamed;

import java.util.concurrent.Executor;

public class ci4 {
    public Executor b() {
        return null;
    }
}
