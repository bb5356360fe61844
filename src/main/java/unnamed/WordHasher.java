/*
 * Hashes a space-separated string of words into at most four bytes. Each word is looked up in
 * WordTable, and the codes are packed into bytes in one of three ways, chosen by how many words
 * there are. The packed bytes are run through the MessageDigest from getDigest while holding the
 * backend lock. An empty array comes back when no digest is available.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class WordHasher extends HasherBase {
    public MessageDigest digest2;

    public WordHasher(int d) {
        super(d);
    }

    public final byte[] computeHash(String word) {
        String[] parts = word.split(" ");
        byte[] rawValue;
        // A single word keeps its full 32-bit code as four little-endian bytes; for example, the
        // code 0x01020304 becomes 04 03 02 01.
        if (parts.length == 1) {
            int p = WordTable.lookup(parts[0]);
            ByteBuffer byteBuffer = ByteBuffer.allocate(4);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.putInt(p);
            rawValue = byteBuffer.array();
        } else if (parts.length < 5) {
            // Two to four words give two bytes per word, stored low byte first. Each code is
            // folded by XOR of its low and high 16 bits; for example, 0x00030005 folds to 0x0006
            // and is stored as 06 00.
            rawValue = new byte[parts.length * 2];
            for (int i = 0; i < parts.length; i++) {
                int t;
                byte[] bytes;
                t = WordTable.lookup(parts[i]);
                t = ((char) t) ^ (t >> 16);
                bytes = new byte[]{(byte) t, (byte) (t >> 8)};
                rawValue[i + i] = bytes[0];
                rawValue[i + i + 1] = bytes[1];
            }
        } else {
            // Five or more words give one byte per word.
            rawValue = new byte[parts.length];
            for (int i = 0; i < parts.length; i++) {
                // The shift p >> 24 keeps the sign bit for negative codes, but the byte cast keeps
                // only the low eight bits of the result. For example, 0x01020304 gives 1^2^3^4 =
                // 0x04.
                int p = WordTable.lookup(parts[i]);
                // XOR of all four bytes of the word code
                rawValue[i] = (byte) (((p >> 8) & 0xff) ^ (((p >> 16) & 0xff) ^ (p & 0xff)) ^ (p >> 24));
            }
        }

        digest2 = getDigest();
        // reset, update and digest work on one shared MessageDigest, so these calls must not
        // interleave across threads.
        synchronized (backend) {

            if (digest2 == null) {
                return new byte[0];
            }
            digest2.reset();
            digest2.update(rawValue);
            final byte[] array = digest2.digest();
            // keep at most the first four bytes of the digest
            byte[] digest = new byte[Math.min(array.length, 4)];
            // A digest shorter than four bytes is copied whole.
            System.arraycopy(array, 0, digest, 0, digest.length);

            return digest;
        }
    }
}
