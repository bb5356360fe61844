// Stand-in for ExoPlayer's track-selection parameters base (renamed).
package unnamed;

public class BaseOptions {
    public BaseOptions() {
    }

    public BaseOptions(int kind) {
    }

    public void copyFrom(OptionsBuilder builder) {
    }
}
