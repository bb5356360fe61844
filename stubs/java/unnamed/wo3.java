// Stand-in for a Google Mobile Ads internal (obfuscated): ads flag registry; every flag reads false.
package unnamed;

public class wo3 {
    public static final wo3 e = new wo3();
    public final wo3 c = this;

    public Object a(ew3 flag) {
        return Boolean.FALSE;
    }
}
