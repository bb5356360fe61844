/*
 * Runnable that calls a() on the consent form it was given when it runs.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzg;

public final class ConsentTask implements Runnable {
    public final int kind;
    public final zzg consentForm;

    public ConsentTask(ConsentOwner consentOwner, zzg consentForm, int kind) {
        this.kind = kind;
        this.consentForm = consentForm;
    }

    @Override
    public final void run() {
        // Kind 0 and every other kind reach the same call, so kind does not change the outcome.
        switch (this.kind) {
            case 0: {
                this.consentForm.a();
                StatusEntry statusEntry = ConsentStatus.defaultEntry;
                return;
            }
            default: {
                this.consentForm.a();
                StatusEntry statusEntry = ConsentStatus.defaultEntry;
                return;
            }
        }
    }

}
