// Stand-in for a gms measurement parcel (UserPropertyParcel).
package unnamed;

import android.os.Parcelable;

public class UserPropertyParcel {
    public static Parcelable.Creator CREATOR;
}
