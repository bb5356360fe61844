// Stand-in for appcompat's alert dialog multi-choice click handler.
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class MultiChoiceClickHandler implements AdapterView.OnItemClickListener {
    public MultiChoiceClickHandler(DialogParams params, ListView listView, DialogController controller) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
