// Stand-in for a Google Mobile Ads internal (obfuscated): click listener interface.
package unnamed;

import android.view.View;

public interface ClickListener {
    void onClick(View view);
}
