/*
 * Reports whether the ad's view sits inside a Compose UI hierarchy. When the hcpEnabled flag reads
 * true from the shared settings and an ad view exists, recordHcp walks up the view's parents. The
 * flag becomes "1" at the first ancestor whose class name starts with androidx.compose.ui, and
 * stays "0" if none does. It then sends one client request carrying that flag and the stored
 * request info.
 */
package unnamed;

import android.view.ViewParent;

public final class ComposeHierarchyReporter implements HierarchyRecorder {

    public final AdView adView;
    public final ClientFactory clientFactory;
    public final RequestInfo requestInfo;

    public ComposeHierarchyReporter(AdView adView, ClientFactory clientFactory, RequestInfo requestInfo) {
        this.adView = adView;
        this.clientFactory = clientFactory;
        this.requestInfo = requestInfo;
    }

    @Override
    public final void recordHcp() {
        BooleanFlag hcpEnabled = Flags.hcpEnabled;
        DefaultSettings settings = Components.instance.settings;
        // The cast result is unboxed here, so a null setting value would throw
        // NullPointerException.
        if ((Boolean) settings.get(hcpEnabled)) {
            AdView adView = this.adView;
            String composeFlag = "0";
            if (adView != null) {
                // walk up the view parents looking for a Compose host
                ViewParent parent = adView.getView().getParent();
                while (true) {
                    if (parent != null) {
                        if (parent.getClass().getName().startsWith("androidx.compose.ui")) {
                            composeFlag = "1";
                            break;
                        }
                        parent = parent.getParent();
                    } else {
                        break;
                    }
                }
                // No request goes out when adView is null or the flag is off; otherwise each call
                // sends exactly one.
                ClientRequest request = this.clientFactory.create();
                request.put("action", "hcp");
                request.put("hcp", composeFlag);
                request.attach(this.requestInfo);
                request.send();
            }
        }
    }
}
