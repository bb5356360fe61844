// Stand-in for a gms measurement parcel (ConditionalPropertyParcel).
package unnamed;

import android.os.Parcelable;

public class ConditionalPropertyParcel {
    public static Parcelable.Creator CREATOR;
}
