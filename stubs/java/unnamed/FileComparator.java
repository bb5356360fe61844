// Stand-in for Firebase Crashlytics' file comparators chosen by kind (renamed).
package unnamed;

import java.util.Comparator;

public class FileComparator implements Comparator {
    public FileComparator(int kind) {
    }

    @Override
    public int compare(Object a, Object b) {
        return 0;
    }
}
