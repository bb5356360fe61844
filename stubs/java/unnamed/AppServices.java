// Stand-in for Google Mobile Ads' service singleton.
package unnamed;

public final class AppServices {
    public static final AppServices INSTANCE = new AppServices();
    public final ServiceComponent component = new ServiceComponent();
}
