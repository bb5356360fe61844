// Stand-in for a Google Mobile Ads internal: click listener interface.
package unnamed;

import android.view.View;

public interface ClickListener {
    void onClick(View view);
}
