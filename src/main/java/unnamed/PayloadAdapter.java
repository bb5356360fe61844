/*
 * List adapter that shows a list of JSON payload entries as rows, some as group headers and the
 * rest as selectable payloads. getView inflates a row and hands it to bindView. bindView reads the
 * entry's fields and either builds a header, with a connection-method dropdown for the
 * miscellaneous group, or fills in the name, method badge, network icon, optional flag and
 * selection highlight. Default preferences hold the misc method and the special-host toggle. The
 * helper store holds flag visibility and the selected index. Filtering goes through a ServerFilter
 * built on this adapter.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.AppConstant;
import app.AppHelper;
import app.OpenVPNExpertClientActivity;

import com.google.android.material.imageview.ShapeableImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

import xyz.eutvpn.app.R;

public final class PayloadAdapter extends ListAdapterBase {
    /**
     * Read for flag visibility (PKEY_39) and for the selected payload index (PKEY_5.1, then
     * default_payload).
     */
    public final SharedPreferences helperPrefs;
    /**
     * Supplies the misc connection method and the no-proxy special payload toggle.
     */
    public final SharedPreferences prefs;
    public final PayloadCallback callback;

    static {
        // Runs once when the class is initialized; if the native library named keys cannot be
        // loaded, the call throws and the class cannot be used.
        System.loadLibrary("keys");
    }

    public static int iconForHost(String host) {
        if (host.contains("instagram")) return R.drawable.ic_instagram;
        else if (host.contains("spotify")) return R.drawable.ic_spotify;
        else if (host.contains("google")) return R.drawable.ic_google;
        else if (host.contains("discord")) return R.drawable.ic_discord;
        else if (host.contains("facebook")) return R.drawable.ic_facebook;
        else if (host.contains("youtube")) return R.drawable.ic_youtube;
        else if (host.contains("tiktok")) return R.drawable.ic_tiktok;
        else if (host.contains("twitter")) return R.drawable.ic_twitter;
        else if (host.contains("snapchat")) return R.drawable.ic_snapchat;
        else if (host.contains("viber")) return R.drawable.ic_viber;
        else if (host.contains("netflix")) return R.drawable.ic_netflix;
        else if (host.contains("wechat")) return R.drawable.ic_wechat;
        else if (host.contains("telegram")) return R.drawable.ic_telegram;
        else if (host.contains("whatsapp")) return R.drawable.ic_whatsapp;
        else if (host.equals("x.com")) return R.drawable.ic_x;
        else if (host.contains("play.google")) return R.drawable.ic_playstore;
        else if (host.contains("cloud.google")) return R.drawable.ic_google_cloud;
        else return R.drawable.ic_globe;
    }

    /**
     * Rows are read from payloads, and getCount reports zero when it is null. payloadList keeps
     * the constructor's list, and both fields start as the same reference.
     */
    public ArrayList payloads;
    public final ArrayList payloadList;

    public PayloadAdapter(OpenVPNExpertClientActivity context, ArrayList payloadList, PayloadCallback callback) {
        super(context, R.layout.listview_payload, payloadList);
        this.callback = callback;
        prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
        helperPrefs = AppHelper.getPreferences(context);

        this.payloads = payloadList;
        this.payloadList = payloadList;
    }

    @Override
    public final int getCount() {
        return payloads == null ? 0 : payloads.size();
    }

    @Override
    public final Object getItem(int position) {
        // Entries are cast to JSONObject, so an element of any other type throws
        // ClassCastException here.
        return (JSONObject) payloads.get(position);
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position reports its own view type, so no two rows share one.
        return position;
    }
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A new row is inflated on every call and convertView is not used. bindView therefore
        // always starts from the layout's default state, which is why it sets the highlight but
        // never clears it.
        View customView = inflater.inflate(R.layout.listview_payload, parent, false);
        // isDropDownItem is passed as true, so the selected-payload check runs for every row built
        // here.
        bindView(customView, position, true);
        return customView;
    }

    @Override
    public final Filter getFilter() {
        return new ServerFilter(this, 4);
    }

    public final void bindView(View customView, int position, boolean isDropDownItem) {
        LinearLayout payloadView = customView.findViewById(R.id.list_item_payload_view);
        // Any exception in this block, such as a missing JSON key or a color string that
        // Color.parseColor rejects, is caught and ignored. The row then stays bound only up to
        // that point.
        try {
            JSONObject payload = (JSONObject) payloads.get(position);
            String name = payload.getString("name"),
                    code = payload.getString("network_code").toUpperCase(),
                    color = payload.getString("network_color").toUpperCase();
            final TextView titleTextView = customView.findViewById(R.id.payload_item_name),
                    type = customView.findViewById(R.id.method_type),
                    details_text = customView.findViewById(R.id.payload_details);
            ImageView special_host_sign = customView.findViewById(R.id.special_host);
            final ShapeableImageView countryFlagImage = customView.findViewById(R.id.country_flag);
            TextView recommendedText = customView.findViewById(R.id.recommended);
            final ImageView sim = customView.findViewById(R.id.payload_sim);
            LinearLayout group = customView.findViewById(R.id.list_group),
                    methodWrapper = customView.findViewById(R.id.method_type_wrapper),
                    item = customView.findViewById(R.id.list_item);
            TextView group_item = customView.findViewById(R.id.list_group_item);
            View selectView = customView.findViewById(R.id.list_item_selected);

            // An entry named exactly GROUP is a header: network_code becomes its label and
            // network_color its text color.
            if (name.equals("GROUP")) { // Grouping the Config
                final AutoCompleteTextView miscMethod = customView.findViewById(R.id.misc_method);
                // Only the label shown is renamed, for example DIRECT shows as PROXYLESS; the
                // entry itself is not changed.
                if (code.equals("DIRECT")) code = "PROXYLESS";
                if (code.equals("MISC")) code = "MISCELLANEOUS";

                group_item.setText(code);
                group_item.setPaintFlags(group_item.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                item.setVisibility(View.GONE);
                group.setVisibility(View.VISIBLE);
                payloadView.setFocusable(true);
                payloadView.setClickable(true);

                miscMethod.setVisibility(View.GONE);
                // Only the miscellaneous header shows the dropdown, preselecting the saved
                // misc_connection_method, or DEFAULT when none is stored.
                if (code.equals("MISCELLANEOUS")) {
                    String selectedMethod = prefs.getString("misc_connection_method", "DEFAULT");
                    String[] connMethodList = {"DEFAULT", "HTTP", "SSL", "V2RAY", "WEBSOCKET"};
                    MethodSpinnerAdapter connMethodAdapter = new MethodSpinnerAdapter(customView.getContext(), connMethodList);

                    connMethodAdapter.selected = selectedMethod;
                    connMethodAdapter.notifyDataSetChanged();
                    miscMethod.setVisibility(View.VISIBLE);
                    miscMethod.setAdapter(connMethodAdapter);
                    miscMethod.setOnClickListener(new ClickDispatcher(19, miscMethod));
                    miscMethod.setOnItemClickListener(new MiscMethodSelectListener(this, miscMethod, connMethodAdapter, position));
                }
                group_item.setTextColor(Color.parseColor(color));
            } else { // Builds a Selectable Payload
                payloadView.setVisibility(View.VISIBLE);
                // All five keys must exist, or getString throws and binding stops. host and
                // special_host pass through HostFormatter.format before use.
                String country_code = payload.getString("network_country_code").toUpperCase(),
                        host = HostFormatter.format(payload.getString("host")),
                        special_host = HostFormatter.format(payload.getString("special_host")),
                        method = payload.getString("method"),
                        details = payload.getString("details");
                // Network rows get a SIM tray tinted with network_color, while MISC rows get the
                // host's brand icon with no background. Here code is the raw uppercased
                // network_code, because the renaming above applies only to headers.
                if (!code.equals("MISC")) {
                    sim.setImageDrawable(customView.getContext().getDrawable(R.drawable.telcom_sim_chip));
                    Drawable simBg = customView.getContext().getDrawable(R.drawable.telcom_sim_tray);
                    Objects.requireNonNull(simBg).setTint(Color.parseColor(color));
                    sim.setBackground(simBg);
                } else {
                    sim.setImageDrawable(customView.getContext().getDrawable(iconForHost(host.toLowerCase())));
                    sim.setBackground(null);
                }
                countryFlagImage.setVisibility(View.GONE);
                // The flag shows only when a country code is present and PKEY_39 is 0; the default
                // of 1 keeps flags hidden. For example, code US loads flags/flag_us.png, and a
                // missing asset falls back to the sharehub image.
                if (!country_code.isEmpty()) {
                    if (helperPrefs.getInt("PKEY_39", 1) == 0) {
                        AssetManager asset = customView.getContext().getAssets();
                        try (InputStream inputStream = asset.open("flags/flag_" + country_code.toLowerCase(Locale.US) + ".png")) {
                            Drawable flag = Drawable.createFromStream(inputStream, null);
                            countryFlagImage.setImageDrawable(flag);
                        } catch (IOException e) {
                            countryFlagImage.setImageResource(R.drawable.sharehub);
                        }
                        countryFlagImage.setVisibility(View.VISIBLE);
                    }
                }

                recommendedText.setVisibility(View.GONE);
                // The marker is detected anywhere in the name, but only the form with a leading
                // space is removed from the title.
                if (name.contains("(Recommended)")) recommendedText.setVisibility(View.VISIBLE);
                titleTextView.setText(name.replace(" (Recommended)", ""));
                details_text.setText(details);

                // The badge keeps the raw method; only the label is shortened
                String badgeMethod = method;
                // A DIRECT network code sets both the label and the badge to DIRECT. Otherwise
                // only the label changes. A method containing NORMAL shows as HTTP, but its badge
                // gets the default HTTP style because NORMAL matches no case below. V2RAY_CDN
                // keeps its value, shows as V2RAY CDN and gets the maroon V2RAY badge.
                if (code.contains("DIRECT")) {
                    method = "DIRECT";
                    badgeMethod = method;
                } else if (method.contains("NORMAL")) {
                    method = "HTTP";
                } else if (method.contains(AppConstant.WS_METHOD)) {
                    method = "WS";
                }
                type.setText(method.replace("_", " "));

                // Set method wrapper background
                switch (badgeMethod) {
                    case "V2RAY":
                    case "V2RAY_CDN":
                    case "V2RAY_GCP":
                        methodWrapper.setBackground(customView.getContext().getDrawable(R.drawable.method_badge_v2ray_plus));
                        break;
                    case "SSL":
                        methodWrapper.setBackground(customView.getContext().getDrawable(R.drawable.method_badge_ssl));
                        break;
                    case "DIRECT":
                        methodWrapper.setBackground(customView.getContext().getDrawable(R.drawable.method_badge_direct));
                        break;
                    case "WEBSOCKET":
                        methodWrapper.setBackground(customView.getContext().getDrawable(R.drawable.method_badge_websocket));
                        break;
                    default:
                        methodWrapper.setBackground(customView.getContext().getDrawable(R.drawable.method_badge_http));
                }

                int method_color;
                switch (badgeMethod) {
                    case "WEBSOCKET":
                        method_color = R.color.orange;
                        break;
                    case "SSL":
                        method_color = R.color.success;
                        break;
                    case "V2RAY":
                    case "V2RAY_CDN":
                    case "V2RAY_GCP":
                        method_color = R.color.maroon_plus;
                        break;
                    case "DIRECT":
                        method_color = R.color.white;
                        break;
                    default:
                        method_color = R.color.warning;
                }
                type.setTextColor(customView.getContext().getColor(method_color));
                special_host_sign.setVisibility(View.GONE);
                // The special-host mark needs three things: a non-empty special host, an HTTP
                // label (a raw HTTP method, or one containing NORMAL under a non-DIRECT code) and
                // the no-proxy special payload preference switched on.
                if (!special_host.isEmpty() && method.equals("HTTP") && prefs.getBoolean(getContext().getString(R.string.no_proxy_special_payload), false)) {
                    special_host_sign.setVisibility(View.VISIBLE);
                }

                // The selected index comes from PKEY_5.1, falling back to default_payload and then
                // to 1, and is compared with this row's position. With neither key stored, the row
                // at position 1 is highlighted.
                if (isDropDownItem && helperPrefs.getInt("PKEY_5.1", helperPrefs.getInt("default_payload", 1)) == position) {
                    titleTextView.setTextColor(customView.getContext().getColor(R.color.success));
                    details_text.setTextColor(customView.getContext().getColor(R.color.secondary));
                    payloadView.setBackgroundColor(customView.getContext().getColor(R.color.dark_bg));
                    selectView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
        }
    }
}
