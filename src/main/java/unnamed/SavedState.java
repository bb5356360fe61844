/*
 * Holds view state that is written to a Parcel so it can be saved and restored.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SavedState implements Parcelable {
    public static final Creator<SavedState> CREATOR = new SavedStateCreator(0);
    public ArrayList entries;
    public boolean enabled;
    public int idCount;
    public int[] ids;
    public int itemCount;
    public int[] items;
    public int scrollPosition;
    public int selectedIndex;
    public boolean visible;
    public boolean selected;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel c, int flags) {
        // This field order is the parcel format, so the creator must read in the same order. The
        // id and item arrays are written only when their counts are above zero, so a count of 0
        // means no array follows.
        c.writeInt(this.scrollPosition);
        c.writeInt(this.selectedIndex);
        c.writeInt(this.idCount);
        if (this.idCount > 0) {
            c.writeIntArray(this.ids);
        }
        c.writeInt(this.itemCount);
        if (this.itemCount > 0) {
            c.writeIntArray(this.items);
        }
        // Booleans are written as ints, 1 for true and 0 for false.
        c.writeInt(this.enabled ? 1 : 0);
        c.writeInt(this.visible ? 1 : 0);
        c.writeInt(this.selected ? 1 : 0);
        c.writeList(this.entries);
    }
}
