/*
 * Item-click handler for two picker popups, chosen by mode. Mode 0 saves and shows the chosen
 * payload method; any other mode applies the chosen country's resources and closes its popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;

import app.AppHelper;
import app.OpenVPNExpertClientActivity;

import org.json.JSONObject;

import xyz.eutvpn.app.R;

public final class PickerItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final Object owner;
    public final ArrayAdapter adapter;

    public PickerItemClickListener(final Object owner, final ArrayAdapter adapter, final int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        switch (this.mode) {
            case 0: {
                final OpenVPNExpertClientActivity openVPNExpertClientActivity = (OpenVPNExpertClientActivity)this.owner;
                final SelectableAdapter selectableAdapter = (SelectableAdapter)this.adapter;
                // The clicked item is cast to String and used both as the stored value and as the
                // displayed text.
                final String method = (String)adapterView.getItemAtPosition(position);
                openVPNExpertClientActivity.serverPrefs.edit().putString(openVPNExpertClientActivity.getString(R.string.custom_payload_method_sess), method).apply();
                // Passing false sets the text without filtering the dropdown; the adapter is then
                // marked with the choice, refreshed and set again on the same field.
                openVPNExpertClientActivity.customPayloadMethod.setText(method, false);
                selectableAdapter.selectedItem = method;
                selectableAdapter.notifyDataSetChanged();
                openVPNExpertClientActivity.customPayloadMethod.setAdapter(selectableAdapter);
                return;
            }
            default: {
                final AppsLoader appsLoader = (AppsLoader)this.owner;
                final CountryAdapter countryAdapter = (CountryAdapter)this.adapter;
                final OpenVPNExpertClientActivity openVPNExpertClientActivity = (OpenVPNExpertClientActivity)appsLoader.host;
                try {
                    final JSONObject country = countryAdapter.getItemJson(position);
                    // Picking the stored position again does nothing; with no stored value,
                    // position 0 counts as stored, so choosing the first country only closes the
                    // popup.
                    if (country != null && openVPNExpertClientActivity.serverPrefs.getInt("PKEY_39", 0) != position) {
                        // If the item has no "code", getString throws before apply, so neither the
                        // position nor the code is saved.
                        openVPNExpertClientActivity.serverPrefs.edit().putInt("PKEY_39", position).putString("client_country_code", country.getString("code")).apply();
                        openVPNExpertClientActivity.loadCountryFlag();
                        // Switching country resets the payload choice to the stored
                        // default_payload, or 1 if that is unset, before the payloads are
                        // reloaded.
                        openVPNExpertClientActivity.serverPrefs.edit().putInt("PKEY_5.1", openVPNExpertClientActivity.serverPrefs.getInt("default_payload", 1)).apply();
                        openVPNExpertClientActivity.loadPayloads();
                        AppHelper.showToastIfResumed(view.getContext(), country.getString("name") + " resources applied!");
                    }
                }
                catch (Exception ex) {}
                ((PopupWindow)appsLoader.popup).dismiss();
                return;
            }
        }
    }
}
