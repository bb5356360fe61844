/*
 * Validates and holds an RSA private key, a hash name, a message, a signature, a key format and a
 * provider for PKCS1.5 signing. Construction fails unless the FIPS check allows it, the hash is
 * SHA-256, SHA-384 or SHA-512, and RsaChecks accepts the modulus size and public exponent.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.interfaces.RSAPrivateCrtKey;

public final class RsaPkcs1Signer implements PayloadSigner {
    public static final byte[] EMPTY_BYTES;
    public static final byte[] SAMPLE_BYTES;
    public static final byte[] ZERO_BYTE;
    public final String hashName;
    public final byte[] message;
    public final KeyFormat keyFormat;
    public final byte[] signature;
    public final Provider provider;
    public final RSAPrivateCrtKey privateKey;
    
    public RsaPkcs1Signer(final RSAPrivateCrtKey privateKey, final HashKind hashKind, final byte[] message, final byte[] signature, final KeyFormat keyFormat, final Provider provider) {
        super();
        try {
            // FipsPolicy.allows(2) gates the whole constructor; when it refuses,
            // SecurityErrors.fail reports the FIPS-mode error.
            if (!FipsPolicy.allows(2)) {
                SecurityErrors.fail("Can not use RSA PKCS1.5 in FIPS-mode, as BoringCrypto module is not available.");
                throw null;
            }
            if (hashKind == HashKind.SHA256 || hashKind == HashKind.SHA384 || hashKind == HashKind.SHA512) {
                RsaChecks.checkModulusSize(privateKey.getModulus().bitLength());
                RsaChecks.checkPublicExponent(privateKey.getPublicExponent());
                this.privateKey = privateKey;
                this.hashName = SignatureNames.forHash(hashKind);
                this.message = message;
                this.signature = signature;
                this.keyFormat = keyFormat;
                this.provider = provider;
                return;
            }
            // Any other hash, null included, raises a GeneralSecurityException that names it.
            throw new GeneralSecurityException("Unsupported hash: ".concat(String.valueOf(hashKind)));
        } catch (Throwable thrown) {
            // Every throwable, checked or not, passes through sneakyThrow unchanged, so callers
            // may see a GeneralSecurityException even though the constructor declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on the constructor.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        EMPTY_BYTES = new byte[0];
        ZERO_BYTE = new byte[] { 0 };
        SAMPLE_BYTES = new byte[] { 1, 2, 3 };
    }
}
