// Stand-in for kotlinx.serialization's SerializationStrategy.
package unnamed;

public interface Serializer {
    Descriptor descriptor();

    void serialize(ServerListManager encoder, Object value);
}
