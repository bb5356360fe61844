/*
 * Carries fourteen string values and writes them to a Parcel in the SafeParcelable layout, with
 * field id N holding fieldN. CREATOR supplies the Parcelable factory used to rebuild instances
 * from such a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringFieldsParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * Parcelable requires a static CREATOR field; instances are rebuilt through it, so it has to
     * agree with the field ids written below.
     */
    public static final Parcelable.Creator<StringFieldsParcel> CREATOR = new ParcelCreators(22);
    public final String field10;
    public final String field11;
    public final String field12;
    public final String field13;
    public final String field14;
    public final String field1;
    public final String field2;
    public final String field3;
    public final String field4;
    public final String field5;
    public final String field6;
    public final String field7;
    public final String field8;
    public final String field9;

    /**
     * Arguments are assigned strictly in order, str to field1 up to str14 to field14, regardless
     * of the field declaration order above.
     */
    public StringFieldsParcel(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14) {
        this.field1 = str;
        this.field2 = str2;
        this.field3 = str3;
        this.field4 = str4;
        this.field5 = str5;
        this.field6 = str6;
        this.field7 = str7;
        this.field8 = str8;
        this.field9 = str9;
        this.field10 = str10;
        this.field11 = str11;
        this.field12 = str12;
        this.field13 = str13;
        this.field14 = str14;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObject returns the start position of the object, which endObject needs to close it
        // once all fields are written.
        int n = ParcelWriter.beginObject(parcel, 20293);
        // Each id identifies its field on the reading side, so changing an id or pairing it with
        // another field breaks data read by code that expects the current ids.
        ParcelWriter.writeString(parcel, this.field1, 1);
        ParcelWriter.writeString(parcel, this.field2, 2);
        ParcelWriter.writeString(parcel, this.field3, 3);
        ParcelWriter.writeString(parcel, this.field4, 4);
        ParcelWriter.writeString(parcel, this.field5, 5);
        ParcelWriter.writeString(parcel, this.field6, 6);
        ParcelWriter.writeString(parcel, this.field7, 7);
        ParcelWriter.writeString(parcel, this.field8, 8);
        ParcelWriter.writeString(parcel, this.field9, 9);
        ParcelWriter.writeString(parcel, this.field10, 10);
        ParcelWriter.writeString(parcel, this.field11, 11);
        ParcelWriter.writeString(parcel, this.field12, 12);
        ParcelWriter.writeString(parcel, this.field13, 13);
        ParcelWriter.writeString(parcel, this.field14, 14);
        ParcelWriter.endObject(parcel, n);
    }
}
