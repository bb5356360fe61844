// Stand-in for a gms measurement internal storage exception.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class zzsk extends IOException {
    public zzsk(String message) {
        super(message);
    }
}
