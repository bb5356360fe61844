// Stand-in for a Google Mobile Ads internal (obfuscated): ads boolean settings; every setting reads false.
package unnamed;

public class mx3 {
    public static final mx3 c = new mx3();
    public static final mx3 e = new mx3();

    public Object D() {
        return Boolean.FALSE;
    }
}
