package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The downloaded resources (servers, payloads, gaming apps, blocked apps, health status,
 * countries), one row per type in table "resources".
 */
public final class ResourceDatabase {
    public static SQLiteDatabase database;
    public final SqliteHelper helper;

    public ResourceDatabase(Context context) {
        helper = SqliteHelper.get(context);
        database = helper.getWritableDatabase();
    }

    /** Deletes every row of the given type. */
    public static void deleteType(String type) {
        database.delete("resources", "type = ?", new String[]{type});
    }

    /** The newest row of the given type as JSON (its column names as keys), or null when none. */
    public static JSONObject getResource(String type) {
        if (database == null) return null;
        try (Cursor cursor = database.rawQuery("SELECT * FROM resources WHERE type = ? ORDER BY id DESC LIMIT 1", new String[]{type})) {
            if (!cursor.moveToFirst()) return null;
            JSONObject row = new JSONObject();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                if (cursor.getType(i) == Cursor.FIELD_TYPE_INTEGER) row.put(cursor.getColumnName(i), cursor.getLong(i));
                else if (!cursor.isNull(i)) row.put(cursor.getColumnName(i), cursor.getString(i));
            }
            return row;
        } catch (JSONException e) {
            return null;
        }
    }
}
