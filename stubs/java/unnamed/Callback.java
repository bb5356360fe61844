// Stand-in for androidx.profileinstaller's DiagnosticsCallback as the shrinker merged it: told when an asset is compressed.
package unnamed;

public interface Callback {
    void run();
}
