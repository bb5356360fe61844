package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;
import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Test
    public void aboutShowsVersionAndBackArrowClosesIt() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Toolbar toolbar = about.findViewById(R.id.toolbar);
        assertEquals(about.getString(R.string.about_title), toolbar.getTitle().toString());
        assertEquals(about.getString(R.string.app) + " " + AppHelper.getVersionName(about),
                ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        StandIn.pressUp(toolbar);
        assertTrue(about.isFinishing());
    }
}
