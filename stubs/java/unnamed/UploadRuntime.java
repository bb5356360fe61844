// Stand-in for datatransport's TransportRuntime and its uploader; nothing is uploaded.
package unnamed;

public class UploadRuntime {
    private static final UploadRuntime INSTANCE = new UploadRuntime();
    public final Uploader uploader = new Uploader();

    public static UploadRuntime getInstance() {
        return INSTANCE;
    }

    public static class Uploader {
        public void upload(UploadContext context, int attempt) {
        }
    }
}
