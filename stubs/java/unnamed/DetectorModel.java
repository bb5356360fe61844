// Stand-in for ML Kit's barcode detector model (the zxing reader here).
package unnamed;

public final class DetectorModel {
}
