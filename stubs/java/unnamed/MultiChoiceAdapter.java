// Stand-in for appcompat's multi-choice list adapter of an alert dialog.
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class MultiChoiceAdapter extends ArrayAdapter<CharSequence> {
    public MultiChoiceAdapter(DialogParams params, Context context, int layout, CharSequence[] items, ListView listView) {
        super(context, layout, android.R.id.text1, items);
    }
}
