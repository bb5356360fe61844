// Stand-in for a Google Mobile Ads obfuscation arithmetic helper: plain library internal.
package unnamed;

public final class BitMixer {
    public static int combine(int a, int b, int c, int d) {
        return 0;
    }
}
