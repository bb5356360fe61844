// Stand-in for a DAO of the WorkManager-named helper database: plain library internal.
package unnamed;

public class WorkTagDao {
    public static final String CREATE_SQL = "";

    public WorkTagDao(WorkDatabaseHelper database) {
    }
}
