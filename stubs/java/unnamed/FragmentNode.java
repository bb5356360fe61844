// Stand-in for AndroidX Fragment (renamed).
package unnamed;

import android.view.View;

public class FragmentNode {
    public View rootView;
}
