// Stand-in for a Google Mobile Ads loader and its event queue.
package unnamed;

public class AdLoader {
    public AdLoader owner;
    public EventQueue eventQueue;
}
