/*
 * Immutable option set with seven allow flags, a SparseArray of maps and a SparseBooleanArray of
 * flags. It is built either from an OptionsBuilder snapshot or with everything allowed and empty
 * collections.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;

public final class CopyableOptions extends BaseOptions {
	public final SparseArray nestedMaps;
	public final SparseBooleanArray flags;
	public final boolean allowCellular;
	public final boolean allowWifi;
	public final boolean allowLocation;
	public final boolean allowCamera;
	public final boolean allowAudio;
	public final boolean allowStorage;
	public final boolean allowContacts;

	public CopyableOptions(OptionsBuilder builder) {
		super(0);
		this.copyFrom(builder);
		this.allowCellular = builder.allowCellular;
		this.allowWifi = builder.allowWifi;
		this.allowLocation = builder.allowLocation;
		this.allowCamera = builder.allowCamera;
		this.allowAudio = builder.allowAudio;
		this.allowStorage = builder.allowStorage;
		this.allowContacts = builder.allowContacts;
		SparseArray copy = new SparseArray();

		// Each inner map is copied into a new HashMap, so later edits to the builder's maps do not
		// reach this object. The map values themselves are shared.
		for (int i = 0; i < builder.nestedMaps.size(); ++i) {
			copy.put(builder.nestedMaps.keyAt(i), new HashMap((Map) builder.nestedMaps.valueAt(i)));
		}

		this.nestedMaps = copy;
		// The flags are cloned for the same reason.
		this.flags = builder.flags.clone();
	}

	public CopyableOptions() {
		this.nestedMaps = new SparseArray();
		this.flags = new SparseBooleanArray();
		// The no-argument form allows all seven categories by default.
		boolean defaultValue = true;
		this.allowCellular = defaultValue;
		this.allowWifi = defaultValue;
		this.allowLocation = defaultValue;
		this.allowCamera = defaultValue;
		this.allowAudio = defaultValue;
		this.allowStorage = defaultValue;
		this.allowContacts = defaultValue;
	}
}
