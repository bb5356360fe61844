// Stand-in for Google Mobile Ads' shaded ExoPlayer media-source event relay.
package unnamed;

public class MediaEventRelay {
    public Host host;

    public static class Host {
        public Player player;
    }

    public static class Player {
        public EventCollector collector;
    }
}
