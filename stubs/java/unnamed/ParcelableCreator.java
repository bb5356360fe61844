// Stand-in for a SafeParcelable/Parcelable creator (same role as ParcelCreators): plain library internal.
package unnamed;

public final class ParcelableCreator extends ParcelCreators {
    public ParcelableCreator(int kind) {
        super(kind);
    }
}
