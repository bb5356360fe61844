package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

/**
 * The per-app tunnel filter, table "applications" (name, package, checked, status): status 1 marks
 * an installed user app that can be chosen, status 0 a blocked app.
 */
public final class AppDatabase {
    public static SQLiteDatabase db;
    public final Object helper;

    public AppDatabase(Context context) {
        SqliteHelper sqliteHelper = SqliteHelper.get(context);
        helper = sqliteHelper;
        db = sqliteHelper.getWritableDatabase();
    }

    /** Kind 12: the server map's info window adapter (MapReadyCallbackStub), holding the screen. */
    public Object owner;

    public AppDatabase(int kind, Object owner) {
        this.helper = null;
        this.owner = owner;
    }

    /** True when the package already has a row, so it is not imported twice. */
    public static boolean isExcluded(String pkg) {
        return DatabaseUtils.queryNumEntries(db, "applications", "package = ?", new String[]{pkg}) > 0;
    }

    /** The number of apps that can be chosen. */
    public static int getLimit() {
        return (int) DatabaseUtils.queryNumEntries(db, "applications", "status = 1", null);
    }

    /** Sets the checked state of one app, or of every choosable app when pkg is null. */
    public static void setChecked(String pkg, boolean checked) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("checked", checked);
        if (pkg == null) db.update("applications", values, "status = 1", null);
        else db.update("applications", values, "package = ?", new String[]{pkg});
    }

    /** The rows of choosable apps whose name contains the query, by name. */
    public static Cursor query(String filter) {
        return db.rawQuery("SELECT * FROM applications WHERE status = 1 AND name LIKE ? ORDER BY name COLLATE NOCASE",
                new String[]{"%" + (filter == null ? "" : filter) + "%"});
    }
}
