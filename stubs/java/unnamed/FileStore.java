// Stand-in for Firebase Crashlytics' FileStore (renamed).
package unnamed;

import java.io.File;
import java.util.List;

public class FileStore {
    public Object primaryReportsDir;
    public Object secondaryReportsDir;
    public Object reportsDir;
    public Object sessionsDir;

    public File getSessionFile(String sessionId, String fileName) {
        return null;
    }

    public static void deleteFile(File file) {
    }

    public static List toList(Object[] items) {
        return null;
    }
}
