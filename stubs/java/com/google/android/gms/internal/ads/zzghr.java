// Stand-in for a Google Mobile Ads internal crypto exception.
package com.google.android.gms.internal.ads;

public class zzghr extends Exception {
    public zzghr() {
    }

    public zzghr(Throwable cause) {
        super(cause);
    }
}
