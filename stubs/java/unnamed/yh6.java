// Stand-in for a protobuf-lite builder (obfuscated copy of MessageBuilder): plain library internal.
package unnamed;

public class yh6 extends MessageBuilder {
    public yh6(bo6 defaultInstance) {
        super(defaultInstance);
    }
}
