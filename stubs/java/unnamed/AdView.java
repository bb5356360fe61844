// Stand-in for the Google Mobile Ads ad view holder.
package unnamed;

import android.view.View;

public class AdView {
    public View getView() {
        return null;
    }
}
