// Stand-in for a Google Mobile Ads internal exception (click signal failure).
package com.google.android.gms.internal.ads;

public class zzbaq extends Exception {
    public zzbaq() {
    }
}
