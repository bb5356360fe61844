// Stand-in for a Media3 TTML decoder internal: cue builder.
package unnamed;

public class CueBuilder {
    public CharSequence a;
    public float e, h, k, l;
    public int f, g, j, n;

    public Object a() {
        return null;
    }
}
