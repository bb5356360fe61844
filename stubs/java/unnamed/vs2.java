// Stand-in for a device-information collector internal (obfuscated): id history entry.
package unnamed;

public class vs2 {
    public String a;
    public long b;

    public vs2(long time, String id) {
        this.a = id;
        this.b = time;
    }
}
