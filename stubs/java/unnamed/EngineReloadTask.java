// Stand-in for Google Mobile Ads' JavaScript engine reload runnable.
package unnamed;

import java.util.ArrayList;

public class EngineReloadTask implements Runnable {
    public EngineReloadTask(JsEngine engine, EngineListener listener, EngineConfig config, ArrayList latencies, long start, int kind) {
    }

    @Override
    public void run() {
    }
}
