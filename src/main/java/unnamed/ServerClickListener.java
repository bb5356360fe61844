package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.SpeedtestHostActivity;

/** The speedtest host picker's choice: the chosen server's JSON goes back to the caller as the "data" extra. */
public final class ServerClickListener implements AdapterView.OnItemClickListener {
    public final SpeedtestHostActivity activity;

    public ServerClickListener(SpeedtestHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object server = parent.getItemAtPosition(position);
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("data", String.valueOf(server)));
        activity.finish();
    }
}
