// Stand-in for firebase-components' OptionalProvider: a value that is provided once.
package unnamed;

public class DeferredProvider {
    public static final Object EMPTY = new Object();
    public Receiver pending;
    public Object value = EMPTY;
}
