// Stand-in for protobuf-lite ByteString (obfuscated copy; z = EMPTY): plain library internal.
package unnamed;

public class kn6 extends ByteString {
    public static final kn6 z = new kn6();
}
