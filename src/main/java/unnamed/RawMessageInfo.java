/*
 * Holds a message schema with its info string and object table, and decodes an integer flags value
 * from the string's leading characters.
 */
package unnamed;

public final class RawMessageInfo {
    public final MessageSchema schema;
    public final int flags;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(MessageSchema schema, String info, Object[] objects) {
        this.schema = schema;
        this.info = info;
        this.objects = objects;
        // flags are stored in the leading chars, 13 bits per char while the char is >= 0xD800
        char first = info.charAt(0);
        if (first < 55296) {
            this.flags = first;
            return;
        }
        int value = first & 8191;
        int index = 1;
        int shift = 13;
        while (true) {
            int nextIndex = index + 1;
            char next = info.charAt(index);
            if (next >= 55296) {
                value |= (next & 8191) << shift;
                shift += 13;
                index = nextIndex;
            } else {
                this.flags = value | (next << shift);
                return;
            }
        }
    }

    public final int getSyntax() {
        int flags = this.flags;
        // Bit 0 set yields 1; otherwise bit 2 yields 3; otherwise 2. For example, flags 5 gives 1.
        return (flags & 1) != 0 ? 1 : (flags & 4) == 4 ? 3 : 2;
    }

}
