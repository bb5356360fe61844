// Stand-in for the Firebase Crashlytics report BinaryImage base (obfuscated).
package unnamed;

public abstract class BinaryImageBase {
}
