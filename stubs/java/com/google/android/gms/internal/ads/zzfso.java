// Stand-in for Google Mobile Ads' preload failure.
package com.google.android.gms.internal.ads;

public class zzfso extends Exception {
    public int s;
}
