// Stand-in for protobuf-lite LiteralByteString (obfuscated): plain library internal.
package unnamed;

public class en6 extends kn6 {
}
