// Stand-in for a gms measurement internal class.
package com.google.android.gms.internal.measurement;

public class zzvr {
}
