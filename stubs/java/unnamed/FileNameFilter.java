// Stand-in for Firebase Crashlytics' file-name filters chosen by kind (renamed).
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class FileNameFilter implements FilenameFilter {
    public FileNameFilter(int kind) {
    }

    @Override
    public boolean accept(File dir, String name) {
        return false;
    }
}
