// Stand-in for a Google Mobile Ads supplier picked by index.
package unnamed;

public final class IndexedSupplier {
    public final int index;

    public IndexedSupplier(int index) {
        this.index = index;
    }
}
