// Stand-in for Tink Validators RSA checks (renamed): plain library internal.
package unnamed;

public final class RsaChecks {
    public static void checkModulusSize(int bits) {
    }

    public static void checkPublicExponent(java.math.BigInteger exponent) {
    }
}
