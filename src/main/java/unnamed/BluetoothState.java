package unnamed;

import android.content.Context;

/** What the server list loader reads from (kind 19): the screen and its resource database. */
public final class BluetoothState {
    public final Context context;
    public final ResourceDatabase database;
    public final int kind;

    public BluetoothState(ActivityHelper context, ResourceDatabase database, int kind) {
        this.context = context;
        this.database = database;
        this.kind = kind;
    }
}
