/*
 * Fills list rows from server JSON objects in one of two layouts. The host-picker constructor sets
 * hostRows, so getView shows only name, flag and an optional distance; otherwise a row is either a
 * colored group header or a full server entry whose latency icon, badges, status icon, load badge
 * and selection highlight come from the JSON fields and from values saved in shared preferences.
 * getCount, getItem and getView all read servers, while allServers keeps the list given at
 * construction, and getFilter hands this adapter to a new ServerFilter.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.AppHelper;

import com.google.android.material.imageview.ShapeableImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

import xyz.eutvpn.app.R;

public final class ServerListAdapter extends ListAdapterBase {
    public final SharedPreferences prefs;
    /**
     * Final, so it always refers to the list passed at construction, whatever servers later points
     * to.
     */
    public final ArrayList allServers;
    public ArrayList servers;
    /**
     * Set only by the host-picker constructor; it switches getView to the short host layout.
     */
    public boolean hostRows;
    /**
     * Null when either coordinate was missing, which leaves the distance text blank.
     */
    public ServerComparator distances;


    public ServerListAdapter(Context context, ArrayList servers) {
        super(context, R.layout.listview_server, servers);
        this.prefs = AppHelper.getPreferences(context);
        this.servers = servers;
        allServers = servers;
    }

    /** The speed-test host picker's rows: name, flag and, with the picker's coordinates known, the distance. */
    public ServerListAdapter(Context context, app.SpeedtestHostActivity picker, ArrayList servers, Double latitude, Double longitude) {
        this(context, servers);
        hostRows = true;
        distances = latitude == null || longitude == null ? null : new ServerComparator(latitude, longitude);
    }

    @Override
    public final Object getItem(int position) {
        // Elements are expected to be JSONObjects; anything else fails the cast.
        return (JSONObject) this.servers.get(position);
    }

    @Override
    public final int getCount() {
        // A null list reports zero rows instead of failing.
        return (this.servers == null) ? 0 : this.servers.size();
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call and the passed view is not reused, so each row
        // starts from the layout defaults, which the code below only changes.
        View rowView = LayoutInflater.from(getContext()).inflate(R.layout.listview_server, parent, false);
        LinearLayout serverView = rowView.findViewById(R.id.list_item_server_view);

        // Any exception below, such as a missing key or a non-numeric status, is swallowed and the
        // row is returned as far as it was filled.
        try {
            JSONObject serverObj = (JSONObject) servers.get(position);
            String name = serverObj.getString("name");
            String serverType = serverObj.getString("type");
            if (hostRows) {
                ((TextView) rowView.findViewById(R.id.server_item_name)).setText(name);
                ShapeableImageView flag = rowView.findViewById(R.id.server_flag);
                // Codes are lower-cased with Locale.US so the asset path does not depend on the
                // device locale, e.g. DE opens flags/flag_de.png; a missing asset falls back to
                // the default flag.
                try (InputStream in = rowView.getContext().getAssets().open("flags/flag_" + serverObj.getString("code").toLowerCase(Locale.US) + ".png")) {
                    flag.setImageDrawable(Drawable.createFromStream(in, null));
                } catch (IOException ex) {
                    flag.setImageResource(R.drawable.flag_default);
                }
                ((TextView) rowView.findViewById(R.id.server_tags)).setText(distances == null ? "" : Math.round(distances.distance(serverObj)) + " km");
                rowView.findViewById(R.id.percentage_connected).setVisibility(View.GONE);
                return rowView;
            }
            // Rows named GROUP are section headers; their type picks the header text color.
            if (name.equals("GROUP")) {
                LinearLayout listGroup = rowView.findViewById(R.id.list_group);
                TextView listGroupItem = rowView.findViewById(R.id.list_group_item);
                LinearLayout listItem = rowView.findViewById(R.id.list_item);
                int colorId;
                switch (serverType) {
                    case "SPECIAL": {
                        colorId = R.color.maroon;
                        break;
                    }
                    case "EXCLUSIVE": {
                        colorId = R.color.warning;
                        break;
                    }
                    case "STANDARD": {
                        colorId = R.color.danger;
                        break;
                    }
                    case "EUROPE": {
                        colorId = R.color.globe_network;
                        break;
                    }
                    case "AFRICA": {
                        colorId = R.color.smart_tnt_network;
                        break;
                    }
                    case "ASIA": {
                        colorId = R.color.tnt_network;
                        break;
                    }
                    case "OCEANIA": {
                        colorId = R.color.tm_network;
                        break;
                    }
                    case "AMERICA": {
                        colorId = R.color.sun_network;
                        break;
                    }
                    case "SUPREME": {
                        colorId = R.color.info;
                        break;
                    }
                    // Unlisted types, including AUTO, fall back to white.
                    default: {
                        colorId = android.R.color.white;
                        break;
                    }
                }
                // AUTO headers read AUTO SELECT; other types are shown as given, and all are
                // underlined.
                listGroupItem.setText(serverType.equals("AUTO") ? "AUTO SELECT" : serverType);
                listGroupItem.setPaintFlags(listGroupItem.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                listGroupItem.setTextColor(rowView.getContext().getColor(colorId));

                listGroup.setVisibility(View.VISIBLE);
                listItem.setVisibility(View.GONE);

                // These flags are set only on header rows; server rows keep the layout's settings.
                serverView.setFocusable(true);
                serverView.setClickable(true);
            } else {
                TextView serverName = rowView.findViewById(R.id.server_item_name);
                ShapeableImageView serverFlag = rowView.findViewById(R.id.server_flag);
                ImageView serverTorrent = rowView.findViewById(R.id.allow_torrent);
                ImageView serverGaming = rowView.findViewById(R.id.gaming_server);
                ImageView serverProApp = rowView.findViewById(R.id.pro_server);
                ImageView serverLocked = rowView.findViewById(R.id.server_locked);
                LinearLayout serverAdditionalInfo = rowView.findViewById(R.id.server_additional_info);
                TextView serverTags = rowView.findViewById(R.id.server_tags);
                ImageView serverSecret = rowView.findViewById(R.id.secret_server);
                View serverVip = rowView.findViewById(R.id.vip_server);
                TextView serverPercConn = rowView.findViewById(R.id.percentage_connected);
                View serverStatus = rowView.findViewById(R.id.server_status);
                ImageView serverLatency = rowView.findViewById(R.id.server_latency);
                View listItemSelected = rowView.findViewById(R.id.list_item_selected);
                // These getString and getBoolean calls throw on a missing key, which ends filling
                // through the outer catch; in this branch only client_distance is optional.
                String serverCode = serverObj.getString("code");
                String serverId = serverObj.getString("server_id");
                String serverTagLabels = serverObj.getString("tags").replace(",", ", ");
                String serverPackage = serverObj.getString("publish_app_package");
                boolean isGamingServer = serverObj.getBoolean("is_gaming");
                boolean isVipServer = serverObj.getBoolean("is_vip");
                boolean isServerSecret = serverObj.getBoolean("is_private");
                // client_distance is only there when the user location is known; without it the
                // row still fills, at the farthest level.
                int realPing = serverObj.optInt("client_distance", Integer.MAX_VALUE);
                int serverStatusCode = Integer.parseInt(serverObj.getString("status"));
                boolean serverSleeping = serverObj.getBoolean("sleeping");
                boolean isTorrentAllowed = serverObj.getBoolean("allow_torrent");
                serverName.setText(name);
                // A ping saved in preferences under this server id takes precedence over
                // client_distance.
                int ping = prefs.getInt("PKEY_" + 27 + serverId, realPing);
                int pingType;
                // A status of 0 or below always gives level 0; otherwise lower values give higher
                // levels, e.g. 5000 gives 3 and the Integer.MAX_VALUE fallback gives 1.
                if (serverStatusCode > 0) {
                    if (ping <= 3200) {
                        pingType = 4;
                    } else if (ping <= 6400) {
                        pingType = 3;
                    } else if (ping <= 12800) {
                        pingType = 2;
                    } else {
                        pingType = 1;
                    }
                } else {
                    pingType = 0;
                }
                try {
                    // The level picks latency/<level>.png. Both images share one try, so if the
                    // latency image fails, the flag is never opened and the default flag is shown.
                    try (InputStream in = rowView.getContext().getAssets().open("latency/" + pingType + ".png")) {
                        Drawable indicatorSt = Drawable.createFromStream(in, null);
                        serverLatency.setImageDrawable(indicatorSt);
                    }

                    try (InputStream in = rowView.getContext().getAssets().open("flags/flag_" + serverCode.toLowerCase(Locale.US) + ".png")) {
                        Drawable drawable = Drawable.createFromStream(in, null);
                        serverFlag.setImageDrawable(drawable);
                    }
                } catch (IOException ex) {
                    serverFlag.setImageResource(R.drawable.flag_default);
                }
                // AUTO entries get none of the feature badges or the lock.
                if (!serverType.equals("AUTO")) {
                    if (serverPackage.equals("PRO")) {
                        serverProApp.setVisibility(View.VISIBLE);
                    }
                    if (isServerSecret) {
                        serverSecret.setVisibility(View.VISIBLE);
                    }
                    if (isVipServer) {
                        serverVip.setVisibility(View.VISIBLE);
                    }
                    if (isTorrentAllowed) {
                        serverTorrent.setVisibility(View.VISIBLE);
                    }
                    if (isGamingServer) {
                        serverGaming.setVisibility(View.VISIBLE);
                    }
                    // A VIP entry shows the lock and hides its extra info unless AppHelper reports
                    // the no-ads version or VIP credits.
                    if (isVipServer && !AppHelper.isNoAdsVersion(rowView.getContext())) {
                        if (!AppHelper.hasVipCredits(rowView.getContext())) {
                            serverLocked.setVisibility(View.VISIBLE);
                            serverAdditionalInfo.setVisibility(View.GONE);
                        }
                    }
                }
                serverTags.setText(serverTagLabels);
                int percentageConnected = Integer.parseInt(serverObj.getString("percentage_connected"));
                // The shown percentage is capped at 100, e.g. 130 shows as 100%, while the badge
                // color below uses the raw value.
                serverPercConn.setText(Math.min(percentageConnected, 100) + "%");
                // Only statuses 1, -1 and 0 set an icon; any other code keeps the layout default.
                switch (serverStatusCode) {
                    case 1: {
                        if (!serverSleeping) {
                            serverStatus.setBackground(rowView.getContext().getDrawable(R.drawable.ic_arrow_up_success));
                        } else {
                            serverStatus.setBackground(rowView.getContext().getDrawable(R.drawable.ic_sleeping));
                        }
                        break;
                    }
                    case -1: {
                        serverStatus.setBackground(rowView.getContext().getDrawable(R.drawable.ic_arrow_down_danger));
                        serverName.setTextColor(rowView.getContext().getColor(R.color.danger));
                        break;
                    }
                    case 0: {
                        serverStatus.setBackground(rowView.getContext().getDrawable(R.drawable.ic_gavel));
                        serverName.setTextColor(rowView.getContext().getColor(R.color.warning));
                        break;
                    }
                }

                // Any status other than 1 strikes through the name; a sleeping entry with status 1
                // is not struck through.
                if (serverStatusCode != 1) {
                    serverName.setPaintFlags(serverName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                // Bands: up to 30 success, up to 60 info, up to 90 warning, above that danger;
                // from 100 the text becomes the full string, e.g. 95 keeps 95% on a danger badge.
                if (percentageConnected <= 30) {
                    serverPercConn.setBackgroundResource(R.drawable.custom_badge_success);
                } else if (percentageConnected <= 60) {
                    serverPercConn.setBackgroundResource(R.drawable.custom_badge_info);
                } else if (percentageConnected <= 90) {
                    serverPercConn.setBackgroundResource(R.drawable.custom_badge_warning);
                } else {
                    serverPercConn.setBackgroundResource(R.drawable.custom_badge_danger);
                    if (percentageConnected >= 100) {
                        serverPercConn.setText(R.string.full);
                    }
                }

                // The saved selection is a row position, falling back to default_server and then
                // to 1; matching by index means whichever entry sits at that position in the
                // current list is highlighted.
                if (prefs.getInt("PKEY_" + 4.1, prefs.getInt("default_server", 1)) == position) {
                    // The green name and secondary tag color need status 1 and not sleeping; the
                    // dark background and selection marker apply regardless.
                    if (serverStatusCode == 1 && !serverSleeping) {
                        serverName.setTextColor(rowView.getContext().getColor(R.color.success));
                        serverTags.setTextColor(rowView.getContext().getColor(R.color.secondary));
                    }
                    serverView.setBackgroundColor(rowView.getContext().getColor(R.color.dark_bg));
                    listItemSelected.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ex) {
        }

        return rowView;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position reports a distinct view type equal to the position itself.
        return position;
    }

    @Override
    public final Filter getFilter() {
        // A new filter bound to this adapter is created on every call.
        return new ServerFilter(this, 5);
    }
}
