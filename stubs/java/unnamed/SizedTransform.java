// Stand-in for a library sized cache transform.
package unnamed;

public class SizedTransform implements Transform {
    public SizedTransform(int size) {
    }
}
