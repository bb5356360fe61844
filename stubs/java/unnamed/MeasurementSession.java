// Stand-in for an OM SDK measurement session (renamed): plain library internal.
package unnamed;

public class MeasurementSession {
    public VolumeState volumeState;
}
