// Stand-in for a camera preview size (ML Kit sample): plain library internal.
package unnamed;

public class SurfaceSize {
    public SurfaceSize(int width, int height) {
    }
}
