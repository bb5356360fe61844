// Stand-in for a Google Mobile Ads internal (obfuscated): signal generator.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ig3 {
    public Object A;
    public boolean N;
    public boolean O;
    public String P;
    public String Q;
    public AtomicInteger R = new AtomicInteger();
    public yp5 S;
    public String T;
    public AtomicBoolean a0 = new AtomicBoolean();

    public static pi5 m4(ListenableFuture request, gc4 config) {
        return null;
    }
}
