// Stand-in for Play Billing's ProxyBillingActivityV2: the screen that relays an external-link flow result.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    /** Receiver of the external-link flow result. */
    public ResultReceiver b0;
}
