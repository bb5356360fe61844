// Stand-in for a Dagger/Kotlin value source; implementers give get() or value(): plain library internal.
package unnamed;

public interface ValueSource {
    default Object get() {
        return null;
    }

    default Object value() {
        return null;
    }
}
