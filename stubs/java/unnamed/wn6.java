// Stand-in for protobuf-lite's DefaultInstanceBasedParser under its obfuscated name.
package unnamed;

public class wn6 extends bp6 implements Parser {
    public wn6(bo6 defaultInstance) {
    }
}
