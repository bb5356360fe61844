package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import app.OpenVPNBase;

/** The host checker dialog's views, in the order OpenVPNBase.startPingCheck takes them. */
public abstract class HostCheckerViews extends StatusTicker {
    public final OpenVPNBase checkerDialog;
    public final Context context;
    public final View view;
    public final TextInputEditText addressInput;
    public final Spinner spinner;
    /** The proxy host field. */
    public final TextInputEditText portInput;
    /** The proxy port field. */
    public final TextInputEditText timeoutInput;
    /** "Re-check the device IP" box. */
    public final CheckBox sslCheck;
    /** "No proxy" box. */
    public final CheckBox dnsCheck;
    public final LinearLayout progressLayout;
    /** The "checking..." line inside progressLayout. */
    public final TextView statusText;
    /** The result line. */
    public final TextView resultText;
    public final Button checkButton;

    public HostCheckerViews(OpenVPNBase checkerDialog, Context context, View view, TextInputEditText addressInput, Spinner spinner,
                            TextInputEditText portInput, TextInputEditText timeoutInput, CheckBox sslCheck, CheckBox dnsCheck,
                            LinearLayout progressLayout, TextView statusText, TextView resultText, Button checkButton) {
        this.checkerDialog = checkerDialog;
        this.context = context;
        this.view = view;
        this.addressInput = addressInput;
        this.spinner = spinner;
        this.portInput = portInput;
        this.timeoutInput = timeoutInput;
        this.sslCheck = sslCheck;
        this.dnsCheck = dnsCheck;
        this.progressLayout = progressLayout;
        this.statusText = statusText;
        this.resultText = resultText;
        this.checkButton = checkButton;
    }
}
