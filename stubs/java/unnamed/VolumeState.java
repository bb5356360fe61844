// Stand-in for the OM SDK device volume state (renamed): plain library internal.
package unnamed;

public class VolumeState {
    public float volume;
    public SessionRegistry registry;
}
