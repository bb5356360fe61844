// Stand-in for a Google Mobile Ads internal (obfuscated): ads feature flag table.
package unnamed;

public class iw3 {
    public static final ew3 C6 = new ew3();
    public static final ew3 F9 = new ew3();
    public static final ew3 X9 = new ew3();
    public static final ew3 Y9 = new ew3();
    public static final ew3 g = new ew3();
    public static final ew3 k9 = new ew3();
    public static final ew3 l9 = new ew3();
    public static final ew3 r8 = new ew3();
    public static final ew3 x8 = new ew3();
}
