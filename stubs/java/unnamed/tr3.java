// Stand-in for a Play services parcel helper (obfuscated).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class tr3 {
    public static Object b(Parcel parcel, Parcelable.Creator creator) {
        return null;
    }

    public static void c(Parcel parcel, Object value) {
    }
}
