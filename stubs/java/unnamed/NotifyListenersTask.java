// Stand-in for Google Mobile Ads' preload listener notification.
package unnamed;

public class NotifyListenersTask implements Runnable {
    public NotifyListenersTask(PreloadManager manager, AdInfo info) {
    }

    @Override
    public void run() {
    }
}
