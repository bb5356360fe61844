// Stand-in for the Firebase Crashlytics report BinaryImage base.
package unnamed;

public abstract class BinaryImageBase {
}
