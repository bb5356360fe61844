// Stand-in for zxing-android-embedded's holder of a BarcodeView.
package unnamed;

public class ScannerHolder {
    public Object barcodeView;
}
