// Stand-in for libv2ray (AndroidLibXrayLite, gomobile): checks the config JSON and reports start/stop, no proxy runs.
package libv2ray;

import org.json.JSONObject;

public class CoreController {
    public final CoreCallbackHandler handler;
    public boolean isRunning;

    public CoreController(CoreCallbackHandler handler) {
        this.handler = handler;
    }

    public String config;

    public void startLoop(String configJson, int tunFd) throws Exception {
        config = configJson;
        new JSONObject(configJson).getJSONArray("inbounds");
        isRunning = true;
        handler.startup();
        handler.onEmitStatus(0, "Started successfully, running");
    }

    public void stopLoop() throws Exception {
        if (!isRunning) return;
        isRunning = false;
        handler.onEmitStatus(0, "Core stopped");
        handler.shutdown();
    }
}
