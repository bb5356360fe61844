// Stand-in for protobuf-lite's GeneratedMessageLite.DefaultInstanceBasedParser (renamed).
package unnamed;

public class DefaultParser extends MessageParser implements Parser {
    public DefaultParser(MessageSchema defaultInstance) {
    }
}
