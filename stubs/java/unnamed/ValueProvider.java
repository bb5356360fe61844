// Stand-in for firebase-components' Provider: supplies a value.
package unnamed;

public interface ValueProvider {
    Object get();
}
