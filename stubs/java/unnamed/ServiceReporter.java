// Stand-in for a Dagger-bound SDK type: plain library internal.
package unnamed;

public class ServiceReporter {
}
