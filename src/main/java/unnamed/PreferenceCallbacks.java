package unnamed;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import app.AppHelper;

/**
 * The settings screens' plain callbacks. Changes (7, 10, 11, 14-19) are accepted and, while
 * connected, told to take effect on the next connection; edit boxes (8, 12, 13, 20-23) get their
 * input type; clear_app_data (9, 24) asks, then wipes the app's data.
 */
public final class PreferenceCallbacks implements Preference.OnPreferenceChangeListener,
        Preference.OnPreferenceClickListener, EditTextPreference.OnBindEditTextListener {
    public final int kind;

    public PreferenceCallbacks(int kind) {
        this.kind = kind;
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        Context context = preference.getContext();
        if (AppHelper.getPreferences(context).getBoolean("PKEY_22", false))
            AppHelper.showToastIfResumed(context, "Changes take effect on the next connection.");
        return true;
    }

    @Override
    public void onBindEditText(EditText editText) {
        editText.setSingleLine(true);
        switch (kind) {
            case 8: case 13: case 21: case 22:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                editText.setHint("e.g. 1.1.1.1");
                break;
            case 23:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                editText.setHint("e.g. 10.0.0.1;192.168.1.0/24");
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                editText.setHint("e.g. www.google.com");
        }
        editText.setSelection(editText.getText().length());
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        final Context context = preference.getContext();
        new AlertDialog.Builder(context)
                .setTitle("Clear app data")
                .setMessage("All settings and downloaded resources will be removed and the app will close.")
                .setPositiveButton("Clear", (dialog, which) ->
                        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData())
                .setNegativeButton("Cancel", new DialogClickListener(kind))
                .show();
        return true;
    }
}
