// Stand-in for a camera TextureView preview (ML Kit sample): plain library internal.
package unnamed;

public class TexturePreview {
    public SurfaceSize surfaceSize;

    public void updateTransform() {
    }
}
