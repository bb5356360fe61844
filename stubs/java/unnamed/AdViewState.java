// Stand-in for a Google Mobile Ads view state.
package unnamed;

import android.view.View;

public class AdViewState {
    public View view;
    public int state;

    public int getState() {
        return state;
    }
}
