// Stand-in for gms binder parcel helpers (renamed zzc): plain library internal.
package unnamed;

public final class ParcelUtils {
    public static void writeParcelable(android.os.Parcel parcel, Object value) {
    }

    public static void ensureFullyRead(android.os.Parcel parcel) {
    }
}
