// Stand-in for a media library's player host: plain library internal.
package unnamed;

public class PlayerHost {
}
