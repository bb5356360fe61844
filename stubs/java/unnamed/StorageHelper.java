// Stand-in for firebase-appcheck's StorageHelper: the stored App Check token preferences.
package unnamed;

public class StorageHelper {
    public static final Tag LOG = new Tag();
    public LazyValue tokenStore;

    public static class Tag {
        public String tag = "StorageHelper";
    }
}
