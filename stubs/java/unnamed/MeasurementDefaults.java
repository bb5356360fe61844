// Stand-in for a gms measurement defaults holder.
package unnamed;

import com.google.android.gms.internal.measurement.zzvr;

public final class MeasurementDefaults {
    public static zzvr VALUE;
}
