// Stand-in for a Google Mobile Ads internal (obfuscated): app open ad loader.
package unnamed;

import java.util.concurrent.Executor;

public class be5 {
    public Executor b;
    public ae5 d;
    public ku2 e;
    public qi5 h;
    public Object j;

    public ud5 b(ud5 request) {
        return request;
    }
}
