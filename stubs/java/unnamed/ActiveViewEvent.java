// Stand-in for the Google Mobile Ads active-view event.
package unnamed;

public class ActiveViewEvent {
    public boolean visible;
}
