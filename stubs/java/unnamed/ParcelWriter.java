// Stand-in for gms SafeParcelWriter (renamed): plain library internal.
package unnamed;

public final class ParcelWriter {
    public static int beginObject(android.os.Parcel parcel, int header) {
        return 0;
    }

    public static int beginObjectHeader(android.os.Parcel parcel, int header) {
        return 0;
    }

    public static void endObject(android.os.Parcel parcel, int start) {
    }

    public static void finishObjectHeader(android.os.Parcel parcel, int start) {
    }

    public static void writeString(android.os.Parcel parcel, String value, int id) {
    }

    public static void writeStringList(android.os.Parcel parcel, int id, java.util.List values) {
    }

    public static void writeParcelable(android.os.Parcel parcel, android.os.Parcelable value) {
        parcel.writeParcelable(value, 0);
    }
}
