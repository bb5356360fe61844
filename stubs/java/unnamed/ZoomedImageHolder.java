// Stand-in for an image viewer's zoom state: plain library internal.
package unnamed;

public class ZoomedImageHolder {
    public ZoomImageView imageView;
    public float currentTranslation;

    public void updateMatrix(float translation, android.graphics.Matrix matrix) {
    }
}
