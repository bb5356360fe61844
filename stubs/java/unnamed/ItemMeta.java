// Stand-in for a library item's metadata.
package unnamed;

public class ItemMeta {
    public ImageData image;
    public int rotation;
    public int format;
}
