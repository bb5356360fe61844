// Stand-in for androidx.profileinstaller's ProfileVersion: the profile format versions per Android release.
package unnamed;

public final class ProfileFormat {
    public static final byte[] FOR_N = {'0', '0', '1', 0};
    public static final byte[] FOR_O = {'0', '0', '5', 0};
    public static final byte[] FOR_O_MR1 = {'0', '0', '9', 0};
    public static final byte[] FOR_P = {'0', '1', '0', 0};
    public static final byte[] FOR_S = {'0', '1', '5', 0};
}
