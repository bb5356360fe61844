// Stand-in for Kotlin's FunctionReferenceImpl (renamed).
package unnamed;

public class FunctionRef {
    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra) {
    }
}
