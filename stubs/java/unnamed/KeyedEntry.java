// Stand-in for a library's map-entry base (key and value).
package unnamed;

public abstract class KeyedEntry {
    public abstract BaseKey getKey();

    public abstract EntryValue getValue();
}
