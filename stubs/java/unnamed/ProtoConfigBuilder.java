// Stand-in for protobuf-lite builder of ProtoConfig (renamed MessageBuilder): plain library internal.
package unnamed;

public class ProtoConfigBuilder extends MessageBuilder {
    public ProtoConfigBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
