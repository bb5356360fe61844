// Stand-in for the Google Maps SDK binder internals (renamed): MarkerOptions; its position, title and snippet cross
// the binder.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerSpec implements Parcelable {
    public static final Creator<MarkerSpec> CREATOR = new Creator<MarkerSpec>() {
        @Override
        public MarkerSpec createFromParcel(Parcel in) {
            MarkerSpec spec = new MarkerSpec();
            spec.position = LatLng.CREATOR.createFromParcel(in);
            spec.title = in.readString();
            spec.snippet = in.readString();
            return spec;
        }

        @Override
        public MarkerSpec[] newArray(int size) {
            return new MarkerSpec[size];
        }
    };

    public LatLng position;
    public String title;
    public String snippet;
    public MarkerIcon icon;
    public float anchorX, anchorY, rotation, infoAnchorX, infoAnchorY, alpha;
    public boolean visible, flat;
    public int collisionMode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        position.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(snippet);
    }
}
