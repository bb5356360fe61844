/*
 * Barcode capture screen reusing the scanner library's CaptureActivity without changes.
 */
package app;

import com.journeyapps.barcodescanner.CaptureActivity;

public class PortraitCaptureActivity extends CaptureActivity {
}
