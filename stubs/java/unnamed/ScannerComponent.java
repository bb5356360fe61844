// Stand-in for ML Kit's barcode scanner component (detector cache and executor source).
package unnamed;

public final class ScannerComponent {
    public final DetectorCache detectorCache = new DetectorCache();
    public final ExecutorSource executorSource = new ExecutorSource();

    public static final class DetectorCache {
        public Object obtain(Object options) {
            return new DetectorModel();
        }
    }

    public static final class ExecutorSource {
        public final Provider provider = new Provider();
    }

    public static final class Provider {
        public Object get() {
            return MainThreadExecutor.INSTANCE;
        }
    }
}
