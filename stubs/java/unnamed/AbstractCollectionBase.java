// Stand-in for Guava's UnmodifiableListIterator base (renamed).
package unnamed;

public abstract class AbstractCollectionBase {
    public AbstractCollectionBase(int kind) {
    }
}
