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

    public static byte[] decrypt(String string, byte[] password) throws zzghr {
        int keySize = password.length;
        try {
            byte[] decoded = android.util.Base64.decode(string, android.util.Base64.DEFAULT);

            int util = decoded.length;
            if (util <= 16) {
                throw new zzghr();
            }
            ByteBuffer byteBuffer = ByteBuffer.allocate(util);
            byteBuffer.put(decoded);
            ((Buffer) byteBuffer).flip();
            // first 16 bytes are the IV, the rest is the ciphertext
            byte[] secretKey = new byte[16];
            byte[] pass = new byte[util - 16];
            byteBuffer.get(secretKey);
            byteBuffer.get(pass);
            SecretKeySpec secretKey1 = new SecretKeySpec(password, "AES");
            synchronized (decryptLock) {
                getCipher().init(2, secretKey1, new IvParameterSpec(secretKey));
                return getCipher().doFinal(pass);
            }
        } catch (NoSuchAlgorithmException | InvalidKeyException | IllegalBlockSizeException | NoSuchPaddingException | BadPaddingException | InvalidAlgorithmParameterException | IllegalArgumentException e) {
            throw new zzghr(e);
        }
    }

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
