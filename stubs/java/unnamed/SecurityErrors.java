// Stand-in for a Tink error helper (renamed): plain library internal.
package unnamed;

public final class SecurityErrors {
    public static void fail(String message) throws java.security.GeneralSecurityException {
        throw new java.security.GeneralSecurityException(message);
    }
}
