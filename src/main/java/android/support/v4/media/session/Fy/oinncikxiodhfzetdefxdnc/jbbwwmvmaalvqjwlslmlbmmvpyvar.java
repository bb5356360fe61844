/*
 * Holds six public int constants with fixed values; the class is final and declares no methods or
 * other state.
 */
package android.support.v4.media.session.Fy.oinncikxiodhfzetdefxdnc;

public final class jbbwwmvmaalvqjwlslmlbmmvpyvar {
    public static final int CUWFYOPFPF = 38031066;
    public static final int DLLYEUZEKW = -925655525;
    public static final int OWECGQKUYO = 210912059;
    public static final int WIPAUMAXLL = -1896484202;
    public static final int YTSGBWYMJV = 2061937911;
    public static final int ZFOYEVXWIQ = 1730228427;
}
