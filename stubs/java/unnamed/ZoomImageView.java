// Stand-in for an image viewer's zoomable ImageView: plain library internal.
package unnamed;

public class ZoomImageView extends android.widget.ImageView {
    public ZoomImageView(android.content.Context context) {
        super(context);
    }
}
