// Stand-in for a protobuf-lite generated message (renamed).
package unnamed;

public class EntryMessage {
}
