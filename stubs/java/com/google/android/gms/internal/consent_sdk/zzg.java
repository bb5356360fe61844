// Stand-in for a UMP internal consent form.
package com.google.android.gms.internal.consent_sdk;

public class zzg {
    public void a() {
    }
}
