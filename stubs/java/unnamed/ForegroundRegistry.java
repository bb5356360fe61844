// Stand-in for datatransport's transport context holder.
package unnamed;

public class ForegroundRegistry {
    public UploadContext context;
}
