// Stand-in for a Google Mobile Ads service component.
package unnamed;

public final class ServiceComponent {
}
