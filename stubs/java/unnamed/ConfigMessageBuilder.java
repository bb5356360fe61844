// Stand-in for the builder of a protobuf-lite message (renamed).
package unnamed;

public class ConfigMessageBuilder extends MessageBuilder {
    public ConfigMessageBuilder(ConfigMessage2 defaultInstance) {
        super(defaultInstance);
    }
}
