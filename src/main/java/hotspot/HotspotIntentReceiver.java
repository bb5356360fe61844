/*
 * Forwards a hotspot broadcast as a view intent with an eutwifihotspot URI, turnon or turnoff, for
 * whichever activity handles that URI.
 */
package hotspot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class HotspotIntentReceiver extends BroadcastReceiver {

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (intent != null) {
      String intentAction = intent.getAction();
      if (intentAction == null) return;

      // Every action other than hotspot.TURN_ON, including TURN_OFF, maps to turnoff.
      boolean tethering_on_bool = intentAction.equals("hotspot.TURN_ON");
      String host = tethering_on_bool ? "turnon" : "turnoff";

      Uri intentUri = new Uri.Builder().scheme("eutwifihotspot").authority(host).build();

      Intent hotspot = new Intent(Intent.ACTION_VIEW);
      hotspot.setData(intentUri);
      // A receiver's context is not an activity, so starting one needs the new-task flag.
      hotspot.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(hotspot);
    }
  }
}
