// Stand-in for Crashlytics' UserMetadata SerializeableKeysMap: the stored value and its executor holder.
package unnamed;

public class MetadataStore {
    public Object reference;
    public Object holder;
}
