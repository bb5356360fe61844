// Stand-in for a library wake-lock style handle that is released after a task ran.
package unnamed;

public interface ReleaseHandle {
    void release();
}
