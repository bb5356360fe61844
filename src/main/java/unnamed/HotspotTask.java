/*
 * Runnable that performs one HotspotActivity UI action, chosen by an integer code fixed when the
 * task is built. Codes 0, 1 and 2 each call one activity method. Code 3 and every other code hide
 * the progress bar and show the proxy panel with the local IP address and the proxy server's port.
 */
package unnamed;

import android.view.View;

import app.AppHelper;

import hotspot.HotspotActivity;

public final class HotspotTask implements Runnable {
    public final int action;
    public final HotspotActivity activity;

    public HotspotTask(HotspotActivity hotspotActivity, int action) {
        this.action = action;
        activity = hotspotActivity;
    }

    @Override
    public final void run() {
        final int action = this.action;
        final HotspotActivity hotspotActivity = activity;
        switch (action) {
            case 0:
                hotspotActivity.refreshSwitchState();
                return;
            case 1:
                hotspotActivity.checkTethering();
                return;
            case 2:
                hotspotActivity.updateAccessUi();
                return;
            // Code 3 and the default branch run the same steps, so an unrecognised code also
            // reveals the proxy details.
            case 3:
                hotspotActivity.progressBar.setVisibility(View.INVISIBLE);
                hotspotActivity.proxyInfo.setVisibility(View.VISIBLE);
                hotspotActivity.proxyIp.setText(AppHelper.getLocalIpAddress());
                // The port is read from proxyServer when the task runs, so it shows the server's
                // value at that moment.
                hotspotActivity.proxyPort.setText(String.valueOf(hotspotActivity.proxyServer.port));
                return;
            default:
                hotspotActivity.progressBar.setVisibility(View.INVISIBLE);
                hotspotActivity.proxyInfo.setVisibility(View.VISIBLE);
                hotspotActivity.proxyIp.setText(AppHelper.getLocalIpAddress());
                hotspotActivity.proxyPort.setText(String.valueOf(hotspotActivity.proxyServer.port));
        }
    }
}
