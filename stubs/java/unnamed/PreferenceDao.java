// Stand-in for a DAO of the WorkManager-named helper database: plain library internal.
package unnamed;

public class PreferenceDao {
    public static final String CREATE_SQL = "";

    public PreferenceDao(WorkDatabaseHelper database) {
    }
}
