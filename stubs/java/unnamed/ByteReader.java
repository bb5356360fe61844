// Stand-in for ExoPlayer's parsable byte buffer.
package unnamed;

public class ByteReader {
    public final byte[] buffer;

    public ByteReader(int size) {
        buffer = new byte[size];
    }
}
