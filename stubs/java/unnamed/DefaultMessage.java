// Stand-in for a protobuf-lite generated message (renamed): plain library internal.
package unnamed;

public class DefaultMessage {
}
