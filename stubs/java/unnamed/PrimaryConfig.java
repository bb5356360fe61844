// Stand-in for a protobuf-lite generated message field type: plain library internal.
package unnamed;

public class PrimaryConfig {
}
