// Stand-in for a SafeParcelable/Parcelable creator (same role as ParcelCreators): plain library internal.
package unnamed;

public final class SavedStateCreator extends ParcelCreators {
    public SavedStateCreator(int kind) {
        super(kind);
    }
}
