/*
 * Handles the clicks of many different views in one listener class, choosing the behaviour by the
 * kind number fixed at construction and casting target to the type that branch expects. Most kinds
 * send a back press to an activity. Other kinds copy or clear text, open a link or a store page,
 * toggle password masking, show a step label, query in-app purchases, or handle a connect or
 * disconnect tap. A target of the wrong type for its kind fails with a ClassCastException only
 * when the click arrives.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.AboutActivity;
import app.AppHelper;
import app.BlacklistedActivity;
import app.ConnectionStatusActivity;
import app.ConnectionSummaryActivity;
import app.FavoriteActivity;
import app.GamingAppsActivity;
import app.MainActivity;
import app.MaintenanceActivity;
import app.OpenVPNExpertClientActivity;
import app.ProgressTracker;
import app.RemoveAdsUnlockPro;
import app.SpeedtestHostActivity;
import app.SystemPreferenceBasic;
import app.SystemPreferenceExpert;
import app.UpgradeProActivity;
import app.VIPAccessControlActivity;
import app.WebscreenActivity;

import belvera.android.library.BelveRaActivity;

import hotspot.HotspotActivity;
import hotspot.HotspotPrefs;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import xyz.eutvpn.app.R;
import xyz.eutvpn.widgets.SpaceNavigationView;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Kinds 0 to 28 select their own case; any other value, negative ones included, falls to the
     * default branch, which expects a WebscreenActivity.
     */
    public final int kind;
    /**
     * Must be an instance of the type that the branch for kind casts to.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((AboutActivity) target).getOnBackPressedDispatcher().onBackPressed();
                return;

            case 1:
                TextView copiedView = (TextView) target;
                AppHelper.performClickFeedback(v);
                // Copies the current text of the target TextView, not the text of the clicked view
                // v.
                AppHelper.copyToClipboard(v.getContext(), copiedView.getText().toString());
                return;

            case 2:
                EditText editText = (EditText) target;
                // An empty field is left untouched; only a field with text is reset to "".
                if (editText.getText().length() > 0) {
                    editText.setText("");
                    return;
                }
                return;

            case 3:
                ((BlacklistedActivity) target).getOnBackPressedDispatcher().onBackPressed();
                return;

            case 4:
                // Clears the Editable in place and then refreshes the clear icon so it reflects
                // the empty field; when the delegate has no EditText, neither step runs.
                ClearTextDelegate clearDelegate = (ClearTextDelegate) target;
                EditText editText2 = clearDelegate.editText;
                if (editText2 != null) {
                    Editable text = editText2.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.refreshClearIcon();
                    return;
                }
                return;

            case 5:
                ((ConnectionStatusActivity) target).getOnBackPressedDispatcher().onBackPressed();
                return;

            case 6:
                ConnectionSummaryActivity connectionSummaryActivity = (ConnectionSummaryActivity) target;
                AppHelper.performClickFeedback(v);
                connectionSummaryActivity.getOnBackPressedDispatcher().onBackPressed();
                return;

            case 7:
                BelveRaActivity belveRaActivity = (BelveRaActivity) target;
                // finishAffinity closes this activity together with the activities below it in the
                // task that share its affinity.
                belveRaActivity.finishAffinity();
                return;

            case 8:
                ((ActionHandler) target).handleAction();
                return;

            case 9:
                ((FavoriteActivity) target).getOnBackPressedDispatcher().onBackPressed();
                return;

            case 10:
                ((GamingAppsActivity) target).getOnBackPressedDispatcher().onBackPressed();
                return;

            case 11:
                ((HotspotActivity) target).getOnBackPressedDispatcher().onBackPressed();
                return;

            case 12:
                ((HotspotPrefs) target).getOnBackPressedDispatcher().onBackPressed();
                return;

            case 13:
                LinkText linkText = (LinkText) target;
                String url = null;

                AppHelper.performClickFeedback(v);
                // The styled text is turned into HTML so that link spans appear as href attributes
                // the pattern below can find.
                String html = Html.toHtml(linkText.text, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
                // The href match is case-insensitive, and only http or https links are
                // taken; the first match wins.
                Matcher m = Pattern.compile("href=['\"](https?://[^'\">]+)['\"]", Pattern.CASE_INSENSITIVE).matcher(html);
                if (m.find()) {
                    url = m.group(1);
                }

                // When nothing matched, url is still null and the URL constructor reports that as
                // malformed, so the click ends here without starting an activity.
                try {
                    URL u = new URL(url);
                } catch (MalformedURLException e) {
                    return; // No valid URL found
                }

                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return;

            case 14:
                MainActivity mainActivity = (MainActivity) target;
                AppHelper.performClickFeedback(v);
                String string = mainActivity.getString(R.string.playstore_url_id);
                // The store address is the string resource prefix followed by this app's package
                // name; the activity finishes right after the view intent is started.
                String str = string + mainActivity.getPackageName();
                mainActivity.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(str)));
                mainActivity.finish();
                return;

            case 15:
                FetchState downloadOnClickListener = (FetchState) target;
                AppHelper.performClickFeedback(v);
                // Same store redirect as kind 14, but the MainActivity is reached through the
                // FetchState host.
                MainActivity mainActivity2 = (MainActivity) downloadOnClickListener.host;
                String string2 = mainActivity2.getString(R.string.playstore_url_id);
                String str2 = string2 + mainActivity2.getPackageName();
                mainActivity2.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(str2)));
                mainActivity2.finish();
                return;

            case 16:
                ((MaintenanceActivity) target).getOnBackPressedDispatcher().onBackPressed();
                return;

            case 17:
                CheckBox checkBox = (CheckBox) target;
                // Forwards the click so tapping this view toggles the checkbox and runs its own
                // listeners.
                checkBox.performClick();
                return;

            case 18:
                PasswordToggleDelegate toggleDelegate = (PasswordToggleDelegate) target;
                TextView textView = toggleDelegate.textView;
                if (textView != null) {
                    // The cursor position is saved before the transformation is swapped so it can
                    // be put back afterwards; -1 means there was no selection and nothing is
                    // restored.
                    int selectionEnd = textView.getSelectionEnd();
                    boolean isMasked = toggleDelegate.textView != null && (toggleDelegate.textView.getTransformationMethod() instanceof PasswordTransformationMethod);
                    if (isMasked) {
                        // A null transformation shows the password as plain text; a masked field
                        // becomes visible and a visible one becomes masked.
                        toggleDelegate.textView.setTransformationMethod(null);
                    } else {
                        toggleDelegate.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.textView.setSelection(selectionEnd);
                    }
                    toggleDelegate.refreshToggleIcon();
                    return;
                }
                return;

            case 19:
                ((AutoCompleteTextView) target).showDropDown();
                return;

            case 20:
                ProgressTracker progressTracker = (ProgressTracker) target;
                // The clicked view's tag must be an Integer index into progressTracker.steps, and
                // that step's label is shown in a warning snackbar.
                AppHelper.showSnackbar(progressTracker.getContext(), R.drawable.menu_vip_fg, R.color.warning, ((FieldBundle) progressTracker.steps.get(((Integer) v.getTag()).intValue())).label, true);
                return;

            case 21:
                ((RemoveAdsUnlockPro) target).getOnBackPressedDispatcher().onBackPressed();
                return;

            case 22:
                BillingManager billingManager = (BillingManager) target;

                AppHelper.performClickFeedback(v);
                BillingConnection user = billingManager.host.billingClient;
                // The same callback serves the normal result, the timeout runnable and the
                // not-scheduled path below.
                PurchasesListener onSuccessCallback = new CallbackDispatcher(7, billingManager, v);
                // when the query cannot be scheduled, report the failure with an empty result
                if (BillingConnection.submitWithTimeout(new QueryPurchasesTask(user, onSuccessCallback, "inapp"), 30000L,
                        new TimeoutRunnable(17, user, onSuccessCallback), user.getCallbackHandler(), user.getExecutor()) == null) {
                    // A null return means the purchase query was not scheduled, so the callback
                    // still gets exactly one result: the client's error result with an empty list.
                    BillingResponse billingResultNotReady = user.getErrorResult();
                    user.logResponse(25, 9, billingResultNotReady);
                    java.util.List emptyBillingPurchaseList = EmptyLists.NONE;
                    onSuccessCallback.onResult(billingResultNotReady, emptyBillingPurchaseList);
                }
                return;
            case 23:
                // Nothing happens unless a space listener is set, and that listener must be an
                // ExpertSpaceClickListener.
                SpaceOnClickListener spaceListener = ((SpaceNavigationView) target).spaceOnClickListener;
                if (spaceListener != null) {
                    ExpertSpaceClickListener listener = (ExpertSpaceClickListener) spaceListener;
                    OpenVPNExpertClientActivity activity = (OpenVPNExpertClientActivity) listener.activity;
                    View overlay = activity.connectingOverlay;
                    ViewGroup spaceNavigationParent = activity.spaceNavigationView;

                    // place the overlay at the position of the fourth navigation child
                    // The overlay needs at least four children, so that index 3 exists, before it
                    // can copy its layout params.
                    if (spaceNavigationParent != null && spaceNavigationParent.getChildCount() > 3) {
                        View fourthChild = spaceNavigationParent.getChildAt(3);
                        // The overlay copies the layout params of the fourth child so it takes the
                        // same size and placement in that bar.
                        overlay.setLayoutParams(fourthChild.getLayoutParams());

                        // detach from current parent if needed
                        if (overlay.getParent() != null) {
                            ((ViewGroup) overlay.getParent()).removeView(overlay);
                        }

                        // Inserted right after the fourth child and hidden with GONE, so it
                        // occupies no space until it is made visible.
                        spaceNavigationParent.addView(overlay, 4);
                        overlay.setVisibility(View.GONE);
                    }
                    OpenVPNExpertClientActivity host = (OpenVPNExpertClientActivity) listener.hostActivity;

                    // A tap disconnects when connected; otherwise it validates the payload and
                    // checks the server load before connecting.
                    if (activity.isConnected()) {
                        activity.disconnect();

                    } else {
                        // if payload switch is on, make sure payload is filled
                        if (activity.customPayloadSwitch.isChecked() && TextUtils.isEmpty(activity.inputPayload.getText())) {
                            // With the custom payload switch on and the field empty, only the
                            // field error is shown and no connection starts.
                            activity.inputPayload.setError(activity.getString(R.string.field_required_msg));
                        } else {
                            // check with percentage
                            int perc = Integer.parseInt(activity.prefs.getString("server_percentage_connected", "0"));

                            // Load above 75 asks for confirmation first, so 80 shows the dialog
                            // while 75 goes straight to the account dialog.
                            if (perc > 75) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(host);

                                builder.setTitle(R.string.notice)
                                        .setIcon(AppHelper.getAppIconResId(host, activity.getString(R.string.drawable)))
                                        .setMessage(Html.fromHtml("The selected server already has <b>" + Math.min(perc, 100) + "%</b> connected users. Do you still want to proceed?", Html.FROM_HTML_MODE_LEGACY))
                                        .setPositiveButton(R.string.connect, new ServerLoadDialogListener(activity, 0))
                                        .setNegativeButton(R.string.cancel_btn, new DialogClickListener(20))
                                        .setCancelable(false);
                                // Users of the ad-supported version with no VIP credits left get
                                // an unlock button as the neutral choice; everyone else gets a
                                // sync button.
                                if (!AppHelper.isNoAdsVersion(activity) && activity.prefs.getLong("vip_credits", 0) <= 0) {
                                    builder.setNeutralButton(R.string.unlock_vip_btn, new ServerLoadDialogListener(activity, 1));
                                } else {
                                    builder.setNeutralButton(R.string.sync_btn, new ServerLoadDialogListener(activity, 2));
                                }
                                // The dialog buttons exist only once the dialog is shown, so their
                                // colours are set after show().
                                final AlertDialog dialog = builder.show();
                                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getColor(R.color.primaryDark));
                                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(activity.getColor(R.color.warning));
                            } else {
                                // At 75 or below the account dialog opens with no load warning.
                                activity.showAccountDialog(false);
                            }
                        }
                    }
                }
                return;
            case 24:
                ((SpeedtestHostActivity) target).getOnBackPressedDispatcher().onBackPressed();
                return;

            case 25:
                ((SystemPreferenceBasic) target).getOnBackPressedDispatcher().onBackPressed();
                return;

            case 26:
                ((SystemPreferenceExpert) target).getOnBackPressedDispatcher().onBackPressed();
                return;

            case 27:
                ((UpgradeProActivity) target).getOnBackPressedDispatcher().onBackPressed();
                return;

            case 28:
                ((VIPAccessControlActivity) target).getOnBackPressedDispatcher().onBackPressed();
                return;

            default:
                ((WebscreenActivity) target).getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
