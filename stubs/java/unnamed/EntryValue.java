// Stand-in for a library's entry value.
package unnamed;

public class EntryValue {
}
