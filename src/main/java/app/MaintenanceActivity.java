/*
 * Shows a maintenance screen whose close icon is handled by a ClickDispatcher with code 16 and
 * this activity; it keeps no state and has no menu.
 */
package app;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ClickDispatcher;

import xyz.eutvpn.app.R;

public class MaintenanceActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        final ImageView closeActivity = findViewById(R.id.close_activity);
        closeActivity.setOnClickListener(new ClickDispatcher(16, this));
    }
}
