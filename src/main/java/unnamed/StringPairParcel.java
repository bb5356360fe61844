/*
 * Carries a key string and a value string as a safe-parcelable object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new SafeParcelCreator(9);
    public final String key;
    public final String value;
    public StringPairParcel(String key, String value) {
        this.key = key;
        this.value = value;
    }
    
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header start returned here is handed back to finishObjectHeader after both fields
        // are written; key goes under field id 1 and value under field id 2.
        int objHeaderStart = ParcelWriter.beginObjectHeader( dest, 20293 );
        ParcelWriter.writeString( dest, key, 1 );
        ParcelWriter.writeString( dest, value, 2 );
        ParcelWriter.finishObjectHeader( dest, objHeaderStart );
    }
}
