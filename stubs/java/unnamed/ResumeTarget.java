// Stand-in for Kotlin Continuation (renamed): plain library internal.
package unnamed;

public interface ResumeTarget {
    default void resume(Object value) {
    }
}
