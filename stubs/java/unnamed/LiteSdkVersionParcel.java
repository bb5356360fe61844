// Stand-in for the Google Mobile Ads lite SDK version parcel.
package unnamed;

import android.os.Parcelable;

public class LiteSdkVersionParcel {
    public static Parcelable.Creator CREATOR;
}
