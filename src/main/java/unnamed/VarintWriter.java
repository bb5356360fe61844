/*
 * Static helpers that write a header byte and then a trimmed run of value bytes to a
 * ByteArrayAnnotatedOutput. A third helper formats a b08 location into a StringBuilder.
 */
package unnamed;

public abstract class VarintWriter {

    // Writes a header byte (type | (byteCount - 1) << 5) followed by the value's bytes, lowest first.
    public static void writeFixedLittleEndian(final ByteArrayAnnotatedOutput output, final int type, final long value) {
        // Keeps the top bytes down to the lowest set bit. 0x3FF0000000000000 gives bits 12,
        // byteCount 2 and shifted 0x3FF0, written as F0 then 3F.
        int bits = 64 - Long.numberOfTrailingZeros(value);
        // Zero has no set bit, so forcing 1 writes a single zero byte.
        if (bits == 0) {
            bits = 1;
        }
        int byteCount = (bits + 7) >> 3;
        long shifted = value >> (64 - byteCount * 8);
        output.i(type | byteCount - 1 << 5);
        for (; byteCount > 0; --byteCount, shifted >>= 8) {
            output.i((byte) shifted);
        }
    }

    public static void writeFixedBigEndian(final ByteArrayAnnotatedOutput output, final int type, long value) {
        // Keeps the low bytes up to the highest set bit. 0x1234 gives bits 13 and byteCount 2,
        // written as 34 then 12. A negative value uses all 8 bytes.
        int bits = 64 - Long.numberOfLeadingZeros(value);
        if (bits == 0) {
            bits = 1;
        }
        int byteCount = (bits + 7) >> 3;
        output.i(type | byteCount - 1 << 5);
        while (byteCount > 0) {
            output.i((byte) value);
            --byteCount;
            value >>= 8;
        }
    }

    public static boolean appendSourceLocation(final int kind, final b08 site, final StringBuilder sb) {
        // Appends only when kind is 1 and site is not b08.a, and returns whether text was added.
        if (kind - 1 != 0 || site == b08.a) {
            return false;
        }
        sb.append(site.a());
        sb.append('.');
        sb.append(site.b());
        sb.append(':');
        sb.append(site.c());
        return true;
    }
}
