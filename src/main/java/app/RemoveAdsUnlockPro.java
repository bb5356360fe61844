/*
 * Activity that shows purchase tiers in a paged view and runs in-app billing through the
 * BillingConnection built in initBilling, with itself as the purchase listener. The intent's type
 * extra selects restore or upgrade mode, which sets actionName, actionTitle and tierIconRes, and
 * the menu can restart the screen in either mode. Purchase results arrive in onPurchasesUpdated.
 * There, successes for the product id stored under PKEY_15 are acknowledged, an already-owned
 * result starts a query of owned purchases, and other codes show a toast. launchPurchaseFlow
 * starts a purchase for one ProductInfo, and product ids come from native methods in the keys
 * library loaded when the class initializes.
 */
package app;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AcknowledgeCallback;
import unnamed.AcknowledgeParams;
import unnamed.ArrayChecks;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.BillingBuilder;
import unnamed.BillingConnection;
import unnamed.BillingResponse;
import unnamed.ClickDispatcher;
import unnamed.EmptyLists;
import unnamed.ImmutableItemList;
import unnamed.ImmutableItems;
import unnamed.ItemsView;
import unnamed.ListCopies;
import unnamed.Logger;
import unnamed.MainHandlerHolder;
import unnamed.PendingPurchasesOptions;
import unnamed.Preconditions;
import unnamed.ProductInfo;
import unnamed.ProductParams;
import unnamed.ProductParamsBuilder;
import unnamed.PurchaseFlowParams;
import unnamed.PurchasesCallback;
import unnamed.PurchasesListener;
import unnamed.PurchasesUpdateListener;
import unnamed.QueryPurchasesTask;
import unnamed.StateLogger;
import unnamed.TierPageChangeCallback;
import unnamed.TierPagerAdapter;
import unnamed.TimeoutRunnable;
import unnamed.UpdateParams;

import xyz.eutvpn.app.R;

public class RemoveAdsUnlockPro extends AppCompatActivity implements PurchasesUpdateListener {
    public static final int initialValue = 0;

    static {
        // The static block runs once, when the class is first initialized, so the library is
        // loaded before any native method below can be called.
        System.loadLibrary("keys");
    }

    /**
     * Created in initBilling at the end of onCreate, and every billing call in this class goes
     * through it.
     */
    public BillingConnection billingClient;

    public AlertDialog dialog = null;

    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;

    /**
     * Both are set from the intent's type extra. actionName names this screen's mode, while
     * actionTitle is the label shown for switching to the other mode.
     */
    public String actionName;
    public String actionTitle;

    public int tierIconRes;

    public ProductInfo unlockProDetails;
    public ProductInfo removeAdsDetails;
    public ProductInfo removeAdsUnlockProDetails;

    @Override
    public final void onPurchasesUpdated(final BillingResponse billingResult, final List purchases) {
        // The handled cases are code 0 with a non-null list, code 1 and code 7. Any other code, or
        // code 0 with a null list, falls through to the error toast at the end.
        final int public_value_hex = billingResult.responseCode;

        // 0: purchases updated successfully.
        if (public_value_hex == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                final List<String> sParams = purchase.getProducts();
                // A purchase whose original JSON fails to parse is skipped, and the rest of the
                // list is still processed.
                final JSONObject originalJson; try { originalJson = new JSONObject(purchase.getOriginalJson()); } catch (org.json.JSONException e) { continue; }

                // Only purchases whose product list includes the id saved under the PKEY_15
                // preference are considered for acknowledgement.
                if (sParams.contains(prefs.getString("PKEY_15", ""))) {
                    // optInt defaults purchaseState to 1, which passes the check below. optBoolean
                    // defaults acknowledged to true, so a purchase with no acknowledged field is
                    // never acknowledged.
                    final AcknowledgeCallback alterPurchaseStatus = new AcknowledgeCallback(6, this, purchase);

                    // Only purchases that are neither pending nor acknowledged yet get acknowledged.
                    if (originalJson.optInt("purchaseState", 1) != 4 &&
                            !originalJson.optBoolean("acknowledged", true)) {
                        final String purchaseToken = originalJson.optString("token", originalJson.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            Logger.warn("Purchase token must be set");
                            return;
                        }

                        final AcknowledgeParams acknowledgePurchaseParams = new AcknowledgeParams();
                        acknowledgePurchaseParams.purchaseToken = purchaseToken;
                        // Passes the AcknowledgeCallback built above, which holds this activity
                        // and the purchase.
                        billingClient.acknowledge(acknowledgePurchaseParams, alterPurchaseStatus);
                    }
                }
            }
            // A success ends here with no toast, whether or not anything was acknowledged.
            return;
        }

        // 1: canceled by the user.
        if (public_value_hex == 1) {
            AppHelper.showToastIfResumed(this, getString(R.string.canceled_exclamation));
            return;
        }

        // 7: item already owned, query the existing purchases instead.
        if (public_value_hex == 7) {
            BillingConnection billingClient = this.billingClient;
            // Handler 11 receives the owned in-app purchases. It is also the handler that gets an
            // empty list together with the error result if submission fails.
            final PurchasesListener restorePurchaseHandler = new PurchasesCallback(11, this);

            final String productType = "inapp";
            final QueryPurchasesTask purchasesResultRequest = new QueryPurchasesTask(billingClient, restorePurchaseHandler, productType);

            // Timeout in milliseconds.
            final long com_CLOCK_SAMPLING_DELAY_IN_SECONDS = 30000L;

            final TimeoutRunnable connectionTimeoutExceptionHandler = new TimeoutRunnable(17, billingClient, restorePurchaseHandler);

            // When submitWithTimeout returns null, the client's error result is logged and passed
            // to the handler straight away, so it does not wait for the 30-second timeout.
            if (BillingConnection.submitWithTimeout(purchasesResultRequest, com_CLOCK_SAMPLING_DELAY_IN_SECONDS, connectionTimeoutExceptionHandler, billingClient.getCallbackHandler(), billingClient.getExecutor()) == null) {
                final BillingResponse errorResult = billingClient.getErrorResult();
                billingClient.logResponse(25, 9, errorResult);
                restorePurchaseHandler.onResult(errorResult, EmptyLists.NONE);
            }

            return;
        }

        // The toast puts the response code in brackets before the error string. For example, code
        // 3 gives the prefix [3].
        AppHelper.showToastIfResumed(this, "[" + billingResult.responseCode + "] " + getString(R.string.an_error_occurred));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_remove_ads_unlock_pro);

        AppHelper.setKeepScreenOn(this, true);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        final String title = "Upgrade Features";
        toolbar.setTitle(title);

        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new ClickDispatcher(21, RemoveAdsUnlockPro.this));

        // prefs must be set before onPurchasesUpdated can run, because it reads PKEY_15 from it.
        // initBilling, which registers that listener, is called later in onCreate.
        prefsEditor = (prefs = AppHelper.getPreferences(this)).edit();

        final Intent nestedExtras = getIntent();

        final int defaultType = 1;
        // A missing type extra defaults to 1, upgrade mode. Only 0 selects restore mode, and any
        // other value also falls to upgrade.
        switch (nestedExtras.getIntExtra("type", defaultType)) {
            case 0:
                actionName = "RESTORE";

                actionTitle = "Upgrade";

                tierIconRes = R.drawable.tier_default;

                break;
            default:
                actionName = "UPGRADE";

                actionTitle = "Restore";

                tierIconRes = R.drawable.ic_restore;

                break;
        }

        // Load the offers.

        final ViewPager2 ultraViewPager = findViewById(R.id.ultra_viewpager);
        ultraViewPager.setAdapter(new TierPagerAdapter(this));
        ultraViewPager.setOffscreenPageLimit(1);

        // Child 0 of a ViewPager2 is its internal RecyclerView. Padding of 24 dp on each side,
        // with clipToPadding off, lets the neighboring tier pages show at the edges.
        final RecyclerView childRecyclerView = (RecyclerView) ultraViewPager.getChildAt(0);
        if (childRecyclerView != null) {
            final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, getResources().getDisplayMetrics());

            childRecyclerView.setPadding(padding, 0, padding, 0);
            childRecyclerView.setClipToPadding(false);
        }

        ultraViewPager.setPageTransformer(new StateLogger(26));

        final Object adapterPosition = ultraViewPager.getCurrentItem();

        final int defaultPosition = 1;
        // Opens on the second page, index 1, without a scroll animation.
        ultraViewPager.setCurrentItem(defaultPosition, false);

        final TierPageChangeCallback pageChangeCallback = new TierPageChangeCallback(RemoveAdsUnlockPro.this);
        ultraViewPager.registerOnPageChangeCallback(pageChangeCallback);

        // Instructions.

        AppHelper.showToastIfResumed(this, getString(R.string.swipe_left_right));

        // Billing is set up last, after prefs is assigned, because purchase results read it.
        initBilling();
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.upgrade_features_menu, menu);
        // The mode item shows the other mode's action title as its word.
        menu.findItem(R.id.menu_mode).setTitle(actionTitle);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        final int id = menuItem.getItemId();
        final int default_menu_refresh = R.id.menu_refresh;

        if (id == default_menu_refresh || id == R.id.menu_mode) {
            // Restart this screen to reload it; the mode item restarts it in the other mode.

            if (AppHelper.isNetworkAvailable(this)) {
                final Intent refreshAndReload = new Intent(this, RemoveAdsUnlockPro.class);
                if (id == R.id.menu_mode) {
                    // Switching mode flips the type: from RESTORE the screen restarts with 1
                    // (upgrade), otherwise with 0 (restore). A plain refresh adds no extra, so the
                    // restarted screen takes the default type 1.
                    refreshAndReload.putExtra("type", actionName.equals("RESTORE") ? 1 : 0);
                }

                // The no-animation flag and overridePendingTransition(0, 0) make the restart look
                // like an in-place reload, and finish then removes the old instance.
                refreshAndReload.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                overridePendingTransition(0, 0);

                startActivity(refreshAndReload);

                finish();
            } else {
                AppHelper.showToastIfResumed(this, getString(R.string.error_pls_check));
            }
        } else if (id == R.id.menu_redeem_code) {
            final String historySafe = getString(R.string.playstore_redeem);

            // The redeem link comes from a string resource and is opened as a VIEW intent, first
            // aimed at the browser package named in resources.
            final Intent userAction = new Intent(Intent.ACTION_VIEW, Uri.parse(historySafe));
            userAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                final String defaultPackage = getString(R.string.chrome_package);
                userAction.setPackage(defaultPackage);

                startActivity(userAction);
            } catch (ActivityNotFoundException noBrowserInstalledException) {
                // If that package is not installed, startActivity throws
                // ActivityNotFoundException, and the intent is sent again with no package so the
                // system picks a handler.
                userAction.setPackage(null);

                startActivity(userAction);
            }
        }

        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * These are native methods backed by the keys library. They supply the product ids that
     * getTierName compares against.
     */
    public static native String getVerifyPurchaseHost();

    public static native String getPurchaseStatus();

    public static native String getItemSkuRemoveAds();

    public static native String getItemSkuUnlockPro();

    public static native String getItemSkuRemoveAdsUnlockPro();

    /**
     * Maps a product id to its tier label by comparing it with the native product ids in order,
     * and an id that matches none returns an empty string. A null productId throws, because equals
     * is called on it.
     */
    public static String getTierName(String productId) {
        final String intermediateTierName = "Intermediate Tier";
        if (productId.equals(getItemSkuRemoveAds())) {
            return intermediateTierName;
        }

        final String basicTierName = "Basic Tier";
        if (productId.equals(getItemSkuUnlockPro())) {
            return basicTierName;
        }

        final String advancedTierName = "Advanced Tier";
        if (productId.equals(getItemSkuRemoveAdsUnlockPro())) {
            return advancedTierName;
        }

        return "";
    }

    /**
     * Starts the billing purchase flow for one product. It wraps the details and any offer token
     * in ProductParams, puts that single entry in an immutable list, then builds
     * PurchaseFlowParams and hands them to the activity's billingClient.
     */
    public static void launchPurchaseFlow(RemoveAdsUnlockPro ctx, ProductInfo productDetails) {
        final ProductParamsBuilder productDetailsParamsBuilder = new ProductParamsBuilder(4, false);
        productDetailsParamsBuilder.productDetails = productDetails;

        final String offerToken;

        // The offer token is optional. With no offer details, or with a null token, the params
        // carry no token.
        if (productDetails.getOfferDetails() != null) {
            offerToken = productDetails.getOfferDetails().offerToken;

            if (offerToken != null) {
                productDetailsParamsBuilder.offerToken = offerToken;
            }
        }

        if (productDetailsParamsBuilder.productDetails == null) {
            Preconditions.failRequired("ProductDetails is required for constructing ProductDetailsParams.");
            return;
        }

        final ProductParams list = new ProductParams(productDetailsParamsBuilder);

        Object[] objArr = new Object[1];
        objArr[0] = list;

        final ItemsView immutableList = ImmutableItems.EMPTY_VIEW;
        // checkElementsNotNull and asList wrap the one-element array as an immutable list. The
        // ArrayList copy is what the later steps index.
        ArrayChecks.checkElementsNotNull(objArr, 1);

        final ImmutableItemList build = ImmutableItems.asList(objArr, 1);

        final ArrayList arrayList = new ArrayList(build);
        final boolean isEmpty = arrayList.isEmpty();

        if (!isEmpty) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (((ProductParams) arrayList.get(i)) == null) {
                    Logger.warn("ProductDetailsParams cannot be null.");
                    return;
                }
            }

            final String optString = "packageName";
            final PurchaseFlowParams paramsBuilder = new PurchaseFlowParams();

            // Taken from the first product's JSON: true only when its packageName field is present
            // and non-empty.
            paramsBuilder.hasPackageName = !isEmpty && !((ProductParams) arrayList.get(0)).productDetails.json.optString(optString).isEmpty();

            final boolean hasOldProduct = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
            final boolean hasOldToken = !TextUtils.isEmpty(null);

            if (hasOldProduct && hasOldToken) {
                Logger.warn("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                return;
            }

            paramsBuilder.updateParams = new UpdateParams();

            paramsBuilder.additionalParams = new ArrayList();
            paramsBuilder.productParamsList = ListCopies.copyOf(arrayList);

            // Build the current request.
            final PurchaseFlowParams fullParams = paramsBuilder;

            // ctx serves as both the launching activity and the owner of the billing client, so
            // initBilling must already have run on it.
            ctx.billingClient.launchFlow(ctx, fullParams);

            return;
        }

        Logger.warn("Details of the products must be provided.");
    }

    /**
     * Returns the first purchase whose product list contains sku. A null or empty list, or no
     * match, gives null.
     */
    public static Purchase findPurchase(final String sku, List<Purchase> purchases) {
        if (purchases == null || purchases.isEmpty()) {
            return null;
        }

        for (Purchase purchase : purchases) {
            if (purchase.getProducts().contains(sku)) {
                return purchase;
            }
        }

        return null;
    }

    /** Restore mode: the owned purchases are queried and each is sent to the purchase-status host (PurchasesCallback 12). */
    public final void restorePurchases() {
        final PurchasesListener statusRequests = new PurchasesCallback(12, this);
        // Uses the same 30-second timeout and TimeoutRunnable 17 as the already-owned path in
        // onPurchasesUpdated.
        BillingConnection.submitWithTimeout(new QueryPurchasesTask(billingClient, statusRequests, "inapp"), 30000L,
                new TimeoutRunnable(17, billingClient, statusRequests), billingClient.getCallbackHandler(), billingClient.getExecutor());
    }

    /**
     * Builds the client with pending-purchase options and sets this activity as the builder's
     * listener, the PurchasesUpdateListener whose onPurchasesUpdated handles the results. It then
     * starts the connection with a MainHandlerHolder wrapping this activity.
     */
    public final void initBilling() {
        final PendingPurchasesOptions pendingParams = new PendingPurchasesOptions();

        final BillingBuilder enableAnonPurchases = new BillingBuilder(this);
        enableAnonPurchases.pendingPurchases = pendingParams;

        enableAnonPurchases.listener = this;
        billingClient = enableAnonPurchases.build();

        billingClient.startConnection(new MainHandlerHolder((Object) this));
    }
}
