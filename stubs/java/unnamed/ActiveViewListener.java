// Stand-in for the Google Mobile Ads active-view listener.
package unnamed;

public interface ActiveViewListener {
    void onActiveViewChanged(ActiveViewEvent event);
}
