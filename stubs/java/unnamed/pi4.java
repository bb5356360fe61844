// Stand-in for a Google Mobile Ads internal (obfuscated): ad request.
package unnamed;

public class pi4 {
    public pi4(Object first, Object second, qu2 listener, ay4 loader) {
    }

    public Object a() {
        return null;
    }
}
