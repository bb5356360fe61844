// Stand-in for the Google Mobile Ads active-view state.
package unnamed;

public class ActiveViewState {
    public boolean visible;
    public long timestamp;
    public ActiveViewEvent event;
}
