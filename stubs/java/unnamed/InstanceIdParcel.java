// Stand-in for a gms measurement parcel (InstanceIdParcel).
package unnamed;

import android.os.Parcelable;

public class InstanceIdParcel {
    public static Parcelable.Creator CREATOR;
}
