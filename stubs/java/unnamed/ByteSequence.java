// Stand-in for protobuf-lite's ByteString (renamed).
package unnamed;

public class ByteSequence {
    public static final ByteSequence EMPTY = new ByteSequence();
    public byte[] bytes = new byte[0];

    public byte byteAt(int index) {
        return bytes[index];
    }

    public static int toUnsigned(byte value) {
        return value & 0xFF;
    }
}
