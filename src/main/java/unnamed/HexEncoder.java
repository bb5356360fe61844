/*
 * Base16 encoder that writes each byte as two uppercase hex characters, using a table precomputed
 * for every byte value.
 */
package unnamed;

import java.io.IOException;

public final class HexEncoder extends BaseEncoding {
    // first 256 entries hold the high-nibble char, the next 256 the low-nibble char
    public final char[] hexChars = new char[512];

    public HexEncoder() {
        super(new Alphabet("base16()", "0123456789ABCDEF".toCharArray()), null);
        Alphabet alphabet = this.alphabet;
        char[] chars = alphabet.chars;
        Checks.checkArgument(chars.length == 16);
        // For i = 0xAB (171), table[171] is 'A' and table[427] is 'B'.
        for (int i = 0; i < 256; i++) {
            char[] table = this.hexChars;
            table[i] = chars[i >>> 4];
            table[i | 0x100] = chars[i & 0xF];
        }
    }

    @Override
    public final void encode(StringBuilder builder, byte[] bytes, int len) throws IOException {
        Checks.checkPositionIndexes(0, len, bytes.length);
        for (int i = 0; i < len; i++) {
            // Masking turns a negative byte such as -1 into 255, so it encodes as "FF" instead of
            // indexing below zero.
            int b = bytes[i] & 0xFF;
            builder.append(this.hexChars[b]);
            builder.append(this.hexChars[b | 0x100]);
        }
    }
}
