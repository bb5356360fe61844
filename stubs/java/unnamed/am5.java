// Stand-in for protobuf-lite RawMessageInfo (obfuscated copy): plain library internal.
package unnamed;

public class am5 {
    public am5(s35 defaultInstance, String info, Object[] objects) {
    }
}
