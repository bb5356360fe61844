// Stand-in for Google Mobile Ads' view event listener.
package unnamed;

import android.view.View;

public interface ViewEventListener {
    void onAttached();

    void onViewReady(View view);

    void onDetached();
}
