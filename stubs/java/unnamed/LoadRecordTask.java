// Stand-in for Google Mobile Ads' preload load record.
package unnamed;

public class LoadRecordTask implements Runnable {
    public LoadRecordTask(PreloadManager manager, long time, AdInfo info) {
    }

    @Override
    public void run() {
    }
}
