// Stand-in for protobuf-lite MessageLiteOrBuilder (obfuscated): plain library internal.
package unnamed;

public interface gh5 {
}
