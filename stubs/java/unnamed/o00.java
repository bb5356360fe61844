// Stand-in for Kotlin's ContinuationImpl (obfuscated).
package unnamed;

public abstract class o00 {
    public o00(o00 completion) {
    }

    public Object m(Object result) {
        return null;
    }
}
