// Stand-in for the gms SafeParcelable creators (one for every kind): plain library internal.
package unnamed;

public class ParcelCreators implements android.os.Parcelable.Creator {
    public ParcelCreators(int kind) {
    }

    @Override
    public Object createFromParcel(android.os.Parcel source) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
