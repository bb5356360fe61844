// Stand-in for the Google Mobile Ads parcel helpers.
package unnamed;

import android.os.Parcel;

public final class AdParcels {
    public static void write(Parcel parcel, Object value) {
    }
}
