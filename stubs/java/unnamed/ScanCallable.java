// Stand-in for ML Kit's barcode scan: hands the image to zxing core (loaded by name), which decodes the QR code.
package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

public final class ScanCallable implements Callable {
    public final int kind;
    public final ScannerDetector detector;
    public final ScanImage image;

    public ScanCallable(int kind, ScannerDetector detector, ScanImage image) {
        this.kind = kind;
        this.detector = detector;
        this.image = image;
    }

    @Override
    public Object call() throws Exception {
        Bitmap bitmap = image.bitmap;
        int[] pixels = new int[image.width * image.height];
        bitmap.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height);
        ClassLoader loader = ScanCallable.class.getClassLoader();
        Class source = Class.forName("com.google.zxing.RGBLuminanceSource", true, loader);
        Class binarizer = Class.forName("com.google.zxing.common.HybridBinarizer", true, loader);
        Class luminance = Class.forName("com.google.zxing.LuminanceSource", true, loader);
        Class bitmapClass = Class.forName("com.google.zxing.BinaryBitmap", true, loader);
        Class binarizerBase = Class.forName("com.google.zxing.Binarizer", true, loader);
        Object lum = source.getConstructor(int.class, int.class, int[].class).newInstance(image.width, image.height, pixels);
        Object bin = binarizer.getConstructor(luminance).newInstance(lum);
        Object binary = bitmapClass.getConstructor(binarizerBase).newInstance(bin);
        Object reader = Class.forName("com.google.zxing.MultiFormatReader", true, loader).getConstructor().newInstance();
        Object result = reader.getClass().getMethod("decode", bitmapClass).invoke(reader, binary);
        return result.getClass().getMethod("getText").invoke(result);
    }
}
