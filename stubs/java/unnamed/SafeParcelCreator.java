// Stand-in for a SafeParcelable/Parcelable creator (same role as ParcelCreators): plain library internal.
package unnamed;

public final class SafeParcelCreator extends ParcelCreators {
    public SafeParcelCreator(int kind) {
        super(kind);
    }
}
