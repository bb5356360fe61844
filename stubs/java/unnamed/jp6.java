// Stand-in for protobuf-lite's RawMessageInfo under its obfuscated name.
package unnamed;

public class jp6 {
    public jp6(bo6 defaultInstance, String info, Object[] objects) {
    }
}
