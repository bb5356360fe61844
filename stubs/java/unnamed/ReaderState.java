// Stand-in for the ArrayMap caches of AndroidX VersionedParcel (renamed): plain library internal.
package unnamed;

public class ReaderState {
    public ReaderState(int capacity) {
    }
}
