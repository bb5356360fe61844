// Stand-in for protobuf-lite's Parser interface (renamed).
package unnamed;

public interface Parser {
}
