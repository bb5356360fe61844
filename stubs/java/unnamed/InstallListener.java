// Stand-in for Play Core's install-state listener: plain library internal.
package unnamed;

public class InstallListener {
    public UpdateSession session;
}
