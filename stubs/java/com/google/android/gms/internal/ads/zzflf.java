// Stand-in for a Google Mobile Ads internal adapter exception.
package com.google.android.gms.internal.ads;

public class zzflf extends Exception {
}
