// Stand-in for a library task run with a context: plain library internal.
package unnamed;

import android.content.Context;

public class ContextTask implements Runnable {
    public ContextTask(int kind, Object owner, Context context) {
    }

    @Override
    public void run() {
    }
}
