// Stand-in for appcompat's alert dialog item click handler.
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class ItemClickHandler implements AdapterView.OnItemClickListener {
    public ItemClickHandler(DialogParams params, DialogController controller) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
