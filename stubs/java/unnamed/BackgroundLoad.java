// Stand-in for Google Mobile Ads' background load runnable.
package unnamed;

import android.content.Context;

public class BackgroundLoad implements Runnable {
    public BackgroundLoad(Context context, LoadRequest request, LoadCallback callback, int kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
