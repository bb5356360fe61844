// Stand-in for a device-information collector internal (obfuscated): timed entry.
package unnamed;

public class ts2 {
    public long b;
}
