// Stand-in for appcompat's checked-item adapter of an alert dialog.
package unnamed;

import android.content.Context;

import android.widget.ArrayAdapter;

public class CheckedItemAdapter extends ArrayAdapter<CharSequence> {
    public CheckedItemAdapter(Context context, int layout, int textId, CharSequence[] items) {
        super(context, layout, textId, items);
    }
}
