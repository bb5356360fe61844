// Stand-in for work-runtime's WorkDatabase (Room, which it extends, is not on the class path).
package unnamed;

public class WorkDatabase {
    public WorkSpecDao workSpecDao() {
        return new WorkSpecDao();
    }

    public static class WorkSpecDao {
        public WorkSpecRecord findWorkSpec(String id) {
            return null;
        }
    }
}
