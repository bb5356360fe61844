package app;

import android.content.Context;
import android.os.PowerManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** Back from the battery-optimisation screen: the expert settings' box shows the system's state. */
public final class ExpertBatteryCallback implements ActivityResultCallback<ActivityResult> {
    public final SystemPreferenceExpert.ExpertPreferenceFragment fragment;

    public ExpertBatteryCallback(SystemPreferenceExpert.ExpertPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Context context = fragment.getContext();
        if (context == null || fragment.improveStabilityPref == null) return;
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        fragment.improveStabilityPref.setChecked(powerManager.isIgnoringBatteryOptimizations(context.getPackageName()));
    }
}
