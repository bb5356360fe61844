/*
 * A safe-parcelable pairing a label with a list of strings. writeToParcel opens an object header,
 * writes the list as field 1 and the label as field 2, then closes the header, and CREATOR
 * rebuilds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class StringListParcelable extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
{
	public static final Parcelable.Creator<StringListParcelable> CREATOR =
			new ParcelableCreator(11);

	public final List items;

	public final String label;

	public StringListParcelable(
			String label,
			ArrayList items)
	{
		this.items = items;
		this.label = label;
	}

	@Override
		public final void writeToParcel(Parcel out, int flags)
		{
			// The returned start position must be handed to finishObjectHeader so the header can
			// record the written length.
			final int i = ParcelWriter.beginObjectHeader(out, 20293);
			// Field ids 1 and 2 are what a reader matches on, so they must stay stable.
			ParcelWriter.writeStringList(out,1,this.items);
			ParcelWriter.writeString(out, this.label, 2);
			ParcelWriter.finishObjectHeader(out, i);
		}
	}
