/*
 * Packs one deferred action into a Runnable: kind picks the branch in run, target is the object
 * acted on and arg the one value it needs, each cast to the type that branch expects. Branches
 * cover future and result delivery, running work before a release, storing a fetched location,
 * building a barcode scan result intent, lifecycle observer registration and one-shot value
 * delivery. Others handle several activity UI updates, crash metadata writes, thread setup before
 * a command, reading a stored app-check token, purchase price display and a local SSL accept loop.
 * A target or arg of another type than its branch expects fails with a ClassCastException when
 * run.
 */
package unnamed;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.AppHelper;
import app.ConnectionSummaryActivity;
import app.MainActivity;
import app.OpenVPNBasicClientActivity;
import app.OpenVPNExpertClientActivity;
import app.RemoveAdsUnlockPro;
import app.SSLService;

import com.android.billingclient.api.Purchase;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.util.concurrent.ListenableFuture;
import com.hcaptcha.sdk.HCaptchaException;
import com.google.zxing.ResultMetadataType;
import com.journeyapps.barcodescanner.CaptureActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicMarkableReference;

import net.openvpn.openvpn.OpenVPNService;

import org.json.JSONObject;

import xyz.eutvpn.app.R;

/**
 * Runs one of several deferred actions, selected by {@link #kind}, on a target with one argument.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch taken by run; set once by a constructor.
     */
    public final int kind;
    /**
     * target and arg are held as Object and only cast in run, so the caller must pair them with a
     * kind whose branch expects exactly those types.
     */
    public final Object target;
    public final Object arg;

    /**
     * Always builds a kind 0 runnable that hands the future to the handler; the tag argument is
     * not stored.
     */
    public DispatchRunnable(ResultHandler target, int tag, ListenableFuture arg) {
        this.kind = 0;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Each branch returns after its own work, and every kind outside 0 to 28, negative ones
     * included, lands in the default SSL branch.
     */
    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((ResultHandler) obj).handleFuture((ListenableFuture) this.arg);
                return;
            case 1:
                ((ResultHandler) obj).handleResult((Result) this.arg);
                return;
            case 2: {
                ReleaseHandle svc = (ReleaseHandle) obj;
                Runnable runnable = (Runnable) this.arg;
                // The finally releases the handle even when the wrapped runnable throws, so each
                // run ends with one release.
                try {
                    runnable.run();
                } finally {
                    svc.release();
                }
                return;
            }
            case 3: {
                ActivityHelper activity = (ActivityHelper) obj;
                // Any exception while fetching or reading the location is swallowed and leaves the
                // stored coordinates untouched; both floats go into one editor and one apply.
                try {
                    JSONObject geo = AppHelper.fetchGeoLocation();
                    float lat = (float) geo.getDouble("lat");
                    float lon = (float) geo.getDouble("lon");
                    AppHelper.getPreferences(activity).edit().putFloat("PKEY_47", lat).putFloat("PKEY_48", lon).apply();
                } catch (Exception e) {
                } finally {
                    // The follow-up is posted to the main thread whether or not the lookup
                    // succeeded, so a caller waiting on it still gets called back; a null arg
                    // skips the post.
                    Object followUp = this.arg;
                    if (followUp != null) {
                        new Handler(Looper.getMainLooper()).post((Runnable) followUp);
                    }
                }
                return;
            }
            case 4: {
                CaptureActivityResultHandler outer = (CaptureActivityResultHandler) obj;
                ItemLabel item = (ItemLabel) this.arg;
                TextLabel rawResult = item.label;
                ScanSession session = (ScanSession) outer.scanner;
                CaptureActivity activity = session.activity;
                String barcodeImagePath = null;
                // Only when the session asked for an image is the frame saved. The YUV bytes are
                // compressed to JPEG at quality 90, then decoded with inSampleSize 2 so each side
                // is halved (a 1280x720 frame becomes 640x360), rotated if needed, and written at
                // full JPEG quality to a temp file in the cache directory.
                if (session.wantImage) {
                    ItemMeta sr = item.meta;
                    ImageData imageData = sr.image;
                    int rotation = sr.rotation;
                    Rect rect = new Rect(0, 0, imageData.width, imageData.height);
                    YuvImage yuvImage = new YuvImage(imageData.bytes, sr.format, imageData.width, imageData.height, null);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream);
                    byte[] data = byteArrayOutputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    // A rotation of 0 keeps the decoded bitmap and skips the extra rotated copy.
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation); // rotation is a degrees value
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    }
                    try {
                        File bitmapFile = File.createTempFile("barcodeimage", ".jpg", activity.getCacheDir());
                        FileOutputStream stream = new FileOutputStream(bitmapFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.close();
                        barcodeImagePath = bitmapFile.getAbsolutePath();
                    } catch (IOException e) {
                        // After a failed write the path stays null, so the image extra is left off
                        // below but the scan result is still returned.
                        Log.w("sr", "Unable to create temporary file and store bitmap! " + e);
                    }
                }
                // Text and format are always added; raw bytes go in only when non-empty, and each
                // metadata entry and the image path only when present.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent.putExtra("SCAN_RESULT", rawResult.text);
                intent.putExtra("SCAN_RESULT_FORMAT", rawResult.format.toString());
                byte[] rawBytes = rawResult.rawBytes;
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map metadata = rawResult.metadata;
                if (metadata != null) {
                    if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(ResultMetadataType.UPC_EAN_EXTENSION).toString());
                    }
                    Number orientation = (Number) metadata.get(ResultMetadataType.ORIENTATION);
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                    }
                    String ec = (String) metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (ec != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ec);
                    }
                    @SuppressWarnings("unchecked")
                    Iterable<byte[]> byteSegments = (Iterable<byte[]>) metadata.get(ResultMetadataType.BYTE_SEGMENTS);
                    if (byteSegments != null) {
                        int index = 0;
                        // Byte segments become numbered extras counted from 0, so two segments
                        // give SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                        for (byte[] byteSegment : byteSegments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + index, byteSegment);
                            index++;
                        }
                    }
                }
                if (barcodeImagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", barcodeImagePath);
                }
                // The result is set on the capture activity before the session finishes, so it is
                // in place when the activity closes.
                activity.setResult(Activity.RESULT_OK, intent);
                session.finish();
                return;
            }
            case 5: {
                LifecycleHost vTarget = (LifecycleHost) obj;
                ObserverCallback callback = (ObserverCallback) this.arg;
                // The observer is built from the callback and the host itself, so the callback can
                // reach the host whose lifecycle it watches.
                vTarget.getLifecycle().addObserver(new LifecycleObserverAdapter(0, callback, vTarget));
                return;
            }
            case 6: {
                DeferredProvider deferredProvider = (DeferredProvider) obj;
                ValueProvider listener = (ValueProvider) this.arg;
                // The value may be provided only once. The first call takes and clears the pending
                // receiver and stores the value, all under the provider's lock. Any later call
                // finds value no longer EMPTY and reaches Checks.fail.
                if (deferredProvider.value == DeferredProvider.EMPTY) {
                    Receiver provider;
                    synchronized (deferredProvider) {
                        provider = deferredProvider.pending;
                        deferredProvider.pending = null;
                        deferredProvider.value = listener;
                    }
                    // Delivered outside of the synchronized block
                    provider.deliver(listener);
                } else {
                    Checks.fail("provide() can be called only once.");
                }
                return;
            }
            case 7: {
                Accumulator accumulator = (Accumulator) obj;
                ValueProvider valueProvider = (ValueProvider) this.arg;
                // Under the accumulator's lock, a null items list means values aren't being
                // collected yet, so the provider is queued in pending. Otherwise it is resolved at
                // once with get and its value added.
                synchronized (accumulator) {
                    if (accumulator.items == null) {
                        accumulator.pending.add(valueProvider);
                    } else {
                        accumulator.items.add(valueProvider.get());
                    }
                }
                return;
            }
            case 8: {
                ConnectionSummaryActivity outerRef = (ConnectionSummaryActivity) obj;
                int[] counter = (int[]) this.arg;
                // counter is a one-element array shared across runs, so each run bumps the same
                // count. The disconnect, toast and loader-to-button swap happen on the run that
                // brings it to 3 (the third run when it starts at 0) and on every run after.
                if (++counter[0] >= 3) {
                    AppHelper.disconnectVpn(outerRef, false);
                    AppHelper.showToastIfResumed(outerRef, outerRef.getString(R.string.disconnected));
                    outerRef.loader.setVisibility(View.GONE);
                    outerRef.closeButton.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 9: {
                com.google.firebase.crashlytics.internal.common.a outerClass = (com.google.firebase.crashlytics.internal.common.a) obj;
                String userId = (String) this.arg;
                outerClass.c(userId, Boolean.FALSE);
                return;
            }
            case 10: {
                com.google.firebase.crashlytics.internal.common.d crashlytics = (com.google.firebase.crashlytics.internal.common.d) obj;
                String appIdentifier = (String) this.arg;
                MetadataStore metadata = crashlytics.g.d;
                String value = StringSanitizer.sanitize(1024, appIdentifier);
                AtomicMarkableReference reference = (AtomicMarkableReference) metadata.reference;
                // Under the reference's lock, an unchanged value returns with no write. A new
                // value is stored with its mark set to true, and only after the lock is released
                // is a write task queued on the background executor.
                synchronized (reference) {
                    if (Objects.equals(value, (String) reference.getReference())) {
                        return;
                    }
                    reference.set(value, true);
                }
                TaskExecutor backgroundExecutor = (TaskExecutor) ((ExecutorHolder) metadata.holder).executor;
                Runnable writeTask = new Task(2, metadata);
                backgroundExecutor.submit(writeTask);
                return;
            }
            case 11: {
                PriorityThreadFactory factory = (PriorityThreadFactory) obj;
                Runnable command = (Runnable) this.arg;
                // Priority and the StrictMode policy are applied to the thread executing this
                // runnable before the command starts, so the command runs under them; a null
                // policy leaves the thread's current policy as it was.
                android.os.Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy policy = factory.policy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                command.run();
                return;
            }
            case 12: {
                AppCheckRetriever retriever = (AppCheckRetriever) obj;
                TaskCompletion completion = (TaskCompletion) this.arg;
                StorageHelper storageHelper = retriever.helper;
                String logTag = StorageHelper.LOG.tag;
                LazyValue tokenStore = storageHelper.tokenStore;
                String encodedStoredTokenType = ((SharedPreferences) tokenStore.get())
                        .getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                String encodedStoredTokenValue = ((SharedPreferences) tokenStore.get())
                        .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                storedToken: {
                    // The stored token is examined only when both preference entries exist; with
                    // either one missing, control falls straight through to the null result.
                    if (encodedStoredTokenType != null && encodedStoredTokenValue != null) {
                        try {
                            // Type strings map to codes: DEFAULT_APP_CHECK_TOKEN gives 1,
                            // UNKNOWN_APP_CHECK_TOKEN keeps 2, and any other string is handed to
                            // Errors.illegalArgument and gives 0.
                            int tokenType = 2;
                            if (encodedStoredTokenType != null) {
                                if (encodedStoredTokenType.equals("DEFAULT_APP_CHECK_TOKEN")) {
                                    tokenType = 1;
                                } else if (!encodedStoredTokenType.equals("UNKNOWN_APP_CHECK_TOKEN")) {
                                    Errors.illegalArgument("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType."
                                            .concat(encodedStoredTokenType));
                                    tokenType = 0;
                                }
                            } else {
                                Nulls.nullPointer("Name is null");
                                tokenType = 0;
                            }
                            int ordinal = EnumHelper.ordinal(tokenType);
                            if (ordinal == 0) {
                                TokenParser.parseDefaultToken(encodedStoredTokenValue);
                                break storedToken;
                            }
                            if (ordinal == 1) {
                                TokenParser.parseUnknownToken(encodedStoredTokenValue);
                                break storedToken;
                            }
                        } catch (IllegalArgumentException e) {
                            // The log line includes the stored type string, and both the token and
                            // its type are removed in one apply, so a later read finds neither.
                            Log.e(logTag, "Failed to parse TokenType of stored token  with type [" + encodedStoredTokenType
                                    + "] with exception: " + e.getMessage(), null);
                            // The stored token can't be read, so it is cleared.
                            ((SharedPreferences) tokenStore.get()).edit()
                                    .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                                    .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                            break storedToken;
                        }
                        Log.e(logTag, "Reached unreachable section in #retrieveAppCheckToken()", null);
                    }
                }
                // Every path through the block ends here with a null result; only an exception
                // other than IllegalArgumentException would skip it.
                completion.setResult(null);
                return;
            }
            case 13: {
                Callable call = (Callable) target;
                SettableFutureBase completer = (CallbackFuture) ((FutureWrapper) arg).future;
                // The callable's return value or its thrown exception is passed to the future, so
                // whoever waits on it sees one outcome either way.
                try {
                    completer.set(call.call());
                } catch (Exception err) {
                    completer.setException(err);
                }
                return;
            }
            case 14:
                ((IntentHandler) obj).handle((Intent) this.arg);
                return;
            case 15: {
                JSObject jsObject = (JSObject) obj;
                String message = (String) this.arg;
                jsObject.delegate.postMessage(message);
                return;
            }
            case 16: {
                WebViewHolder hcaptchaState = (WebViewHolder) target;
                Uri hcEmbeddedUrl = (Uri) arg;
                CaptchaBridge ac = hcaptchaState.bridge;
                WebView webView = (CaptchaWebView) ac.webView;
                // Both JavaScript interfaces are detached from the WebView before the listener is
                // told of the failure, which carries code 10 and the requested URL.
                webView.removeJavascriptInterface("JSInterface");
                webView.removeJavascriptInterface("JSDI");
                ((CaptchaListener) ac.listener).onFailure(new HCaptchaException(10,
                        "Insecure resource " + hcEmbeddedUrl +
                                " requested"));
                return;
            }
            case 17: {
                ValueSupplier supplier = (ValueSupplier) target;
                TaskCompletion completion = (TaskCompletion) arg;
                // The supplier's value completes the task on success; any exception it throws
                // completes the task with that exception.
                try {
                    completion.setResult(supplier.value());
                } catch (Exception e) {
                    completion.setException(e);
                }
                return;
            }
            case 18: {
                JobService jobService = (JobInfoSchedulerService) obj;
                JobParameters params = (JobParameters) this.arg;
                // Passing false as wantsReschedule tells the job scheduler the work is finished
                // and should not be rescheduled.
                jobService.jobFinished(params, false);
                return;
            }
            case 19: {
                MainActivity mainActivity = (MainActivity) obj;
                TextView reconnectAssistanceView = (TextView) this.arg;
                // The view is made visible before the slide-in animation starts, so the animation
                // is shown rather than played on a hidden view.
                reconnectAssistanceView.setVisibility(View.VISIBLE);
                reconnectAssistanceView.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.slide_in_left));
                return;
            }
            case 20: {
                ActivityHelper outerInstance = (ActivityHelper) obj;
                ConnectionHelper helper = (ConnectionHelper) this.arg;
                helper.startListeners(outerInstance);
                return;
            }
            case 21: {
                AppsLoader loader = (AppsLoader) obj;
                String latencyText = (String) this.arg;
                OpenVPNBasicClientActivity activity = (OpenVPNBasicClientActivity) loader.host;
                // loader.host must be the basic client activity; the spinner is hidden and the
                // latency text shown in its place.
                activity.latencyLoader.hide();
                activity.serverLatency.setText(latencyText);
                activity.serverLatency.setVisibility(View.VISIBLE);
                return;
            }
            case 22: {
                Notifier notifier = (Notifier) obj;
                ArrayList dnsBlockerLabels = (ArrayList) arg;
                ContextHolder contextHolder = (ContextHolder) notifier.holder;
                // An empty label list does nothing. Otherwise the labels are joined with a comma
                // and space, so Wi-Fi and Mobile give "Wi-Fi, Mobile". The log entries are then
                // cleared and update runs, a warning entry tagged dns-conflict naming them is
                // added, and the VPN is disconnected with true.
                if (!dnsBlockerLabels.isEmpty()) {
                    StringBuilder dnsBlockerLabelString = new StringBuilder();

                    Iterator iterator = dnsBlockerLabels.iterator();
                    if (iterator.hasNext()) {
                        while (true) {
                            dnsBlockerLabelString.append((CharSequence) iterator.next());
                            if (!iterator.hasNext()) {
                                break;
                            }
                            dnsBlockerLabelString.append(", ");
                        }
                    }
                    String labels = dnsBlockerLabelString.toString();
                    Context context = contextHolder.context;
                    Context appContext = context.getApplicationContext();
                    LogBuffer.entries.clear();
                    LogBuffer.update(appContext);
                    LogBuffer.add(context.getApplicationContext(),
                            "<span style='color: #f7a41e'>"
                                    + "An adblocker DNS is active on " + labels + " and may cause VPN DNS leaks. Disable Private DNS or the adblocker and reconnect." +
                                    "</span>",
                            "dns-conflict"
                    );
                    AppHelper.disconnectVpn(context, true);
                }

                return;
            }
            case 23: {
                ImageHolder holder = (ImageHolder) obj;
                Drawable drawable = (Drawable) this.arg;
                ImageView imageView = holder.imageView;
                // A null window token means the anchor view is not attached to a window, so a
                // drawable arriving late is dropped instead of being set on views that are off
                // screen.
                if (holder.anchor.getWindowToken() != null) {
                    imageView.setImageDrawable(drawable);
                    imageView.setVisibility(View.VISIBLE);
                    holder.placeholder.setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 24: {
                OpenVPNService service = (OpenVPNService) obj;
                Intent intent = (Intent) this.arg;
                service.c(intent);
                return;
            }
            case 25: {
                RemoveAdsUnlockPro activity20 = (RemoveAdsUnlockPro) obj;
                Purchase actual20 = (Purchase) this.arg;
                // The purchase's original JSON is verified, with the activity passed for both of
                // the first two parameters.
                new PurchaseVerifier(
                        activity20,
                        activity20,
                        actual20.getOriginalJson(),
                        true
                ).verify();

                return;
            }
            case 26: {
                MainHandlerHolder h26 = (MainHandlerHolder) this.target;
                ProductInfo skuDetails26 = (ProductInfo) this.arg;
                RemoveAdsUnlockPro activity26 = (RemoveAdsUnlockPro) h26.activity;

                TextView priceDisplay26 = (TextView) activity26.findViewById(R.id.unlock_pro_price);
                TextView priceDisplayIntro26 = (TextView) activity26.findViewById(R.id.unlock_pro_year);
                TextView nonSaleDisplay26 = (TextView) activity26.findViewById(R.id.unlock_pro_non_sale_price);
                TextView savingsDisplay26 = (TextView) activity26.findViewById(R.id.unlock_pro_non_sale_savings);
                LinearLayout nonSaleRow26 = (LinearLayout) activity26.findViewById(R.id.unlock_pro_non_sale_wrapper);
                // Each product id picks its discount and its own set of views. An id matching none
                // of the three keeps 0.75 and the unlock-pro views, and stores no details.
                double priceMultiplier = 0.75;
                String skuIdentity26 = skuDetails26.getProductId();
                if (skuIdentity26.equals(RemoveAdsUnlockPro.getItemSkuUnlockPro())) {
                    priceMultiplier = 0.75;
                    activity26.unlockProDetails = skuDetails26;
                } else if (skuIdentity26.equals(RemoveAdsUnlockPro.getItemSkuRemoveAds())) {
                    priceMultiplier = 0.35;
                    activity26.removeAdsDetails = skuDetails26;
                    priceDisplay26 = (TextView) activity26.findViewById(R.id.remove_ads_price);
                    priceDisplayIntro26 = (TextView) activity26.findViewById(R.id.remove_ads_year);
                    nonSaleDisplay26 = (TextView) activity26.findViewById(R.id.remove_ads_non_sale_price);
                    savingsDisplay26 = (TextView) activity26.findViewById(R.id.remove_ads_non_sale_savings);
                    nonSaleRow26 = (LinearLayout) activity26.findViewById(R.id.remove_ads_non_sale_wrapper);
                } else if (skuIdentity26.equals(RemoveAdsUnlockPro.getItemSkuRemoveAdsUnlockPro())) {
                    priceMultiplier = 0.55;
                    activity26.removeAdsUnlockProDetails = skuDetails26;
                    priceDisplay26 = (TextView) activity26.findViewById(R.id.remove_ads_unlock_pro_price);
                    priceDisplayIntro26 = (TextView) activity26.findViewById(R.id.remove_ads_unlock_pro_year);
                    nonSaleDisplay26 = (TextView) activity26.findViewById(R.id.remove_ads_unlock_pro_non_sale_price);
                    savingsDisplay26 = (TextView) activity26.findViewById(R.id.remove_ads_unlock_pro_non_sale_savings);
                    nonSaleRow26 = (LinearLayout) activity26.findViewById(R.id.remove_ads_unlock_pro_non_sale_wrapper);
                }
                ProductInfo.OfferDetails offer = skuDetails26.getOfferDetails();
                // Micros are divided by one million to get the price, so 2,990,000 micros gives
                // 2.99.
                double microsPer26 = offer.priceAmountMicros / 1E6;
                String price = offer.formattedPrice;

                // The pre-discount price is price / (1 - multiplier). For example, 2.99 at 0.75
                // gives 11.96, formatted with two decimals. The prefix is the formatted price with
                // digits, dots and commas removed, so "$2.99" yields "$11.96".
                NumberFormat formatter26 = new DecimalFormat("#,###.00");
                // Currency symbol of the price followed by the price before the discount
                String nonSalePrice26 = price.replaceAll("[\\d.,]", "")
                        + formatter26.format(microsPer26 / (1.0 - priceMultiplier));
                // The percentage is cut to an int, so a multiplier of 0.75 shows "SAVE 75%".
                String savings26 = "SAVE " + ((int) (priceMultiplier * 100.0)) + "%";
                priceDisplay26.setText(price);
                priceDisplayIntro26.setVisibility(View.VISIBLE);
                nonSaleRow26.setVisibility(View.VISIBLE);
                nonSaleDisplay26.setText(nonSalePrice26);
                // The strike-through flag is OR-ed into the existing paint flags, so the other
                // flags already set on the text are kept.
                nonSaleDisplay26.setPaintFlags(nonSaleDisplay26.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                savingsDisplay26.setText(savings26);

                return;
            }
            case 27: {
                LatchTask task = (LatchTask) obj;
                CountDownLatch latch = (CountDownLatch) this.arg;
                // Any Exception from the upload is swallowed, so countDown is still reached and a
                // thread waiting on the latch is released.
                try {
                    ForegroundRegistry trackerRegistry = task.registry;
                    UploadContext handle = trackerRegistry.context.withPriority(Priority.HIGHEST);
                    UploadRuntime.getInstance().uploader.upload(handle, 1);
                } catch (Exception lateJoinErr) {
                }
                latch.countDown();
                return;
            }
            case 28: {
                TypefaceReceiver receiver = (TypefaceReceiver) obj;
                Typeface typeface = (Typeface) this.arg;
                receiver.onTypeface(typeface);
                return;
            }
            default: {
                SSLService service = (SSLService) obj;
                OpenVPNExpertClientActivity activity = (OpenVPNExpertClientActivity) this.arg;
                // If binding the server socket on localSslPort throws an IOException, the runnable
                // ends silently and the start entry is never logged.
                try {
                    service.serverSocket = new ServerSocket(service.localSslPort);
                    LogBuffer.add(activity,
                            "SSL core started: " + service.localSslPort,
                            "ssl-core"
                    );
                    // The loop runs while running is set. Each accepted socket is recorded in
                    // openSockets and handed to the cached executor as a BackgroundTask2, so one
                    // client's handling does not hold up accepting the next.
                    while (service.running.get()) {
                        try {
                            // A SocketException while running is still set is ignored, and the
                            // loop goes back to accept.
                            Socket socket = service.serverSocket.accept();
                            service.openSockets.add(socket);
                            service.cachedExecutor.execute(new BackgroundTask2(0, service, socket));
                        } catch (SocketException e) {
                            // Closing the server socket on stop ends the accept loop
                            if (!service.running.get()) {
                                return;
                            }
                        }
                    }
                    return;
                } catch (IOException e) {
                }
                return;
            }
        }
    }

    /**
     * tag becomes kind unchanged; a tag outside 0 to 28 selects the default SSL branch.
     */
    public DispatchRunnable(int tag, Object target, Object arg) {
        this.kind = tag;
        this.target = target;
        this.arg = arg;
    }
}
