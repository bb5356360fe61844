// Stand-in for Google Mobile Ads' preload refill.
package unnamed;

import java.util.TimerTask;

public class RefillTask extends TimerTask {
    public RefillTask(PreloadManager manager) {
    }

    public RefillTask(PreloadManager manager, int kind) {
    }

    @Override
    public void run() {
    }
}
