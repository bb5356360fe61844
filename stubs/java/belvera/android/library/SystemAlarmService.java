// Stand-in for the BelveRa crash reporter's alarm service: the start ids it still runs.
package belvera.android.library;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.LinkedList;

public class SystemAlarmService extends Service {
    public final LinkedList s = new LinkedList();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
