package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.net.Uri;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.material.navigation.NavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.CameraManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;
import unnamed.TextCodec;
import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class QrImportTest {
    @Rule public StandIn standIn = new StandIn();

    /** A PNG of a QR code holding the text, drawn by zxing core, with a quiet zone of white. */
    private static byte[] qrPng(String text, int size) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The basic client, started behind the licence check after the resource download. */
    private OpenVPNBasicClientActivity client() throws Exception {
        StandIn.downloadResources();
        return Robolectric.buildActivity(OpenVPNBasicClientActivity.class).setup().get();
    }

    /** The drawer's "import from image" item, then the picked image handed back as the picker would. */
    private void importImage(OpenVPNBasicClientActivity client, byte[] png) {
        MenuItem item = ((NavigationView) client.findViewById(R.id.navigationView)).getMenu().findItem(R.id.nav_import_image);
        client.onNavigationItemSelected(item);
        Intent pick = shadowOf(client).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/" + png.length);
        shadowOf(client.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png));
        shadowOf(client).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void configFromQrImageIsImported() throws Exception {
        OpenVPNBasicClientActivity client = client();
        String config = "{\"type\":\"payload\",\"qr_expiration\":\"2099-12-31 23:59:59\",\"custom_payload\":\"GET / HTTP/1.1[crlf][crlf]\"}";
        importImage(client, qrPng(TextCodec.encode(config), 300));
        assertEquals("Successfully imported payload!", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = AppHelper.getPreferences(client);
        assertEquals("GET / HTTP/1.1[crlf][crlf]", prefs.getString("custom_payload", ""));

        // An image without a code is refused.
        importImage(client, blankPng());
        assertEquals("No QR code found in the image!", ShadowToast.getTextOfLatestToast());
    }

    private static byte[] blankPng() throws Exception {
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The drawer's "scan QR code" item; the capture screen's intent it started. */
    private static Intent scan(OpenVPNBasicClientActivity client) {
        client.onNavigationItemSelected(((NavigationView) client.findViewById(R.id.navigationView)).getMenu().findItem(R.id.nav_scan_qr));
        return shadowOf(client).getNextStartedActivityForResult().intent;
    }

    @Test
    public void drawerScanReadsTheCodeFromTheCameraAndImportsIt() throws Exception {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The drawer's scan item starts the portrait capture screen.
        OpenVPNBasicClientActivity client = client();
        Intent scan = scan(client);
        assertEquals(PortraitCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Without its beep, whose sound file Robolectric cannot close on this JDK.
        Intent noBeep = new Intent(scan).putExtra(Intents.Scan.BEEP_ENABLED, false);
        PortraitCaptureActivity capture = Robolectric.buildActivity(PortraitCaptureActivity.class, noBeep).setup().get();
        int id = capture.getResources().getIdentifier("zxing_barcode_scanner", "id", capture.getPackageName());
        BarcodeView view = ((DecoratedBarcodeView) capture.findViewById(id)).getBarcodeView();
        Method manager = CameraInstance.class.getDeclaredMethod("getCameraManager");
        manager.setAccessible(true);
        CameraManager camera = (CameraManager) manager.invoke(view.getCameraInstance());
        StandIn.await(camera::isOpen);
        // The preview surface appears (Robolectric has no compositor to say so).
        SurfaceView surface = (SurfaceView) ((ViewGroup) view).getChildAt(0);
        StandIn.await(() -> {
            for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(surface.getHolder());
                callback.surfaceChanged(surface.getHolder(), 0, surface.getWidth(), surface.getHeight());
            }
            return view.isPreviewActive();
        });

        // One camera frame (NV21: its luminance plane) showing the code in the middle.
        String code = TextCodec.encode("{\"type\":\"payload\",\"qr_expiration\":\"1111-11-11 11:11:11\"}");
        Camera.Size size = camera.getCamera().getParameters().getPreviewSize();
        int side = Math.min(size.width, size.height) * 5 / 8;
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 0xFF);
        int left = (size.width - side) / 2, top = (size.height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) if (matrix.get(x, y)) frame[(top + y) * size.width + left + x] = 0;
        }
        for (int i = 0; i < 5 && !capture.isFinishing(); i++) {
            shadowOf(camera.getCamera()).invokePreviewCallback(frame);
            StandIn.poll(capture::isFinishing);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals(code, shadowOf(capture).getResultIntent().getStringExtra("SCAN_RESULT"));

        // The scanned text is imported; an expired code is refused and a cancelled scan imports nothing.
        shadowOf(client).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        assertEquals("Successfully imported payload!", ShadowToast.getTextOfLatestToast());
        String expired = TextCodec.encode("{\"type\":\"old\",\"qr_expiration\":\"2020-01-01 00:00:00\"}");
        shadowOf(client).receiveResult(scan(client), Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", expired));
        assertEquals("Failed to import, expired content!", ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        shadowOf(client).receiveResult(scan(client), Activity.RESULT_CANCELED, null);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("payload", AppHelper.getPreferences(client).getString("type", ""));
    }

    @Test
    public void expiredOrMalformedCodesAreRefused() throws Exception {
        Activity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        SharedPreferences prefs = AppHelper.getPreferences(activity);
        String[][] cases = {
                {TextCodec.encode("{\"type\":\"forever\",\"qr_expiration\":\"1111-11-11 11:11:11\"}"), "Successfully imported forever!"},
                {TextCodec.encode("{\"type\":\"old\",\"qr_expiration\":\"2020-01-01 00:00:00\"}"), "Failed to import, expired content!"},
                {TextCodec.encode("{\"type\":\"nodate\"}"), "Failed to import, missing expiration!"},
                {TextCodec.encode("not json"), "Failed to import, corrupted JSON!"},
                {"{\"type\":\"plain\",\"qr_expiration\":\"2099-12-31 23:59:59\"}", "Failed to import, invalid data!"},
        };
        for (String[] c : cases) {
            AppHelper.importConfig(activity, c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // Only the never-expiring code was stored: the refused ones left its keys alone.
        assertEquals("forever", prefs.getString("type", ""));
        assertEquals("1111-11-11 11:11:11", prefs.getString("qr_expiration", ""));
    }
}
