package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

/** "No proxy" hides the proxy fields; unchecked shows them again. */
public final class NoProxyToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final LinearLayout proxyWrapper;
    public final TextInputEditText proxyInput;

    public NoProxyToggleListener(LinearLayout proxyWrapper, TextInputEditText proxyInput) {
        this.proxyWrapper = proxyWrapper;
        this.proxyInput = proxyInput;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        proxyWrapper.setVisibility(checked ? View.GONE : View.VISIBLE);
        proxyInput.setEnabled(!checked);
    }
}
