/*
 * Single SQLiteOpenHelper for a database at schema version 9, with foreign key constraints turned
 * on each time it is opened. getInstance builds the one instance from the application context and
 * puts the file under the no-backup directory when that directory exists. Each DAO object is
 * created on first use and then reused. onCreate, onUpgrade and onDowngrade request each DAO in a
 * fixed order before running its table SQL. The row helpers count, query, insert and delete on the
 * readable or writable database.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public final class WorkDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Guards both creation of the single instance and lazy creation of the DAOs.
     */
    public static final Object lock = new Object();
    /**
     * The file name getInstance starts from; when the no-backup directory exists, it is resolved
     * under that directory instead.
     */
    public static final String DATABASE_NAME = new String(new byte[]{});

    public PreferenceDao preferenceDao;
    public WorkTagDao workTagDao;
    public DependencyDao dependencyDao;
    public WorkNameDao workNameDao;
    public WorkSpecDao workSpecDao;
    public SchedulerDao schedulerDao;
    public WorkProgressDao workProgressDao;
    public SystemIdInfoDao systemIdInfoDao;
    public MigrationDao migrationDao;

    public static WorkDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                // This second check inside the lock stops two threads that both saw null from
                // building two helpers.
                if (instance != null) {
                    return instance;
                }
                // The application context is kept so the long-lived instance holds no
                // shorter-lived context such as an activity.
                Context appContext = context.getApplicationContext();
                String name = DATABASE_NAME;
                File noBackupDir = context.getNoBackupFilesDir();
                if (noBackupDir.exists()) {
                    File file = new File(noBackupDir, name);
                    name = context.getDatabasePath(file.getPath()).getPath();
                }
                // Version 9 is what SQLiteOpenHelper compares with the stored version to decide
                // whether to call onCreate, onUpgrade or onDowngrade. The null arguments select
                // the default cursor factory and error handler.
                instance = new WorkDatabaseHelper(appContext, name, null, 9, null);
            }
        }
        return instance;
    }

    /**
     * Volatile so the unlocked first read in getInstance sees a fully constructed helper.
     */
    public static volatile WorkDatabaseHelper instance = null;

    public WorkDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    /**
     * COUNT(column) counts only the non-null values of that column. Table and column names go into
     * the SQL text as given. The result is 0 when the cursor is null or has no row, and the cursor
     * is closed by try-with-resources.
     */
    public final long countRows(String table, String columnName) {
        String query = FileNames.concat("SELECT COUNT(", columnName, ") FROM ", table);
        SQLiteDatabase db = getReadableDatabase();
        try (Cursor cursor = db.rawQuery(query, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        return 0;
    }

    /**
     * Returns the number of rows deleted; a null whereClause deletes every row in the table.
     */
    public final long deleteRows(String table, String whereClause, String... whereArgs) {
        return getWritableDatabase().delete(table, whereClause, whereArgs);
    }

    /**
     * The caller owns the returned cursor and must close it; grouping and having are always null.
     */
    public final Cursor queryRows(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String orderBy, String limit) {
        SQLiteDatabase db = getReadableDatabase();
        return db.query(distinct, table, columns, selection, selectionArgs, null, null, orderBy, limit);
    }

    /**
     * The row id, or -1 on failure, that insert yields is not passed back to the caller.
     */
    public final void insertRow(String table, ContentValues values) {
        this.getWritableDatabase().insert(table, null, values);
    }

    /**
     * If the cached DAO is set, it is returned without locking; otherwise a new one is built and
     * stored while holding lock. Every DAO getter below follows the same pattern.
     */
    public final DependencyDao getDependencyDao() {
        DependencyDao dao = dependencyDao;
        if (dao != null) {
            return dao;
        }
        synchronized (lock) {
            dependencyDao = new DependencyDao(this);
            return dependencyDao;
        }
    }

    public final WorkTagDao getWorkTagDao() {
        WorkTagDao dao = workTagDao;
        if (dao != null) {
            return dao;
        }
        synchronized (lock) {
            workTagDao = new WorkTagDao(this);
            return workTagDao;
        }
    }

    public final SchedulerDao getSchedulerDao() {
        SchedulerDao dao = schedulerDao;
        if (dao != null) {
            return dao;
        }
        synchronized (lock) {
            schedulerDao = new SchedulerDao(this);
            return schedulerDao;
        }
    }

    public final WorkNameDao getWorkNameDao() {
        WorkNameDao dao = workNameDao;
        if (dao != null) {
            return dao;
        }
        synchronized (lock) {
            workNameDao = new WorkNameDao(this);
            return workNameDao;
        }
    }

    public final WorkSpecDao getWorkSpecDao() {
        WorkSpecDao dao = workSpecDao;
        if (dao != null) {
            return dao;
        }
        synchronized (lock) {
            workSpecDao = new WorkSpecDao(this);
            return workSpecDao;
        }
    }

    public final WorkProgressDao getWorkProgressDao() {
        WorkProgressDao dao = workProgressDao;
        if (dao != null) {
            return dao;
        }
        synchronized (lock) {
            workProgressDao = new WorkProgressDao(this);
            return workProgressDao;
        }
    }

    public final SystemIdInfoDao getSystemIdInfoDao() {
        SystemIdInfoDao dao = systemIdInfoDao;
        if (dao != null) {
            return dao;
        }
        synchronized (lock) {
            systemIdInfoDao = new SystemIdInfoDao(this);
            return systemIdInfoDao;
        }
    }

    public final MigrationDao getMigrationDao() {
        MigrationDao dao = migrationDao;
        if (dao != null) {
            return dao;
        }
        synchronized (lock) {
            migrationDao = new MigrationDao(this);
            return migrationDao;
        }
    }

    public final PreferenceDao getPreferenceDao() {
        PreferenceDao dao = preferenceDao;
        if (dao != null) {
            return dao;
        }
        synchronized (lock) {
            preferenceDao = new PreferenceDao(this);
            return preferenceDao;
        }
    }

    /**
     * onConfigure runs on every open, before onCreate, onUpgrade or onDowngrade, so foreign key
     * checks also apply during those steps.
     */
    @Override
    public final void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        db.setForeignKeyConstraintsEnabled(true);
    }

    /**
     * Builds the current version 9 schema directly, including the version 7 and version 8
     * scheduler tables and the extra system id SQL, so a new database never runs the upgrade
     * steps. Each DAO is requested before its tables are created, which leaves every DAO cached
     * afterwards.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        SQLiteDatabase database = db;
        getPreferenceDao();
        database.execSQL(PreferenceDao.CREATE_SQL);
        getWorkProgressDao();
        db.execSQL(WorkProgressDao.CREATE_SQL);
        getWorkTagDao();
        db.execSQL(WorkTagDao.CREATE_SQL);
        getWorkNameDao();
        db.execSQL(WorkNameDao.CREATE_SQL);

        getDependencyDao();
        db.execSQL(DependencyDao.CREATE_SQL);
        getWorkSpecDao();
        db.execSQL(WorkSpecDao.CREATE_SQL);
        getSchedulerDao();
        db.execSQL(SchedulerDao.CREATE_SQL);
        db.execSQL(SchedulerDao.CREATE_V7_SQL);
        db.execSQL(SchedulerDao.CREATE_V8_SQL);
        getSystemIdInfoDao();
        db.execSQL(SystemIdInfoDao.CREATE_SQL);
        db.execSQL(SystemIdInfoDao.CREATE_EXTRA_SQL);
        getMigrationDao();
        db.execSQL(MigrationDao.CREATE_SQL);
    }

    /**
     * Each branch removes what was added above a target version. For example, a target of 6 runs
     * only the version 7 and version 8 drops. Those two drops swallow errors, so a missing table
     * does not stop the downgrade.
     */
    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SQLiteDatabase database = db;
        getPreferenceDao();
        getWorkProgressDao();
        getWorkTagDao();
        getWorkNameDao();
        getDependencyDao();
        getWorkSpecDao();
        if (newVersion < 5) {
            // For targets below 5, WorkerState is created if missing and WorkLock is dropped.
            database.execSQL("CREATE TABLE IF NOT EXISTS `WorkerState` (`unique_name` TEXT PRIMARY KEY, `timestamp` LONG )");
            database.execSQL(new String(new byte[]{}).concat(new String(new byte[]{})));
            database.execSQL("DROP TABLE `WorkLock`");
        }
        if (newVersion < 2) {
            // This runs after the below-5 branch, so for targets below 2 the WorkerState table
            // created there is dropped again.
            db.execSQL("DROP TABLE `WorkerState`");
        }
        getSchedulerDao();
        if (newVersion < 7) {
            try {
                db.execSQL("DROP TABLE " + SchedulerDao.V7_TABLE_NAME);
            } catch (Throwable ignored) {
            }
        }

        if (newVersion < 8) {
            try {
                db.execSQL("DROP TABLE " + SchedulerDao.V8_TABLE_NAME);
            } catch (Throwable ignored) {
            }
        }
        getSystemIdInfoDao();
        if (newVersion < 4) {
            // These drops are not wrapped in try, so a missing table makes execSQL throw and the
            // downgrade fails.
            db.execSQL("DROP TABLE WorkName");
            db.execSQL("DROP TABLE WorkSpec");
        }
        getMigrationDao();
    }

    /**
     * Each block checks oldVersion below N and applies the change made at version N, so an older
     * database runs every later step in order. For example, oldVersion 6 runs the blocks for 7, 8
     * and 9. The column additions are wrapped in try so that a column already present does not
     * stop the upgrade.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SQLiteDatabase database = db;
        getPreferenceDao();
        getWorkProgressDao();
        getWorkTagDao();
        getWorkNameDao();
        getDependencyDao();
        getWorkSpecDao();
        String workSpecTable = WorkSpecDao.TABLE_NAME;
        if (oldVersion < 2) {
            // Version 1 databases have no work spec table yet.
            database.execSQL(WorkSpecDao.CREATE_SQL);
        }
        if (oldVersion < 5) {
            try {
                // Puts the work spec table name into a formatted statement; like the column
                // addition below, any error from it is ignored.
                database.execSQL(String.format(new String(new byte[]{}), workSpecTable));
            } catch (Throwable ignored) {
            }
            try {
                // SQLite cannot add a NOT NULL column without a default, and the default of ''
                // also fills the value for existing rows.
                database.execSQL("ALTER TABLE " + workSpecTable + " ADD COLUMN " + WorkSpecDao.V5_COLUMN + " TEXT NOT NULL DEFAULT ''");
            } catch (Throwable ignored) {
            }
        }
        getSchedulerDao();
        String schedulerTable = SchedulerDao.TABLE_NAME;
        if (oldVersion < 3) {
            db.execSQL(SchedulerDao.CREATE_SQL);
        }
        if (oldVersion < 6) {
            try {
                db.execSQL("ALTER TABLE " + schedulerTable + " ADD COLUMN `h` TEXT");
            } catch (Throwable ignored) {
            }
        }
        if (oldVersion < 7) {
            db.execSQL(SchedulerDao.CREATE_V7_SQL);
        }
        if (oldVersion < 8) {
            try {
                db.execSQL("ALTER TABLE " + schedulerTable + " ADD COLUMN `v` TEXT");
            } catch (Throwable ignored) {
            }
            // This runs outside the try, so the version 8 SQL still runs if adding column v
            // failed.
            db.execSQL(SchedulerDao.CREATE_V8_SQL);
        }
        if (oldVersion < 9) {
            try {
                // Both columns are added in one try, so if the first addition throws, the second
                // is skipped.
                db.execSQL("ALTER TABLE " + schedulerTable + " ADD COLUMN `" + SchedulerDao.FIRST_V9_COLUMN + "` TEXT");
                db.execSQL("ALTER TABLE " + schedulerTable + " ADD COLUMN `" + SchedulerDao.SECOND_V9_COLUMN + "` TEXT");
            } catch (Throwable ignored) {
            }
        }
        getSystemIdInfoDao();
        if (oldVersion < 4) {
            // System id tables first appear at version 4, so both statements run together for
            // older databases.
            db.execSQL(SystemIdInfoDao.CREATE_SQL);
            db.execSQL(SystemIdInfoDao.CREATE_EXTRA_SQL);
        }
        getMigrationDao();
        if (oldVersion < 4) {
            // The migration table also dates from version 4.
            db.execSQL(MigrationDao.CREATE_SQL);
        }
    }
}
