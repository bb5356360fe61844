// Stand-in for Google Mobile Ads' offline ping buffer.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class OfflinePings {
    public static void sendPending(SQLiteDatabase database, PingSender sender) {
    }
}
