package unnamed;

public final class StatusMapping {
    /**
     * The second and third arguments are ignored; only major, minor and patch are kept.
     */
    public StatusMapping(int major, int mmajor, int mminor, int minor, int patch) {
        versionMajor = major;
        versionMinor = minor;
        versionPatch = patch;
    }

    public final int versionMajor;
    public final int versionMinor;
    public final int versionPatch;
}
