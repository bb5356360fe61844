/*
 * Long-press handler that switches a VPN credential form between two modes. In the first mode a
 * switch is shown and the user field is filled by a helper. In the second mode the input layout is
 * shown and both fields are refilled from the activity's saved preferences.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import app.AppHelper;
import app.OpenVPNExpertClientActivity;

import com.google.android.material.textfield.TextInputLayout;

import xyz.eutvpn.app.R;

public final class CredentialToggleListener implements View.OnLongClickListener {

    public final OpenVPNExpertClientActivity activity;
    public final SwitchCompat switchView;
    public final TextInputLayout inputLayout;
    public final EditText userField;
    /**
     * Prepended to the resource strings to build the preference keys read back in the manual
     * branch.
     */
    public final String prefix;
    public final EditText passField;

    public CredentialToggleListener(OpenVPNExpertClientActivity activity, SwitchCompat switchView,
                             TextInputLayout inputLayout, EditText userField,
                             String prefix, EditText passField) {
        this.activity = activity;
        this.switchView = switchView;
        this.inputLayout = inputLayout;
        this.userField = userField;
        this.prefix = prefix;
        this.passField = passField;
    }

    @Override
    public final boolean onLongClick(View v) {
        // A visible switch means the first mode is active, so it is hidden and the saved values
        // are restored. Otherwise the switch is shown and checked. The password field is changed
        // only when leaving that mode.
        if (switchView.getVisibility() != View.VISIBLE) {
            switchView.setVisibility(View.VISIBLE);
            switchView.setChecked(true);
            inputLayout.setVisibility(View.GONE);
            userField.setText(AppHelper.deHasHas(activity));
        } else {
            switchView.setVisibility(View.GONE);
            switchView.setChecked(false);
            inputLayout.setVisibility(View.VISIBLE);
            // Each key is the prefix followed by the text of the vpn_user or vpn_pass resource. A
            // missing key restores an empty string.
            userField.setText(activity.prefs.getString(
                    FileNames.builderFor(prefix).append(activity.getString(R.string.vpn_user)).toString(), ""));
            passField.setText(activity.prefs.getString(
                    FileNames.builderFor(prefix).append(activity.getString(R.string.vpn_pass)).toString(), ""));
        }
        // Returning true consumes the long press, so no ordinary click is delivered afterward.
        return true;
    }
}
