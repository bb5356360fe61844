// Stand-in for the Google Mobile Ads component registry.
package unnamed;

public final class Components {
    public static final Components instance = new Components();
    public final DefaultSettings settings = new DefaultSettings();
}
