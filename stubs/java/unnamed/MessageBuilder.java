// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (renamed).
package unnamed;

public class MessageBuilder {
    public MessageBuilder(MessageSchema defaultInstance) {
    }
}
