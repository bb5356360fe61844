// Stand-in for recyclerview's ViewHolder item view.
package unnamed;

import android.view.View;

public class ViewHolderRef {
    public View itemView;
}
