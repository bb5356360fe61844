// Stand-in for protobuf-lite's AbstractParser (renamed).
package unnamed;

public abstract class MessageParser {
}
