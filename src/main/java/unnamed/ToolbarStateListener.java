package unnamed;

/** A screen whose toolbar menu follows the connection state (invalidateOptionsMenu). */
public interface ToolbarStateListener {
}
