// Stand-in for a Google Mobile Ads internal (obfuscated): invalid protocol buffer exception.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zziet extends IOException {
}
