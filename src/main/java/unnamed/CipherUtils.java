/*
 * Encrypts and decrypts bytes with a caller-supplied SecretKey. A fresh random IV is placed in
 * front of each ciphertext and the whole is Base64-encoded, so decrypt can split the IV back off.
 * The Cipher is created anew from CIPHER_TRANSFORMATION on each call, so no cipher state is shared
 * between calls. encryptString is a string front end to encrypt, and digestHex hashes a string
 * apart from the cipher methods.
 */
package unnamed;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public final class CipherUtils {
    public static final String ALGORITHM_NAME = new String(new byte[]{});
    public static final String CIPHER_TRANSFORMATION = new String(new byte[]{});
    public static final String SECONDARY_NAME = new String(new byte[]{});

    static {
        StandardCharsets.UTF_8.name();
    }

    // Output is Base64 of a random 16-byte IV followed by the ciphertext
    public static String encrypt(byte[] dataToEncrypt, SecretKey secretKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] iv = new byte[16];
        // A new IV on each call means encrypting the same data twice gives different output, and
        // decrypt expects it as the first 16 bytes.
        new SecureRandom().nextBytes(iv);

        Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));

        byte[] ciphertext = cipher.doFinal(dataToEncrypt);

        // The buffer is sized exactly to IV plus ciphertext, so array() returns only those bytes.
        ByteBuffer buffer = ByteBuffer.wrap(new byte[iv.length + ciphertext.length]);
        buffer.put(iv);
        buffer.put(ciphertext);

        return Base64.encodeToString(buffer.array(), Base64.DEFAULT);
    }

    public static byte[] decrypt(String stringtoDecrypt, SecretKey secretKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] p = Base64.decode(stringtoDecrypt, Base64.DEFAULT);
        byte[] iv = new byte[16];
        // Input must be laid out as encrypt produces it: bytes 0 to 15 are the IV and the rest is
        // ciphertext, so a 48-byte decoded input gives a 16-byte IV and 32 bytes of ciphertext.
        if (p.length > iv.length) {
            System.arraycopy(p, 0, iv, 0, iv.length);
        }
        byte[] ciphertext = new byte[p.length - iv.length];
        System.arraycopy(p, iv.length, ciphertext, 0, ciphertext.length);
        Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));

        return cipher.doFinal(ciphertext);
    }

    public static String digestHex(String s) {
        byte[] bytes = s.getBytes();

        MessageDigest digest;
        // Any failure in the digest lookup or the formatting is caught as Throwable and becomes a
        // null return.
        try {
            digest = MessageDigest.getInstance(new String(new byte[]{}));
            byte[] hash = digest.digest(bytes);
            return String.format("%0" + (hash.length << 1) + "", new BigInteger(1, hash));
        } catch (Throwable e) {
            return null;
        }
    }

    public static String encryptString(String stringToEncrypt, SecretKey secretKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // String.valueOf turns a null argument into the text null, and getBytes uses the platform
        // default charset.
        return encrypt(String.valueOf(stringToEncrypt).getBytes(), secretKey);
    }
}
