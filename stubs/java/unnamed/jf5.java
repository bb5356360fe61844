// Stand-in for a Google Mobile Ads internal (obfuscated): rewarded ad loader.
package unnamed;

import java.util.concurrent.Executor;

public class jf5 {
    public Executor b;
    public gf5 d;
    public ku2 e;
    public qi5 g;

    public if5 b(if5 request) {
        return request;
    }
}
