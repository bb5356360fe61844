// Stand-in for material DrawableWithAnimatedVisibilityChange (not in material 1.2.1): plain library internal.
package unnamed;

public interface IndicatorDrawable {
    boolean setVisibleState(boolean visible, boolean restart, boolean animate);
}
