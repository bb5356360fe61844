package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import app.OpenVPNBase;

/** Fills the request-method spinner once the host checker shows, and runs a check on "Check". */
public final class HostCheckerShowListener implements DialogInterface.OnShowListener {
    public static final String[] METHODS = {"GET", "HEAD", "POST", "PUT", "CONNECT", "OPTIONS", "TRACE", "PATCH"};
    public final OpenVPNBase base;
    public final Spinner method;
    public final TextInputEditText host;
    public final CheckBox noProxy;
    public final TextInputEditText proxy;
    public final TextInputEditText proxyPort;
    public final TextView progressMessage;
    public final TextView resultText;
    public final LinearLayout loader;
    public final View view;
    public final CheckBox autoRecheck;

    public HostCheckerShowListener(OpenVPNBase base, Spinner method, TextInputEditText host, CheckBox noProxy, TextInputEditText proxy,
                                   TextInputEditText proxyPort, TextView progressMessage, TextView resultText, LinearLayout loader,
                                   View view, CheckBox autoRecheck) {
        this.base = base;
        this.method = method;
        this.host = host;
        this.noProxy = noProxy;
        this.proxy = proxy;
        this.proxyPort = proxyPort;
        this.progressMessage = progressMessage;
        this.resultText = resultText;
        this.loader = loader;
        this.view = view;
        this.autoRecheck = autoRecheck;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (method.getAdapter() == null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(base, android.R.layout.simple_spinner_item, METHODS);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            method.setAdapter(adapter);
        }
        loader.setVisibility(View.GONE);
        final android.widget.Button check = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        check.setOnClickListener(v -> base.startPingCheck(base, view, host, method, proxy, proxyPort, autoRecheck, noProxy,
                loader, progressMessage, resultText, check));
    }
}
