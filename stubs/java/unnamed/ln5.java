// Stand-in for a Google Mobile Ads internal (obfuscated): GASS response parcel.
package unnamed;

import android.os.Parcelable;

public class ln5 {
    public static final Parcelable.Creator CREATOR = null;
    public xm3 z;
    public byte[] A;

    public void a() {
    }
}
