// Stand-in for a Media3 TTML decoder internal: TTML region.
package unnamed;

public class TtmlRegion {
    public float b, c, f, g, i;
    public int d, e, h, j;
}
