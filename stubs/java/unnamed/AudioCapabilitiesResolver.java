// Stand-in for a media library's audio-capabilities lookup: plain library internal.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;

public final class AudioCapabilitiesResolver {
    public static Object resolve(Context context, Intent intent, AudioAttributesWrapper attributes, AudioDeviceInfo device, Object routing) {
        return null;
    }
}
