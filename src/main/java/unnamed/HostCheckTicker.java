package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import app.AppHelper;
import app.OpenVPNBase;

/**
 * One host check: sends the chosen request method for the host, directly or through the given
 * HTTP proxy, and shows the reply's status line and headers.
 */
public final class HostCheckTicker extends HostCheckerViews {
    public HostCheckTicker(OpenVPNBase base, Context context, View view, TextInputEditText host, Spinner method,
                           TextInputEditText proxy, TextInputEditText proxyPort, CheckBox autoRecheckIp, CheckBox noProxy,
                           LinearLayout loader, TextView statusText, TextView resultText, Button button) {
        super(base, context, view, host, method, proxy, proxyPort, autoRecheckIp, noProxy, loader, statusText, resultText, button);
        BackgroundWork.add(this);
        checkerDialog.hostCheckerActive = true;
        checkButton.setEnabled(false);
        new ConnectionUiUpdater(this, 0).run();
    }

    private static String text(TextInputEditText input) {
        return input.getText() == null ? "" : input.getText().toString().trim();
    }

    @Override
    public Object work() {
        String host = text(addressInput).replaceFirst("^https?://", "");
        if (host.isEmpty()) return "Enter a host to check";
        String method = spinner.getSelectedItem() == null ? "GET" : spinner.getSelectedItem().toString();
        boolean direct = dnsCheck.isChecked();
        String target = host.contains(":") ? host : host + (method.equals("CONNECT") ? ":443" : ":80");
        String connectHost = direct ? target.substring(0, target.lastIndexOf(':')) : text(portInput);
        int connectPort;
        try {
            connectPort = Integer.parseInt(direct ? target.substring(target.lastIndexOf(':') + 1) : text(timeoutInput));
        } catch (NumberFormatException e) {
            return "Invalid port";
        }
        String path = method.equals("CONNECT") ? target : (direct ? "/" : "http://" + host + "/");
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(connectHost, connectPort), 8000);
            socket.setSoTimeout(8000);
            OutputStream out = socket.getOutputStream();
            out.write((method + " " + path + " HTTP/1.1\r\nHost: " + host + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            StringBuilder head = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null && !line.isEmpty() && head.length() < 2000) head.append(line).append('\n');
            return head.length() == 0 ? "No response" : head.toString().trim();
        } catch (Exception e) {
            return "Failed: " + e.getMessage();
        }
    }

    @Override
    public void onResult(Object result) {
        checkerDialog.hostCheckerActive = false;
        if (dirty) return;
        progressLayout.setVisibility(View.GONE);
        resultText.setVisibility(View.VISIBLE);
        String ip = sslCheck.isChecked() ? "\nDevice IP " + AppHelper.getLocalIpAddress() : "";
        resultText.setText(String.valueOf(result) + ip);
        checkButton.setEnabled(true);
    }
}
