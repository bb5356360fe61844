// Stand-in for firebase-appcheck's token retriever holding its storage helper.
package unnamed;

public class AppCheckRetriever {
    public StorageHelper helper;
}
