// Stand-in for a UMP consent status entry.
package unnamed;

public class StatusEntry {
}
