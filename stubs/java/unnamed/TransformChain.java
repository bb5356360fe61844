// Stand-in for a library chain of transforms.
package unnamed;

public class TransformChain {
    public TransformChain(Transform[] transforms) {
    }
}
