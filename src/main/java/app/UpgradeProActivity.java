/*
 * Pro upgrade screen, which closes at once for users who already have pro. Otherwise it wires the
 * close, upgrade, restore and redeem controls and opens a billing connection. Upgrade and restore
 * both start RemoveAdsUnlockPro, with the extra type set to 1 or 0, and then close this screen.
 * Redeem opens the Play Store redeem page, trying Chrome first.
 */
package app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.BillingConnection;
import unnamed.BillingBuilder;
import unnamed.BillingSetupHandler;
import unnamed.PendingPurchasesOptions;
import unnamed.BillingResponse;
import unnamed.PurchasesUpdateListener;

import xyz.eutvpn.app.R;

public class UpgradeProActivity extends AppCompatActivity implements View.OnClickListener,
        PurchasesUpdateListener {
    public static final int NONE = 0;
    public BillingConnection billingClient;

    static {
        // Loads the keys library that provides getItemSkuUnlockPro before any native call.
        System.loadLibrary("keys");
    }

    public static native String getItemSkuUnlockPro();
    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Every handled view fades in on click, including views that match no branch below.
        AppHelper.fadeIn(v);

        if (id == R.id.redeem_code) {
            Intent browserIntent =
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.playstore_redeem)));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Chrome is tried first; if it is not installed, the package is cleared so the system
            // chooses any app that can view the link.
            try {
                browserIntent.setPackage(getString(R.string.chrome_package));
                startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                browserIntent.setPackage(null);
                startActivity(browserIntent);
            }
        } else if (id == R.id.upgrade_restore_pro) {
            Intent startPurchaseIntent = new Intent(getApplicationContext(), RemoveAdsUnlockPro.class);
            startPurchaseIntent.putExtra("type", 1);
            startActivity(startPurchaseIntent);
            finish();
        } else if (id == R.id.restore_purchase) {
            Intent restorePurchaseIntent = new Intent(getApplicationContext(), RemoveAdsUnlockPro.class);
            restorePurchaseIntent.putExtra("type", 0);
            startActivity(restorePurchaseIntent);
            finish();
        }
    }

    /**
     * Purchase updates are not handled here because the purchase flow runs in RemoveAdsUnlockPro.
     */
    @Override
    public final void onPurchasesUpdated(BillingResponse billingResult,
                                   List purchases) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_pro);

        // finish does not end onCreate, so the listeners and billing setup below still run before
        // the screen closes.
        if (AppHelper.isProVersion(this)) {
            finish();
        }

        ((ImageView) findViewById(R.id.close_activity)).setOnClickListener((v) -> finish());
        ((LinearLayout) findViewById(R.id.upgrade_restore_pro)).setOnClickListener(this);
        ((TextView) findViewById(R.id.restore_purchase)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.redeem_code)).setOnClickListener(this);

        initBillingClient();
    }

    public final void initBillingClient() {
        BillingBuilder builder = new BillingBuilder(this);
        builder.pendingPurchases = new PendingPurchasesOptions();
        builder.listener = this;
        billingClient = builder.build();

        // The result of connection setup goes to a BillingSetupHandler that is given this
        // activity.
        billingClient.startConnection(new BillingSetupHandler(15, this));
    }
}
