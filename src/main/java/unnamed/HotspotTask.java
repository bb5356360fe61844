package unnamed;

import app.AppHelper;

import hotspot.HotspotActivity;

public final class HotspotTask implements Runnable {
    public final int action;
    public final HotspotActivity activity;

    public HotspotTask(HotspotActivity hotspotActivity, int i) {
        action = i;
        activity = hotspotActivity;
    }

    @Override
    public final void run() {
        final int action = this.action;
        final HotspotActivity hotspotActivity = activity;
        switch (action) {
            case 0:
                int i2 = HotspotActivity.DEFAULT_FLAG;
                hotspotActivity.refreshSwitchState();
                return;
            case 1:
                int i3 = HotspotActivity.DEFAULT_FLAG;
                hotspotActivity.checkTethering();
                return;
            case 2:
                int i4 = HotspotActivity.DEFAULT_FLAG;
                hotspotActivity.updateAccessUi();
                return;
            case 3:
                hotspotActivity.progressBar.setVisibility(4);
                hotspotActivity.proxyInfo.setVisibility(0);
                hotspotActivity.proxyIp.setText(AppHelper.getLocalIpAddress());
                hotspotActivity.proxyPort.setText(String.valueOf(hotspotActivity.proxyServer.port));
                return;
            default:
                hotspotActivity.progressBar.setVisibility(4);
                hotspotActivity.proxyInfo.setVisibility(0);
                hotspotActivity.proxyIp.setText(AppHelper.getLocalIpAddress());
                hotspotActivity.proxyPort.setText(String.valueOf(hotspotActivity.proxyServer.port));
        }
    }
}
