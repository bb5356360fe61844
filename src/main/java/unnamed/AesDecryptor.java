/*
 * Decrypts a Base64 string whose decoded bytes are a 16-byte IV followed by AES/CBC/PKCS5Padding
 * ciphertext, and returns the plaintext bytes. getCipher creates one Cipher on first use, and
 * every later decryption reuses it. decrypt initialises and runs that cipher while holding
 * decryptLock. Any decoding, key, padding or algorithm failure reaches the caller as zzghr.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzghr;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {
    public static final Charset UTF8_CHARSET = StandardCharsets.UTF_8;

    /**
     * The key must have a length AES accepts (16, 24 or 32 bytes), or init throws
     * InvalidKeyException, which is rethrown as zzghr. For example, 48 decoded bytes split into a
     * 16-byte IV and 32 bytes of ciphertext.
     */
    public static byte[] decrypt(String encoded, byte[] key) throws zzghr {
        int keySize = key.length;
        try {
            byte[] decoded = android.util.Base64.decode(encoded, android.util.Base64.DEFAULT);

            int length = decoded.length;
            // Input of 16 bytes or fewer would leave no ciphertext after the IV, so it is rejected
            // before any cipher work.
            if (length <= 16) {
                throw new zzghr();
            }
            ByteBuffer byteBuffer = ByteBuffer.allocate(length);
            byteBuffer.put(decoded);
            ((Buffer) byteBuffer).flip();
            // first 16 bytes are the IV, the rest is the ciphertext
            byte[] iv = new byte[16];
            byte[] cipherText = new byte[length - 16];
            byteBuffer.get(iv);
            byteBuffer.get(cipherText);
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            // The init and doFinal calls on the shared cipher are kept together so another
            // decryption cannot re-initialise it between them.
            synchronized (decryptLock) {
                getCipher().init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
                return getCipher().doFinal(cipherText);
            }
        } catch (NoSuchAlgorithmException | InvalidKeyException | IllegalBlockSizeException | NoSuchPaddingException | BadPaddingException | InvalidAlgorithmParameterException | IllegalArgumentException e) {
            // IllegalArgumentException is part of the caught set because Base64.decode throws it
            // on malformed input.
            throw new zzghr(e);
        }
    }

    /**
     * Created on first use by getCipher, which reads and sets it while holding cipherLock.
     */
    public static Cipher cipher = null;
    public static final Object decryptLock = new Object();
    public static final Object cipherLock = new Object();

    public static final Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        synchronized (cipherLock) {
            if (cipher == null) {
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            }
            return cipher;
        }
    }
}
