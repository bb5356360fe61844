// Stand-in for ExoPlayer's MP4 box type names.
package unnamed;

public final class BoxTypes {
    public static String nameOf(int type) {
        return String.valueOf(type);
    }
}
