/*
 * Combines three roles behind one set of untyped fields, and the constructor used decides the
 * role. The first role builds the app's server list: loadServers decodes the stored server and
 * health resources, annotates and filters each server, and fills two automatic entries from
 * randomly picked shortlisted servers. It then stores the result as the filtered_server resource
 * and recomputes the visible filter categories. The second role holds an executor, a callback, a
 * name, a file and a profile byte format chosen by SDK level. The third is a streaming JSON
 * encoder: forKey, writeSeparator and the write methods print through a shared JsonComposer and
 * track whether the current value is a map key.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Build;

import app.AppConstant;
import app.AppHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.Executor;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.eutvpn.app.R;

public final class ServerListManager {

    /**
     * In the server-list role it holds whether this is the no-ads build, which admits VIP servers
     * to the auto shortlist. In the encoder role it is true while the element being written is a
     * map key, which makes writeInt and writeLong quote their numbers.
     */
    public boolean keyWritten;
    /**
     * ActivityHelper in the server-list role, Executor in the second role, JsonComposer in the
     * encoder role. Each method casts it to its own role's type, so methods must only be called on
     * instances built by the matching constructor.
     */
    public final Object writer;
    /**
     * BluetoothState (server-list role), Callback (second role) or JsonFormat (encoder role).
     */
    public final Object config;
    /**
     * List of visible category names, the name string, or the discriminator key queued by
     * encodeValue, depending on the role.
     */
    public Serializable pendingKey;
    /**
     * List of all servers after grouping, the profile File, or the format's JsonSettings,
     * depending on the role.
     */
    public final Object serverList;
    /**
     * Favourites holder, profile format bytes (null when the SDK has none), or this writer's
     * WriteMode.
     */
    public final Object mode;
    /**
     * SharedPreferences in the server-list role, the per-mode writer cache in the encoder role,
     * and left null by the second constructor.
     */
    public Object childWriters;
    /**
     * Filtered server list in the server-list role, or the discriminator value queued by
     * encodeValue in the encoder role.
     */
    public Serializable pendingValue;

    /**
     * The three lists start empty and loadServers clears and refills them in place, so anyone
     * holding a reference sees each reload.
     */
    public ServerListManager(
            ActivityHelper activityHelper,
            BluetoothState bluetoothState,
            ObjectHolder favoriteServerList,
            SharedPreferences prefs
    ) {
        this.serverList = new ArrayList<>();
        this.pendingKey = new ArrayList<>();
        this.pendingValue = new ArrayList<>();

        this.writer = activityHelper;
        this.config = bluetoothState;
        this.mode = favoriteServerList;
        this.childWriters = prefs;
        this.keyWritten = AppHelper.isNoAdsVersion(activityHelper);
    }

    /**
     * Rebuilds filteredServers, allServers and pendingCategories from the stored resources and the
     * saved preferences. Throws JSONException when a required server field is missing or has the
     * wrong type.
     */
    public void loadServers() throws JSONException {
        ArrayList<String> pendingCategories = (ArrayList<String>) this.pendingKey;
        ObjectHolder favoriteServerList = (ObjectHolder) this.mode;
        ArrayList<JSONObject> filteredServers = (ArrayList<JSONObject>) this.pendingValue;
        BluetoothState bluetoothState = (BluetoothState) this.config;
        ArrayList<JSONObject> allServers = (ArrayList<JSONObject>) this.serverList;
        SharedPreferences prefs = (SharedPreferences) this.childWriters;

        double latitude;
        double longitude;

        boolean specialServer;
        boolean supremeServer;

        boolean generalServer;

        boolean favoriteServer;
        int vipServers = 0;
        int secretServers = 0;
        int streamingServers = 0;
        int downloadingServers = 0;
        int gamingServers = 0;
        int normalServers = 0;
        int favoriteServers = 0;

        // PKEY_11.1 chooses the grouping (regions or types) and PKEY_10.1 the active filter. The
        // default values are TYPES and the all-filter string.
        String filteringMK = prefs.getString("PKEY_11.1", "TYPES");
        Context activityHelper = (ActivityHelper) this.writer;
        String filteringMD = prefs.getString("PKEY_10.1", activityHelper.getString(R.string.filtering_all));
        boolean filteringRegions = filteringMK.equals(activityHelper.getString(R.string.filtering_regions));
        String continentKey = "continent";
        // Names the server field that is matched against the filter and collected as grouping
        // values: continent when grouping by regions, type otherwise.
        String serverMKSave = filteringRegions ? "continent" : "type";
        boolean prosFilter = filteringMD.equals(activityHelper.getString(R.string.filtering_pro));
        boolean secretFilter = filteringMD.equals(activityHelper.getString(R.string.filtering_secret));
        boolean vipFilter = filteringMD.equals(activityHelper.getString(R.string.filtering_vip));
        boolean faveFilter = filteringMD.equals(activityHelper.getString(R.string.filtering_favorites));
        boolean normalFilter = filteringMD.equals(activityHelper.getString(R.string.filtering_normal));
        boolean gameFilter = filteringMD.equals(activityHelper.getString(R.string.filtering_gaming));
        boolean sthFilter = filteringMD.equals(activityHelper.getString(R.string.filtering_streaming));
        boolean downloadFilter = filteringMD.equals(activityHelper.getString(R.string.filtering_downloading));

        // Any credit above zero lets VIP servers into the auto shortlist.
        long vipCredit = prefs.getLong("vip_credits", 0L);

        ResourceDatabase resourceDatabase = (ResourceDatabase) bluetoothState.database;
        ResourceDatabase resDatabase = (ResourceDatabase) bluetoothState.database;
        Context context = (ActivityHelper) bluetoothState.context;
        String serverResource = context.getString(R.string.resources_server);
        resourceDatabase.getClass();
        // The server list is kept as a text-encoded JSON array in the data field of the server
        // resource.
        String encodedDataJSON = TextCodec.decode(
                ResourceDatabase.getResource(serverResource).getString(context.getString(R.string.data)));
        JSONArray resultSET = new JSONArray(encodedDataJSON);

        String healthResource = context.getString(R.string.resources_server_health_status);
        resDatabase.getClass();
        // The health resource is optional. When it is absent, healthSET stays null and every
        // server keeps the defaults set in the loop: status 1, awake, 0 percent.
        JSONObject object2 = ResourceDatabase.getResource(healthResource);

        JSONArray healthSET = null;
        if(!(object2 == null)) {
            String encodedDataJSON2 = TextCodec.decode(object2.getString(context.getString(R.string.data)));
            healthSET = new JSONArray(encodedDataJSON2);
        }

        // Two synthetic AUTO entries head the list. Each later takes the fields of a chosen real
        // server, or is removed when no candidate exists.
        JSONObject mostSpecialsObject = createServerJson("Excellent Performance", "auto1", "Versatile and multi-functional");
        JSONObject bestFastestObject = createServerJson("Lowest Latency", "auto2", "Ultra-fast response time");

        ArrayList<JSONObject> tempList = new ArrayList<>();
        ArrayList<String> dynamicAdditions = new ArrayList<>();
        HashSet<String> availableCategories = new HashSet<>();
        tempList.add(mostSpecialsObject);
        tempList.add(bestFastestObject);

        float usersLatitude = prefs.getFloat("PKEY_47", 0.0F);
        float usersLongitude = prefs.getFloat("PKEY_48", 0.0F);
        // A stored coordinate of exactly 0 on either axis counts as no location, so no server gets
        // a client_distance.
        boolean usersLocation = (usersLatitude != 0 && usersLongitude != 0);

        JSONArray array = healthSET;
        for (int i = 0, l = resultSET.length(); i < l; i++) {
            JSONObject jsonObject = resultSET.getJSONObject(i);

            // The server list holds server_id text-encoded while health entries hold it plain, so
            // both sides are compared as parsed integers.
            int serverID = Integer.parseInt(TextCodec.decode(jsonObject.getString("server_id")));

            // Defaults that stay in place when no health data exists.
            jsonObject.put("status", 1);
            jsonObject.put("sleeping", false);
            jsonObject.put("percentage_connected", 0);

            if(array != null && array.length() > 0) {
                // Each lookup takes the first health entry with this server id
                int status = -1;
                // A server with no health entry gets status -1. So does one whose matching entry
                // lacks the field, because the JSONException is swallowed. Either way the status >
                // 0 checks below treat it as unavailable.
                try {
                    for (int y = 0; y < array.length(); y++) {
                        if(Integer.parseInt(array.getJSONObject(y).getString("server_id")) == serverID) {
                            status = array.getJSONObject(y).getInt("status");
                            break;
                        }
                    }
                } catch (JSONException ignored) {}
                jsonObject.put("status", status);

                boolean sleeping = false;
                try {
                    for (int y = 0; y < array.length(); y++) {
                        if(Integer.parseInt(array.getJSONObject(y).getString("server_id")) == serverID) {
                            sleeping = array.getJSONObject(y).getBoolean("sleeping");
                            break;
                        }
                    }
                } catch (JSONException ignored) {}
                jsonObject.put("sleeping", sleeping);

                int percentage = 0;
                try {
                    for (int y = 0; y < array.length(); y++) {
                        if(Integer.parseInt(array.getJSONObject(y).getString("server_id")) == serverID) {
                            double slModel = Double.parseDouble(array.getJSONObject(y).getString("s_account_limit"));
                            double svModel = Double.parseDouble(array.getJSONObject(y).getString("s_account_validity"));
                            double ouModel = Double.parseDouble(array.getJSONObject(y).getString("ovpn_connected"));
                            // Load is connected users over limit times validity, as a truncated
                            // percentage. For example, limit 50, validity 2 and 30 connected give
                            // 30 / 100 * 100 = 30. A zero or negative limit or validity yields 0
                            // instead of a division.
                            percentage = (int) ((slModel > 0 && svModel > 0) ? (ouModel / (slModel * svModel)) * 100.0 : 0.0);
                            break;
                        }
                    }
                } catch (JSONException ignored) {}
                jsonObject.put("percentage_connected", percentage);
            }

            if(usersLocation) {
                latitude = jsonObject.optDouble("latitude", 0.0);
                longitude = jsonObject.optDouble("longitude", 0.0);

                // Haversine distance in kilometres
                double latDistance = Math.toRadians(latitude - usersLatitude);
                double lonDistance = Math.toRadians(longitude - usersLongitude);
                double a2 = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                        + Math.cos(Math.toRadians(usersLatitude)) * Math.cos(Math.toRadians(latitude))
                        * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
                double c = 2 * Math.atan2(Math.sqrt(a2), Math.sqrt(1 - a2));
                // Earth radius in km times the central angle. Two points one degree of latitude
                // apart on one meridian give c ≈ 0.01745 and about 111.2 km.
                double distance = 6371.0 * c;

                // Kept as a string field on the server object, so it travels into the stored
                // filtered list.
                jsonObject.put("client_distance", String.valueOf(distance));
            }

            boolean privateServer = jsonObject.getBoolean("is_private");
            boolean vipServer = jsonObject.getBoolean("is_vip");
            boolean gamingServer = jsonObject.getBoolean("is_gaming");
            boolean downloadingServer = jsonObject.getBoolean("unmetered");
            boolean streamingServer = jsonObject.getBoolean("is_streaming");

            specialServer = jsonObject.getString("type").equals("SPECIAL");
            supremeServer = jsonObject.getString("type").equals("SUPREME");

            // A general server has none of the streaming, unmetered or gaming flags and is not
            // SPECIAL or SUPREME. It backs the normal filter.
            generalServer = !streamingServer && !downloadingServer && !gamingServer && !specialServer && !supremeServer;

            // checkServer is called statically; the holder is only checked for null.
            favoriteServer = (favoriteServerList != null && ObjectHolder.checkServer(jsonObject.getString("server_id")));

            String filteringItemShort = jsonObject.getString("configuration");

            if (privateServer) { secretServers++; }
            // A VIP server counts only with a non-empty configuration. This count sets PKEY_46 and
            // decides whether the VIP category survives.
            if (vipServer && !filteringItemShort.isEmpty()) { vipServers++; }
            if (streamingServer) { streamingServers++; }
            if (downloadingServer) { downloadingServers++; }
            if (gamingServer) { gamingServers++; }
            if (generalServer) { normalServers++; }
            if (favoriteServer) { favoriteServers++; }

            String idC = jsonObject.getString(serverMKSave);

            // Every distinct grouping value except AUTO is collected, whether or not the server
            // passes the filter. Later, non-flag categories missing from this list are dropped.
            if(!dynamicAdditions.contains(idC) && !idC.equals("AUTO")) dynamicAdditions.add(idC);

            // Only servers that are up and awake make their continent and type count as available
            // categories, whatever the grouping.
            if(jsonObject.getInt("status") > 0 && !jsonObject.getBoolean("sleeping")) {
                availableCategories.add(jsonObject.getString("continent"));
                availableCategories.add(jsonObject.getString("type"));
            }

            // A pro server is one whose publish_app_package equals the app_package_pro string.
            boolean proServer = jsonObject.getString("publish_app_package").equals(activityHelper.getString(R.string.app_package_pro));

            // Counters and category sets above cover every server; only the test below limits what
            // enters tempList.
            String filterService = jsonObject.getString(serverMKSave);

            // A server passes when the filter is all, when its grouping value contains the filter
            // text as a substring, or when the filter names a flag the server has. For example,
            // the gaming filter admits any server with is_gaming set.
            if(filteringMD.equals(activityHelper.getString(R.string.filtering_all))
                    || filterService.contains(filteringMD)
                    || prosFilter && proServer
                    || secretFilter && privateServer
                    || vipFilter && vipServer
                    || normalFilter && generalServer
                    || gameFilter && gamingServer
                    || sthFilter && streamingServer
                    || downloadFilter && downloadingServer
                    || faveFilter && favoriteServer) {
                tempList.add(jsonObject);
            }
        }

        // Records whether any VIP server with a configuration exists; apply writes asynchronously.
        prefs.edit().putBoolean("PKEY_46", vipServers > 0).apply();

        boolean licenseMKAd = this.keyWritten;

        // Candidates come only from the filtered list and exclude the synthetic AUTO and GROUP
        // entries. Each must be up, awake and not excluded from auto select. Gaming servers need
        // the gaming filter. VIP servers need the no-ads build, the VIP filter or remaining
        // credits.
        ArrayList<JSONObject> bestModelAuto = new ArrayList<>();
        for (JSONObject server : tempList) {
            if ("AUTO".equals(server.optString("type")) || "GROUP".equals(server.optString("code"))) continue;
            boolean up = server.optBoolean("is_vip");
            boolean ug = server.optBoolean("is_gaming");
            if(server.optInt("status") > 0 && !server.optBoolean("sleeping") && !server.optBoolean("exclude_auto_select")
                    && (filteringMD.equals(activityHelper.getString(R.string.filtering_gaming)) || !ug)
                    && (licenseMKAd || filteringMD.equals(activityHelper.getString(R.string.filtering_vip)) || vipCredit > 0 || !up))
                bestModelAuto.add(server);
        }

        // Fall back to the first available server
        if (bestModelAuto.isEmpty()) {
            // This fallback ignores the gaming and VIP limits and adds at most one server, the
            // first in list order.
            for (JSONObject server : tempList) {
                if ("AUTO".equals(server.optString("type")) || "GROUP".equals(server.optString("code"))) continue;
                if(server.optInt("status") > 0 && !server.optBoolean("sleeping") && !server.optBoolean("exclude_auto_select")) {
                    bestModelAuto.add(server);
                    break;
                }
            }
        }

        // Each shortlist keeps the first five candidates under its own ordering, and one entry of
        // each is picked at random. Repeated loads can therefore choose different servers.
        ArrayList<JSONObject> shortlistA = new ArrayList<>(bestModelAuto);
        shortlistA.sort(Comparator.comparingInt(new IntSelector(1)));

        ArrayList<JSONObject> shortlistB = new ArrayList<>(bestModelAuto);
        shortlistB.sort(Comparator.comparingDouble(new DoubleSelector()));

        if (shortlistA.size() > 5) { shortlistA = new ArrayList<>(shortlistA.subList(0, 5)); }
        if (shortlistB.size() > 5) { shortlistB = new ArrayList<>(shortlistB.subList(0, 5)); }

        // nextInt(size) yields an index from 0 to size-1; a shortlist of 3 gives index 0, 1 or 2.
        JSONObject bestModelA = shortlistA.isEmpty() ? null : shortlistA.get(new Random().nextInt(shortlistA.size()));
        JSONObject bestModelB = shortlistB.isEmpty() ? null : shortlistB.get(new Random().nextInt(shortlistB.size()));

        if(bestModelA != null) {
            // Index 0 is still the first synthetic entry here, because it was added first. Name,
            // code, type, continent and tags are kept, so the entry still shows as AUTO while
            // taking the chosen server's other fields.
            JSONObject target = tempList.get(0);
            Iterator<String> modelA = bestModelA.keys();
            while (modelA.hasNext()) {
                String key = modelA.next();
                key.getClass();
                switch (key) {
                    case "continent":
                    case "code":
                    case "name":
                    case "tags":
                    case "type":
                        break;
                    default:
                        target.put(key, bestModelA.get(key));
                        break;
                }
            }
        } else {
            // With no candidate the entry is removed, so index 0 no longer holds it. The block
            // below therefore locates its entry by indexOf.
            tempList.remove(mostSpecialsObject);
        }

        if(bestModelB != null) {
            // indexOf finds the second synthetic entry wherever it now sits, whether or not the
            // first entry was removed.
            JSONObject target = tempList.get(tempList.indexOf(bestFastestObject));
            Iterator<String> modelB = bestModelB.keys();
            while (modelB.hasNext()) {
                String key = modelB.next();
                key.getClass();
                switch (key) {
                    case "continent":
                    case "code":
                    case "name":
                    case "tags":
                    case "type":
                        break;
                    default:
                        target.put(key, bestModelB.get(key));
                        break;
                }
            }
            bestModelB.getString("continent");
        } else {
            tempList.remove(bestFastestObject);
        }

        // Only type grouping reorders the list; region grouping keeps the order built above.
        if(!filteringRegions) tempList.sort(new ServerComparator(7));
        filteredServers.clear();
        filteredServers.addAll(tempList);
        allServers.clear();
        // allServers starts as a copy of the filtered list and is then grouped by the field that
        // is not the grouping key. A JSONException from grouping is swallowed.
        allServers.addAll(filteredServers);
        try {
            ServerSorter.groupBy(filteringRegions ? "type" : continentKey, allServers);
        } catch (JSONException ignored) {}

        String filteredResource = context.getString(R.string.filtered_server);
        resDatabase.getClass();
        // Rows of the filtered_server type are cleared first. A new row is then inserted with
        // version 1, the type, and the encoded list as data.
        ResourceDatabase.deleteType(filteredResource);
        String dataCablesRU = context.getString(R.string.filtered_server);
        // Stored under the data cipher's own key, as every reader of filtered_server decodes it with TextCodec.decode.
        String encryptedData = TextCodec.encode(allServers.toString());
        ContentValues values = new ContentValues();
        values.put("version_code", Integer.valueOf(1));
        values.put("version_name", (String) null);
        values.put("type", dataCablesRU);
        values.put("changelog", (String) null);
        values.put("released_date", (String) null);
        values.put("data", encryptedData);
        ResourceDatabase.database.insert("resources", null, values);

        // Visible categories are rebuilt from the constant list for the licence tier and the
        // grouping.
        pendingCategories.clear();

        SharedPreferences preferences = AppHelper.getPreferences(activityHelper);
        // Any licence key other than the two sample keys selects the standard sets; either sample
        // key selects the pro sets. Within each tier, region grouping uses the short set and type
        // grouping the full set.
        boolean standardLicense = !AppHelper.getLicenseKey(activityHelper).equals("SAMPLEPROHASHMAGICKEY")
                && !AppHelper.getLicenseKey(activityHelper).equals("SAMPLENOADSPROHASHMAGICKEY");
        String typeQC = preferences.getString("PKEY_11.1", "TYPES");
        String[] categoriesType = standardLicense ? (typeQC.equals(activityHelper.getString(R.string.filtering_regions)) ? AppConstant.CATEGORIES_SHORT : AppConstant.CATEGORIES_FULL) : (typeQC.equals(activityHelper.getString(R.string.filtering_regions)) ? AppConstant.CATEGORIES_PRO_SHORT : AppConstant.CATEGORIES_PRO);
        ArrayList<String> arrayCategories = new ArrayList<>(Arrays.asList(categoriesType));
        Iterator<String> arrayIterator = arrayCategories.iterator();
        while(arrayIterator.hasNext()) {
            String category = arrayIterator.next();
            // The all category is always kept.
            if(category.equals(activityHelper.getString(R.string.filtering_all))) continue;
            // Flag categories survive when at least one server in the whole list has that flag.
            // Other categories must appear as a grouping value and also belong to some up, awake
            // server. For example, a region seen only on sleeping servers is collected but not
            // available, so it is removed.
            boolean filteringDynamic = (category.equals(activityHelper.getString(R.string.filtering_pro)) || category.equals(activityHelper.getString(R.string.filtering_gaming)) || category.equals(activityHelper.getString(R.string.filtering_normal)) || category.equals(activityHelper.getString(R.string.filtering_secret)) || category.equals(activityHelper.getString(R.string.filtering_vip)) || category.equals(activityHelper.getString(R.string.filtering_downloading)) || category.equals(activityHelper.getString(R.string.filtering_streaming)) || category.equals(activityHelper.getString(R.string.filtering_favorites)));
            if(!filteringDynamic && !dynamicAdditions.contains(category)) {
                arrayIterator.remove();
                continue;
            }
            if(!filteringDynamic && !availableCategories.contains(category)) {
                arrayIterator.remove();
                continue;
            }
            if(category.equals(activityHelper.getString(R.string.filtering_streaming)) && streamingServers <= 0) {
                arrayIterator.remove();
                continue;
            }
            if(category.equals(activityHelper.getString(R.string.filtering_normal)) && normalServers <= 0) {
                arrayIterator.remove();
                continue;
            }
            if(category.equals(activityHelper.getString(R.string.filtering_downloading)) && downloadingServers <= 0) {
                arrayIterator.remove();
                continue;
            }
            if(category.equals(activityHelper.getString(R.string.filtering_gaming)) && gamingServers <= 0) {
                arrayIterator.remove();
                continue;
            }
            if(category.equals(activityHelper.getString(R.string.filtering_secret)) && secretServers <= 0) {
                arrayIterator.remove();
                continue;
            }
            if(category.equals(activityHelper.getString(R.string.filtering_vip)) && vipServers <= 0) {
                arrayIterator.remove();
                continue;
            }
            if(category.equals(activityHelper.getString(R.string.filtering_favorites)) && favoriteServers <= 0) {
                arrayIterator.remove();
            }
        }
        // The surviving categories keep the order of the constant array.
        pendingCategories.addAll(arrayCategories);
    }

    /**
     * Second-role method: wraps this instance, the flag and the payload in a DeliverTask and hands
     * it to the stored executor, which decides the thread.
     */
    public void runOnExecutor(int flag, Serializable delegate) {
        ((Executor) writer).execute(new DeliverTask(this, flag, delegate, 2));
    }

    /**
     * Always returns false; the cast requires serverList to hold JsonSettings, which is the case
     * only in the encoder role.
     */
    public boolean shouldSkip(Descriptor fieldName) {
        ((JsonSettings) serverList).getClass();
        return false;
    }

    /**
     * The AUTO type and continent mark the entry, so the shortlist loops skip it as a candidate.
     */
    public static JSONObject createServerJson(String name, String code, String tags)
            throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("name", name);
        obj.put("code", code);
        obj.put("type", "AUTO");
        obj.put("continent", "AUTO");
        obj.put("tags", tags);
        return obj;
    }

    /**
     * The AssetManager argument is not stored. The profile format is picked by SDK level: SDK 29,
     * for example, falls in the 28 to 30 case and gets FOR_P, while any level below 24 leaves it
     * null.
     */
    public ServerListManager(AssetManager manager, Executor executor, Callback loadCallback, String apkName, File profileFile) {
        keyWritten = false;
        this.writer = executor;
        this.config = loadCallback;
        this.pendingKey = apkName;
        this.serverList = profileFile;
        int sdk = Build.VERSION.SDK_INT;
        byte[] version;
        if (sdk >= 31) {
            version = ProfileFormat.FOR_S;
        } else {
            switch (sdk) {
                case 24:
                case 25:
                    version = ProfileFormat.FOR_N;
                    break;
                case 26:
                    version = ProfileFormat.FOR_O;
                    break;
                case 27:
                    version = ProfileFormat.FOR_O_MR1;
                    break;
                case 28:
                case 29:
                case 30:
                    version = ProfileFormat.FOR_P;
                    break;
                default:
                    version = null;
                    break;
            }
        }
        mode = version;
    }

    /**
     * Opens the asset through its file descriptor using the given manager, not a field. Any
     * not-found case returns null, and the callback also runs when the message mentions
     * compression. Callers must handle null; other IOExceptions propagate.
     */
    public FileInputStream get(AssetManager am, String resource) throws IOException {
        // A compressed asset cannot be opened through a file descriptor
        try {
            return am.openFd(resource).createInputStream();
        } catch (FileNotFoundException e) {
            String msg = e.getMessage();
            if (msg != null && msg.contains("compressed")) {
                ((Callback) config).run();
            }
            return null;
        }
    }

    /**
     * A child writer shares the composer, format and cache array of the writer that created it.
     * serverList keeps the format's JsonSettings for the explicit-null check.
     */
    public ServerListManager(JsonComposer writer, JsonFormat config, WriteMode mode,
                      ServerListManager[] childWriters) {
        writer.getClass();
        this.writer = writer;
        this.config = config;
        this.mode = mode;
        this.childWriters = childWriters;
        this.serverList = config.configuration;

        // Register this writer in the per-mode cache
        int index = mode.ordinal();
        // After construction the cache slot for this mode holds this writer, so forKey can return
        // it for the next structure of the same mode.
        if (childWriters != null) {
            ServerListManager serverListManager = childWriters[index];
            if (serverListManager != null || serverListManager != this) {
                childWriters[index] = this;
            }
        }
    }

    /**
     * Opens a nested structure. switchMode chooses the WriteMode for the descriptor, that mode's
     * begin character is printed, and writingFirst is set so the first element is not preceded by
     * a comma.
     */
    public ServerListManager forKey(Descriptor property) {

        ServerListManager[] childWriters = (ServerListManager[]) this.childWriters;

        property.getClass();

        JsonFormat config = (JsonFormat) this.config;
        WriteMode newMode = WriteModes.switchMode(config, property);
        char ch = newMode.begin;

        JsonComposer writer = (JsonComposer) this.writer;
        writer.print(ch);
        writer.writingFirst = true;

        String hiValue = (String) this.pendingKey;
        // A discriminator queued by encodeValue is written as the first member, as a quoted key, a
        // colon and the quoted class name. When no value is queued, the descriptor's serial name
        // is used. Both fields are cleared so nested structures do not repeat the pair.
        if (hiValue != null) {
            String sval = (String) this.pendingValue;
            if (sval == null) sval = property.serialName();
            writer.nextItem();
            writer.printQuoted(hiValue);

            writer.print(':');

            writeRaw(sval);

            pendingKey = null;
            pendingValue = null;
        }

        WriteMode currentMode = (WriteMode) mode;
        // In the same mode this writer continues. Otherwise the cached writer for the new mode is
        // reused, or a fresh one is built that shares composer and cache.
        if (currentMode == newMode) return this;

        if (childWriters != null) {
            ServerListManager jsonWriter = childWriters[newMode.ordinal()];
            if (jsonWriter != null) {
                return jsonWriter;
            }
        }
        return new ServerListManager(writer, config, newMode, childWriters);
    }

    /**
     * Clears writingFirst and prints the closing character of this writer's mode. It must be
     * called on the writer that forKey returned, so the closing character matches the opening one.
     */
    public void endObject(Descriptor property) {
        property.getClass();
        WriteMode currentMode = (WriteMode) mode;
        JsonComposer writer = (JsonComposer) this.writer;
        writer.getClass();
        writer.writingFirst = false;
        writer.print(currentMode.end);
    }

    /**
     * Writes the string quoted through printQuoted. It serves element names, numeric map keys and
     * the discriminator value.
     */
    public void writeRaw(String value) {
        value.getClass();

        JsonComposer writer = (JsonComposer) this.writer;
        writer.printQuoted(value);
    }

    /**
     * Decides whether a class discriminator must precede the value, then lets the serializer drive
     * this writer.
     */
    public void encodeValue(Serializer serializer, Object value) {
        String classDiscriminator;
        String classSerialName;

        serializer.getClass();
        JsonSettings settings = ((JsonFormat) this.config).configuration;
        settings.getClass();
        // Only ordinal 1 adds a discriminator, and only for CLASS or OBJECT kinds; ordinals 0 and
        // 2 add none. Any other ordinal throws NoWhenBranchMatchedException.
        int discriminatorMode = ((DiscriminatorMode) settings.discriminatorMode).ordinal();
        if (discriminatorMode == 0) {
            classDiscriminator = null;
        } else if (discriminatorMode == 1) {
            SerialKind k = serializer.descriptor().kind();
            if (Checks.areEqual(k, StructureKinds.CLASS) || Checks.areEqual(k, StructureKinds.OBJECT)) {
                Descriptor descriptor = serializer.descriptor();
                descriptor.getClass();
                // An annotation on the class overrides the configured discriminator
                classDiscriminator = (String) settings.classDiscriminator;
                Iterator iterator = descriptor.getAnnotations().iterator();
                while (iterator.hasNext()) {
                    Annotation annotation = (Annotation) iterator.next();
                    if (annotation instanceof ClassDiscriminator) {
                        classDiscriminator = ((ClassDiscriminator) annotation).discriminator();
                        break;
                    }
                }
            } else {
                classDiscriminator = null;
            }
        } else if (discriminatorMode == 2) {
            classDiscriminator = null;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // The pair is queued rather than printed because the opening brace is written only when
        // the serializer calls forKey, which prints the pair right after it.
        if (classDiscriminator != null) {
            classSerialName = serializer.descriptor().serialName();
            pendingKey = classDiscriminator;
            pendingValue = classSerialName;
        }
        serializer.serialize(this, value);
    }

    /**
     * Appends the bare literal null straight to the sink without quoting or separators, so the
     * caller must have written any separator already.
     */
    public void writeNull() {
        JsonComposer writer = (JsonComposer) this.writer;
        writer.getClass();

        TaggedHolder writer2 = (TaggedHolder) writer.sink;
        writer2.append2("null");
    }

    /**
     * Writes what precedes element index, chosen by the WriteMode ordinal. Ordinal 1 gives a comma
     * unless first. Ordinal 2 alternates keys and values. Ordinal 3 treats indexes 0 and 1 as a
     * pair. Every other ordinal writes a full object member name.
     */
    public void writeSeparator(Descriptor descriptor, int index) {

        JsonComposer writer = (JsonComposer) this.writer;
        descriptor.getClass();
        int step = ((WriteMode) mode).ordinal();
        if (step != 1) {
            if (step != 2) {
                if (step != 3) {
                    // Object member: comma unless first, new item, quoted element name, colon,
                    // space. For example, element "port" after another member prints , "port":
                    // before its value.
                    if (!writer.writingFirst) writer.print(',');

                    writer.nextItem();
                    NamingStrategies.forDescriptor((JsonFormat) config, descriptor);
                    writeRaw(descriptor.elementName(index));
                    writer.print(':');

                    writer.space();
                } else {
                    // Index 0 is written as a key and index 1 follows a comma and space, so a pair
                    // prints as key, value with no colon.
                    if (index == 0) {
                        keyWritten = true;
                    }
                    if (index == 1) {
                        writer.print(',');
                        writer.space();
                        keyWritten = false;
                    }
                }
            } else {
                // After the first element, an even index is a key preceded by a comma and an odd
                // index is a value preceded by a colon and space. Indexes 2 and 3 print , key:
                // value.
                if (!writer.writingFirst) {
                    if (index % 2 == 0) {
                        writer.print(',');
                        writer.nextItem();
                        keyWritten = true;
                    } else {
                        writer.print(':');
                        writer.space();
                        keyWritten = false;
                    }
                } else {
                    // While writingFirst is set, the element only starts a new item and is taken
                    // as a key.
                    keyWritten = true;
                    writer.nextItem();
                }
            }
        } else {
            if (!writer.writingFirst) writer.print(',');

            writer.nextItem();
        }
    }

    /**
     * JSON keys must be strings, so an int written as a map key is quoted: 7 becomes "7".
     * Otherwise its digits go straight to the sink.
     */
    public void writeInt(int i) {
        if (keyWritten) writeRaw(String.valueOf(i));
        else {
            JsonComposer writer = (JsonComposer) this.writer;
            TaggedHolder writer2 = (TaggedHolder) writer.sink;
            writer2.append2(String.valueOf((long) i));
        }
    }

    /**
     * Same rule as writeInt for long values.
     */
    public void writeLong(long i) {
        if (keyWritten) writeRaw(String.valueOf(i));
        else {
            JsonComposer writer = (JsonComposer) this.writer;
            TaggedHolder writer2 = (TaggedHolder) writer.sink;
            writer2.append2(String.valueOf(i));
        }
    }

    public void writeLongValue(Descriptor descriptor, int index, long value) {
        descriptor.getClass();
        // The separator must come first because it sets keyWritten, which writeLong then reads.
        writeSeparator(descriptor, index);
        writeLong(value);
    }

    public void writeValue(Descriptor descriptor, int index, Serializer serializer,
                            Object value) {
        descriptor.getClass();
        serializer.getClass();
        // Separator first, then the full encoding, including any queued discriminator.
        writeSeparator(descriptor, index);
        encodeValue(serializer, value);
    }

    public void writeOptionalValue(Descriptor descriptor, int index, Serializer serializer,
                                    Object value) {
        descriptor.getClass();
        serializer.getClass();
        // With explicitNulls off, a null value writes nothing at all, not even its name, so the
        // member is omitted from the output.
        if (value == null) {
            JsonSettings settings = (JsonSettings) serverList;
            if (!settings.explicitNulls) {
                return;
            }
        }
        descriptor.getClass();
        serializer.getClass();
        writeSeparator(descriptor, index);
        Descriptor elementDescriptor = serializer.descriptor();
        // A nullable serializer handles the value itself, null included. For a non-nullable one, a
        // null value gets the bare null literal.
        if (elementDescriptor.isNullable()) {
            encodeValue(serializer, value);
        } else if (value == null) {
            writeNull();
        } else {
            encodeValue(serializer, value);
        }
    }
}
