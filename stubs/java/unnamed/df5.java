// Stand-in for a Google Mobile Ads internal (obfuscated): interstitial ad loader.
package unnamed;

import java.util.concurrent.Executor;

public class df5 {
    public Executor b;
    public t85 d;
    public Object e;
    public qi5 g;
    public Object i;
}
