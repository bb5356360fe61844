package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * The app's database: table "resources" (downloaded resources by type) and table "applications"
 * (the per-app tunnel filter).
 */
public final class SqliteHelper extends SQLiteOpenHelper {
    public static final String NAME = "eutvpn.db";
    public static final int VERSION = 1;
    private static SqliteHelper instance;

    public final File path;

    /** The process's one helper for the app's database file, so that every user shares one open connection. */
    public static synchronized SqliteHelper get(Context context) {
        if (instance == null || !instance.path.equals(context.getDatabasePath(NAME))) instance = new SqliteHelper(context);
        return instance;
    }

    public SqliteHelper(Context context) {
        super(context.getApplicationContext(), NAME, null, VERSION);
        path = context.getDatabasePath(NAME);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS resources (id INTEGER PRIMARY KEY AUTOINCREMENT, version_code INTEGER,"
                + " version_name TEXT, type TEXT, changelog TEXT, released_date TEXT, data TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS applications (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                + " package TEXT, checked INTEGER, status INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS resources");
        db.execSQL("DROP TABLE IF EXISTS applications");
        onCreate(db);
    }
}
