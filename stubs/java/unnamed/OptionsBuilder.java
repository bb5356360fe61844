// Stand-in for ExoPlayer's track-selection parameters builder (renamed).
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

public class OptionsBuilder {
    public boolean allowCellular;
    public boolean allowWifi;
    public boolean allowLocation;
    public boolean allowCamera;
    public boolean allowAudio;
    public boolean allowStorage;
    public boolean allowContacts;
    public SparseArray nestedMaps = new SparseArray();
    public SparseBooleanArray flags = new SparseBooleanArray();
}
