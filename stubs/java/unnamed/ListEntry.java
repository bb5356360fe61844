// Stand-in for a protobuf-lite generated list entry message: plain library internal.
package unnamed;

public class ListEntry {
}
