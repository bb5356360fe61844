// Stand-in for a Guava futures helper (obfuscated).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public class oy6 {
    public static ListenableFuture b(Object value) {
        return null;
    }

    public static ListenableFuture i(Object input, rj5 function, f56 executor) {
        return null;
    }
}
