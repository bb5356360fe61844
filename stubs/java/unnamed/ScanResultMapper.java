// Stand-in for ML Kit's result mapping: the decoded text of the code found in the image.
package unnamed;

import java.util.function.Function;

public final class ScanResultMapper implements Function {
    public final ScannerDetector detector;
    public final int width;
    public final int height;

    public ScanResultMapper(ScannerDetector detector, int width, int height) {
        this.detector = detector;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object apply(Object result) {
        return result;
    }
}
