// Stand-in for protobuf-lite's GeneratedMessageLite.Builder under its obfuscated name.
package unnamed;

public class vn6 extends MessageBuilder {
    public vn6(bo6 defaultInstance) {
        super(defaultInstance);
    }
}
