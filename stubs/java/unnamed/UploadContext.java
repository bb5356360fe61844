// Stand-in for datatransport's TransportContext.
package unnamed;

public class UploadContext {
    public UploadContext withPriority(Priority priority) {
        return this;
    }
}
