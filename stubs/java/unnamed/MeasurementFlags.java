// Stand-in for gms measurement's flag names: plain library internal.
package unnamed;

public final class MeasurementFlags {
    public static final Object TRIGGERS_ENABLED = new Object();
}
