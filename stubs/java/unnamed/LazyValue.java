// Stand-in for firebase-components' Lazy: a value computed on first use.
package unnamed;

public class LazyValue {
    public Object value;

    public Object get() {
        return value;
    }
}
