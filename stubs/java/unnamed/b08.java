// Stand-in for a dx source position (obfuscated): plain library internal.
package unnamed;

public class b08 {
    public static final b08 a = new b08();

    public String a() {
        return "";
    }

    public String b() {
        return "";
    }

    public int c() {
        return 0;
    }
}
