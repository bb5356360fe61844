// Stand-in for the builder of a protobuf-lite message (renamed).
package unnamed;

public class EntryListMessageBuilder extends MessageBuilder {
    public EntryListMessageBuilder(EntryListMessage defaultInstance) {
        super(defaultInstance);
    }
}
