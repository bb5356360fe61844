// Stand-in for a library log tag holder.
package unnamed;

public final class LogTags {
    public static final String TAG = "";
}
