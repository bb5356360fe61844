package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;

/** Opens the app's private preference store (the licence, settings and state keys). */
public final class EncryptedPrefs {
    private EncryptedPrefs() {}

    public static SharedPreferences open(Context context, String keyAlias) throws GeneralSecurityException, IOException {
        if (keyAlias == null) throw new GeneralSecurityException("no key");
        return context.getSharedPreferences(keyAlias, Context.MODE_PRIVATE);
    }
}
