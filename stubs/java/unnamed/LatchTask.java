// Stand-in for datatransport's ForcedSender task holding its registry.
package unnamed;

public class LatchTask {
    public ForegroundRegistry registry;
}
