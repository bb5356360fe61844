// Stand-in for a DAO of the WorkManager-named helper database: plain library internal.
package unnamed;

public class SystemIdInfoDao {
    public static final String CREATE_SQL = "";
    public static final String CREATE_EXTRA_SQL = "";

    public SystemIdInfoDao(WorkDatabaseHelper database) {
    }
}
