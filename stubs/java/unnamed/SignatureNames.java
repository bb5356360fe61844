// Stand-in for Tink signature algorithm names (renamed): plain library internal.
package unnamed;

public final class SignatureNames {
    public static String forHash(HashKind hash) {
        return "";
    }
}
