package app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackgroundTask2;
import unnamed.SpeedTestHintHandler;
import xyz.eutvpn.app.R;

/**
 * Shows the web page named by the web_url extra under the web_title extra (server status, leaderboard). With an
 * empty web_url, the "data" extra names the page ("page") and the query parameters (its other keys); that page (the
 * speed test) has a menu item that picks another host (SpeedtestHostActivity), whose name, type and code replace the
 * page's and reload it.
 */
public class WebscreenActivity extends AppCompatActivity {
    public android.content.SharedPreferences prefs;
    public WebView webView;
    public ProgressBar progressBar;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        setContentView(R.layout.activity_webscreen);
        toolbar = findViewById(R.id.toolbar);
        String title = getIntent().getStringExtra(getString(R.string.web_title));
        toolbar.setTitle(title != null ? title : "");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        String url = pageUrl();
        if (url.isEmpty()) {
            AppHelper.showToastIfResumed(this, getString(R.string.an_error_occurred));
            return;
        }
        webView.loadUrl(url);
    }

    /** The address to show: web_url, or else the page and parameters of the data extra. */
    public final String pageUrl() {
        String url = getIntent().getStringExtra(getString(R.string.web_url));
        String data = getIntent().getStringExtra("data");
        if ((url == null || url.isEmpty()) && data != null) {
            try {
                JSONObject json = new JSONObject(data);
                Uri.Builder builder = Uri.parse(json.optString("page")).buildUpon();
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (!key.equals("page")) {
                        builder.appendQueryParameter(key, Uri.decode(String.valueOf(json.get(key))));
                    }
                }
                url = json.optString("page").isEmpty() ? "" : builder.build().toString();
            } catch (JSONException e) {
                url = "";
            }
        }
        return url != null ? url : "";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getIntent().getStringExtra("data") == null) {
            return false;
        }
        getMenuInflater().inflate(R.menu.speedtest_menu, menu);
        // The hint points at the item once its view is laid out.
        toolbar.post(() -> new BackgroundTask2(4, new SpeedTestHintHandler(this), findViewById(R.id.menu_speedtest_host)).run());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_speedtest_host) {
            startActivityForResult(new Intent(this, SpeedtestHostActivity.class).putExtra("data", getIntent().getStringExtra("data")), 1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (resultCode != RESULT_OK || result == null) {
            return;
        }
        try {
            JSONObject server = new JSONObject(result.getStringExtra("data"));
            JSONObject data = new JSONObject(getIntent().getStringExtra("data"));
            data.put("server", Uri.encode(server.getString("name")));
            data.put("type", Uri.encode(server.getString("type")));
            data.put("code", Uri.encode(server.getString("code")));
            data.put("flag", Uri.encode(AppHelper.getFlagEmoji(server.getString("code"))));
            getIntent().putExtra("data", data.toString());
            webView.loadUrl(pageUrl());
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
