// Stand-in for a Dagger-supplied SDK service: plain library internal.
package unnamed;

public class SuppliedService {
}
