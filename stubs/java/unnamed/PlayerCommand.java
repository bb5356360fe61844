// Stand-in for a media library's player command: plain library internal.
package unnamed;

public class PlayerCommand {
    public final int kind;

    public PlayerCommand(int kind) {
        this.kind = kind;
    }
}
