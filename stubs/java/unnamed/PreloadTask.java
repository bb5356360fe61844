// Stand-in for a Google Mobile Ads preload task; it loads nothing.
package unnamed;

public class PreloadTask implements Runnable {
    public final PreloadRequest request;
    public final int kind;

    public PreloadTask(PreloadRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
