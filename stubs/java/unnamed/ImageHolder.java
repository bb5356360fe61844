// Stand-in for a library image-load target: anchor view, image view and its placeholder.
package unnamed;

import android.view.View;
import android.widget.ImageView;

public class ImageHolder {
    public View anchor;
    public ImageView imageView;
    public View placeholder;
}
