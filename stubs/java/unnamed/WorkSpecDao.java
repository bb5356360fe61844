// Stand-in for a DAO of the WorkManager-named helper database: plain library internal.
package unnamed;

public class WorkSpecDao {
    public static final String CREATE_SQL = "";
    public static final String TABLE_NAME = "";
    public static final String V5_COLUMN = "";

    public WorkSpecDao(WorkDatabaseHelper database) {
    }
}
