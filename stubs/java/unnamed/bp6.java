// Stand-in for protobuf-lite's AbstractParser under its obfuscated name.
package unnamed;

public abstract class bp6 extends MessageParser {
}
