// Stand-in for a DAO of the WorkManager-named helper database: plain library internal.
package unnamed;

public class SchedulerDao {
    public static final String CREATE_SQL = "";
    public static final String CREATE_V7_SQL = "";
    public static final String CREATE_V8_SQL = "";
    public static final String TABLE_NAME = "";
    public static final String V7_TABLE_NAME = "";
    public static final String V8_TABLE_NAME = "";
    public static final String FIRST_V9_COLUMN = "";
    public static final String SECOND_V9_COLUMN = "";

    public SchedulerDao(WorkDatabaseHelper database) {
    }
}
