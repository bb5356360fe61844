package unnamed;

import android.widget.CompoundButton;

import app.ApplicationActivity;

import xyz.eutvpn.app.R;

/** Kind 0: the include/exclude switch (PKEY_12.1), which also enables the select-all box. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ApplicationActivity activity;
    public final int kind;

    public CheckedChangeListener(ApplicationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.prefsEditor.putBoolean("PKEY_12.1", isChecked).apply();
        activity.selectAllCheckBox.setEnabled(isChecked);
        activity.selectAllText.setTextColor(activity.getColor(isChecked ? R.color.white : R.color.primaryDark));
        if (activity.appsAdapter != null) activity.appsAdapter.notifyDataSetChanged();
    }
}
