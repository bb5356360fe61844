// Stand-in for a protobuf-lite builder (obfuscated copy of MessageBuilder): plain library internal.
package unnamed;

public class fq6 extends MessageBuilder {
    public fq6(bo6 defaultInstance) {
        super(defaultInstance);
    }
}
