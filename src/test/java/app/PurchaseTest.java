package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.Purchase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;
import unnamed.BillingConnection;
import unnamed.ProductInfo;
import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    @Rule public StandIn standIn = new StandIn();

    @Before
    public void skus() throws Exception {
        System.setProperty("getItemSkuUnlockPro", "sku.pro");
        System.setProperty("getItemSkuRemoveAds", "sku.ads");
        System.setProperty("getItemSkuRemoveAdsUnlockPro", "sku.both");
        product("sku.pro", "$4.99", 4990000);
        product("sku.ads", "$2.99", 2990000);
        product("sku.both", "$6.99", 6990000);
    }

    @After
    public void clear() {
        BillingConnection.clearTestPurchases();
    }

    private static void product(String id, String price, long micros) throws Exception {
        BillingConnection.addTestProduct(new ProductInfo(new JSONObject().put("productId", id).put("type", "inapp")
                .put("oneTimePurchaseOfferDetails", new JSONObject().put("formattedPrice", price)
                        .put("priceAmountMicros", micros).put("offerIdToken", "offer-" + id)).toString()));
    }

    private static View page(RemoveAdsUnlockPro screen, int position) {
        RecyclerView pages = (RecyclerView) ((ViewPager2) screen.findViewById(R.id.ultra_viewpager)).getChildAt(0);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void upgradePromoShowsPriceAndHandsOverToTheTierScreen() {
        UpgradeProActivity promo = Robolectric.buildActivity(UpgradeProActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("$4.99", text(promo.getWindow().getDecorView(), R.id.unlock_pro_price));
        assertEquals("FOR AS LOW AS $4.99", text(promo.getWindow().getDecorView(), R.id.for_as_low_as));

        promo.findViewById(R.id.redeem_code).performClick();
        Intent redeem = shadowOf(promo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, redeem.getAction());
        assertEquals("https://play.google.com/redeem", redeem.getDataString());
        assertEquals("com.android.chrome", redeem.getPackage());

        promo.findViewById(R.id.restore_purchase).performClick();
        Intent restore = shadowOf(promo).getNextStartedActivity();
        assertEquals(RemoveAdsUnlockPro.class.getName(), restore.getComponent().getClassName());
        assertEquals(0, restore.getIntExtra("type", -1));
        assertTrue(promo.isFinishing());

        UpgradeProActivity again = Robolectric.buildActivity(UpgradeProActivity.class).setup().get();
        again.findViewById(R.id.upgrade_restore_pro).performClick();
        assertEquals(1, shadowOf(again).getNextStartedActivity().getIntExtra("type", -1));
    }

    @Test
    public void tierScreenShowsEachTierPriceAndAnUnpaidBuyIsRefused() {
        RemoveAdsUnlockPro screen = Robolectric.buildActivity(RemoveAdsUnlockPro.class).setup().get();
        ShadowLooper.idleMainLooper();
        View ads = page(screen, 1);
        assertEquals("$2.99", text(ads, R.id.remove_ads_price));
        assertEquals("SAVE 35%", text(ads, R.id.remove_ads_non_sale_savings));
        assertEquals("$4.60", text(ads, R.id.remove_ads_non_sale_price));
        assertEquals(View.VISIBLE, ads.findViewById(R.id.remove_ads_non_sale_wrapper).getVisibility());
        assertEquals("$6.99", text(page(screen, 2), R.id.remove_ads_unlock_pro_price));
        assertEquals("SAVE 75%", text(page(screen, 0), R.id.unlock_pro_non_sale_savings));

        ads.findViewById(R.id.tier_buy).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("sku.ads", screen.prefs.getString("PKEY_15", ""));
        assertEquals("[3] An error occurred", ShadowToast.getTextOfLatestToast());
        assertFalse(AppHelper.isProVersion(screen));

        // The menu's "Redeem code" opens the store's redeem page; the toolbar's back arrow closes the screen.
        shadowOf(screen).clickMenuItem(R.id.menu_redeem_code);
        assertEquals("https://play.google.com/redeem", shadowOf(screen).getNextStartedActivity().getDataString());
        StandIn.pressUp(screen.findViewById(R.id.toolbar));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void boughtTierIsAcknowledgedThenVerifiedAndTheRefusalLeavesTheAppUnpaid() throws Exception {
        BillingConnection.addTestPurchase(new Purchase(new JSONObject().put("orderId", "GPA.1").put("productId", "sku.both")
                .put("purchaseState", 0).put("purchaseToken", "token-1").put("acknowledged", false).toString(), "sig"));
        RemoveAdsUnlockPro screen = Robolectric.buildActivity(RemoveAdsUnlockPro.class).setup().get();
        ShadowLooper.idleMainLooper();
        page(screen, 2).findViewById(R.id.tier_buy).performClick();
        StandIn.await(() -> "Internal error, try again later!".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = new JSONObject(standIn.server.received.get("/verify"));
        assertEquals("gms", sent.getString("env"));
        assertFalse(sent.getString("pd").isEmpty());
        assertFalse(sent.getString("pd").contains("token-1"));
        assertFalse(AppHelper.isProVersion(screen));

        // Bought again once acknowledged: Play answers "already owned" and the owned purchase is restored and verified.
        standIn.server.received.clear();
        ShadowToast.reset();
        page(screen, 2).findViewById(R.id.tier_buy).performClick();
        StandIn.await(() -> standIn.server.received.containsKey("/verify")
                && "Internal error, try again later!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppHelper.isProVersion(screen));
    }

    @Test
    public void restoreModeAsksThePurchaseStatusOfAnOwnedPurchaseAndShowsTheRefusal() throws Exception {
        BillingConnection.addTestPurchase(new Purchase(new JSONObject().put("orderId", "GPA.2").put("productId", "sku.pro")
                .put("purchaseState", 0).put("purchaseToken", "token-2").put("acknowledged", true).toString(), "sig"));
        RemoveAdsUnlockPro screen = Robolectric.buildActivity(RemoveAdsUnlockPro.class,
                new Intent(RuntimeEnvironment.getApplication(), RemoveAdsUnlockPro.class).putExtra("type", 0)).setup().get();
        StandIn.await(() -> screen.getString(R.string.error_pls_check).equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = new JSONObject(standIn.server.received.get("/purchase"));
        assertEquals("sku.pro", sent.getString("pi"));
        assertFalse(sent.getString("token").isEmpty());
        assertFalse(sent.getString("token").contains("token-2"));
        assertFalse(AppHelper.isProVersion(screen));

        // The mode item's word is the other mode, and a tap reopens the screen in it.
        assertEquals("Upgrade", ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_mode).getTitle().toString());
        shadowOf(screen).clickMenuItem(R.id.menu_mode);
        assertEquals(1, shadowOf(screen).getNextStartedActivity().getIntExtra("type", -1));
        assertTrue(screen.isFinishing());
    }
}
