package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's string cipher for data (downloaded resources, remote settings, stored preferences, QR
 * codes, request fields): AES/CBC/PKCS5 with Base64 text. Key and IV strings are hashed with
 * SHA-256 (the key to 32 bytes, the IV to its first 16); decode/encode use the cipher's own key.
 */
public final class TextCodec {
    public static final String DATA_KEY = "EUTVPN_DATA_KEY";
    public static final String DATA_IV = "EUTVPN_DATA_IV";

    private TextCodec() {}

    /** Deciphers data under the cipher's own key; "" when the text is empty or not valid. */
    public static String decode(String text) {
        return decrypt(DATA_KEY, DATA_IV, text);
    }

    /** Ciphers data under the cipher's own key, the inverse of decode. */
    public static String encode(String text) {
        return transform(DATA_KEY, DATA_IV, text);
    }

    /** Ciphers text under the given key and IV and returns it as Base64. */
    public static String transform(String key, String iv, String text) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            return "";
        }
    }

    /** Deciphers Base64 text under the given key and IV; "" when it is empty or not valid. */
    public static String decrypt(String key, String iv, String text) {
        if (text == null || text.trim().isEmpty()) return "";
        try {
            byte[] in = Base64.getMimeDecoder().decode(text.trim());
            return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        byte[] k = sha.digest(key.getBytes(StandardCharsets.UTF_8));
        byte[] v = Arrays.copyOf(sha.digest(iv.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(v));
        return cipher;
    }
}
