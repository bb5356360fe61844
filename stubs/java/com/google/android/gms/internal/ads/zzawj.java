// Stand-in for a Google Mobile Ads internal VM exception.
package com.google.android.gms.internal.ads;

public class zzawj extends RuntimeException {
}
