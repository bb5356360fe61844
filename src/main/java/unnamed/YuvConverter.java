/*
 * Converts an ImageData bitmap into a direct ByteBuffer that holds a full-size luma plane followed
 * by chroma interleaved at half resolution in each direction. Only the bitmap case returns a
 * buffer; every other case ends in a throw.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.os.Build;

import com.google.mlkit.common.MlKitException;

import java.nio.ByteBuffer;

public abstract class YuvConverter {
  public static ByteBuffer toYuvBuffer(ImageData imageData) {
    switch (imageData.format) {
      case ImageFormat.NV21:
        NullChecks.checkNotNull(null);
        throw null;
      case ImageFormat.YV12:
        NullChecks.checkNotNull(null);
        throw null;
      case ImageFormat.YUV_420_888:
        NullChecks.checkNotNull(null);
        throw null;
      case -1: // bitmap input
        Bitmap bitmap = imageData.bitmap;
        NullChecks.checkNotNull(bitmap);
        // Hardware bitmaps can't be read with getPixels, so they are first copied to ARGB_8888.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
          bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, bitmap.isMutable());
        }
        int inputWidth = bitmap.getWidth();
        int inputHeight = bitmap.getHeight();
        int[] pixels = new int[inputWidth * inputHeight];
        bitmap.getPixels(pixels, 0, inputWidth, 0, 0, inputWidth, inputHeight);

        // Rounding up keeps a chroma sample for odd sizes: a 5x3 image gets 3x2 chroma, so the
        // buffer holds 15 + 12 = 27 bytes.
        int uvPlaneWidth = (int) Math.ceil(inputWidth / 2.0);
        int uvPlaneHeight = (int) Math.ceil(inputHeight / 2.0);

        int ySize = inputWidth * inputHeight;
        ByteBuffer yuvBuffer =
            ByteBuffer.allocateDirect(ySize + 2 * (uvPlaneWidth * uvPlaneHeight));

        int yIndex = 0;
        int uvIndex = ySize;
        int width = 0;
        for (int height = 0; height < inputHeight; height++) {
          for (int i = 0; i < inputWidth; i++, width++) {
            int red = ((pixels[width] >> 16) & 0xff);
            int green = ((pixels[width] >> 8) & 0xff);
            int blue = ((pixels[width]) & 0xff);
            // Integer BT.601 studio-range luma: white (255,255,255) gives (56100+128)>>8 = 219,
            // plus 16 = 235, and black gives 16.
            int y = (66 * red + 129 * green + 25 * blue + 128) >> 8;
            // Absolute puts leave the buffer's position at 0, so the caller reads from the start.
            yuvBuffer.put(yIndex++, (byte) Math.min((y + 16), 255));

            // Subsample from 4:4:4 -> 4:2:0
            if (width % 2 == 0 && height % 2 == 0) {
              int u = (-38 * red - 74 * green + 112 * blue + 128) >> 8;
              int v = (112 * red - 94 * green - 18 * blue + 128) >> 8;

              // Chroma is interleaved V first, then U
              yuvBuffer.put(uvIndex++, (byte) Math.min((v + 128), 255));
              yuvBuffer.put(uvIndex++, (byte) Math.min((u + 128), 255));
            }
          }
        }
        return yuvBuffer;
      default:
        // sneakyThrow lets MlKitException escape without a throws clause on this method; the outer
        // throw is never reached.
        throw sneakyThrow(new MlKitException("Unsupported image format", 13));
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
