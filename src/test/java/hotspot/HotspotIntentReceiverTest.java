package hotspot;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;

import app.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HotspotIntentReceiverTest {

    private Intent forward(String action) {
        Context context = RuntimeEnvironment.getApplication();
        new HotspotIntentReceiver().onReceive(context, new Intent(action));
        return Shadows.shadowOf((android.app.Application) context).getNextStartedActivity();
    }

    @Test
    public void turnOnAndAnyOtherActionBecomeViewIntents() {
        Intent on = forward("hotspot.TURN_ON");
        assertEquals(Intent.ACTION_VIEW, on.getAction());
        assertEquals("eutwifihotspot://turnon", on.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, on.getFlags());
        assertEquals("eutwifihotspot://turnoff", forward("hotspot.SOMETHING_ELSE").getDataString());
    }

    @Test
    public void constantsComeFromTheKeysSetting() {
        System.setProperty("sslString", "ssl-from-setting");
        System.loadLibrary("keys");
        assertEquals("ssl-from-setting", AppConstant.sslString());
        System.clearProperty("sslString");
        assertEquals("", AppConstant.sslString());
    }
}
