// Stand-in for a media library's player controller: plain library internal.
package unnamed;

public class PlayerController {
    public void dispatch(PlayerCommand command) {
    }
}
