// Stand-in for a library's entry key.
package unnamed;

public class EntryKey extends BaseKey {
}
