// Stand-in for a protobuf-lite builder (obfuscated copy of MessageBuilder): plain library internal.
package unnamed;

public class oz6 extends MessageBuilder {
    public oz6(int kind, s35 defaultInstance) {
        super(defaultInstance);
    }
}
