package unnamed;

import android.content.Context;

import java.security.GeneralSecurityException;

/** Names the key of the app's private preference store. */
public final class KeyManager {
    public final Context context;
    private String keyAlias;

    public KeyManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void init() throws GeneralSecurityException {
        keyAlias = context.getPackageName() + "_secure_prefs";
    }

    public String getKeyAlias() {
        return keyAlias;
    }
}
