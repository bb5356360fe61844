// Stand-in for ML Kit's module check: the scanner is bundled with the app.
package unnamed;

public final class ScannerModules {
    public static boolean isBundled() {
        return true;
    }
}
