// Stand-in for protobuf-lite ByteString (renamed copy of ByteSequence): plain library internal.
package unnamed;

public class ByteString extends ByteSequence {
    public int size() {
        return bytes.length;
    }
}
