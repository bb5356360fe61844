// Stand-in for a DAO of the WorkManager-named helper database: plain library internal.
package unnamed;

public class DependencyDao {
    public static final String CREATE_SQL = "";

    public DependencyDao(WorkDatabaseHelper database) {
    }
}
