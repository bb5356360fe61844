/*
 * Handles incoming push messages. It first builds the message's data map from its bundle when the
 * map is absent. A WS_HOSTS type stores the main and temp ws host values in preferences. Any other
 * message becomes a notification whose tap opens a URL, a named class, or the app's launch screen.
 * Every post uses id 388, so a new notification replaces the previous one, while the static
 * counter gives each PendingIntent its own request code.
 */
package app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.webkit.URLUtil;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import android.util.ArrayMap;
import java.util.Map;
import unnamed.ChannelFactory;
import unnamed.BigTextStyle;
import unnamed.NotificationBuilder;
import com.google.firebase.messaging.RemoteMessage;

import xyz.eutvpn.app.R;

public class MessagingService extends FirebaseMessagingService {
    /**
     * Shared by all instances. incrementAndGet is atomic and starts at 1, so concurrent messages
     * get different request codes.
     */
    public static final AtomicInteger notificationCounter = new AtomicInteger(0);

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        // Collect the string extras of the message, skipping the reserved keys
        if (message.data == null) {
            BaseBundle bundle = message.bundle;
            ArrayMap<String, String> data = new ArrayMap<>(0);
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Only String values are copied. For example, a bundle {title: "Hi", from: "x",
                // gcm.n.e: "1"} yields {title: "Hi"}.
                if (value instanceof String) {
                    String text = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        data.put(key, text);
                    }
                }
            }
            // Stored back on the message, so the conversion runs once per message.
            message.data = data;
        }

        Map<String, String> json = message.data;
        // Putting the literal first means a missing type gives false instead of a
        // NullPointerException.
        if ("WS_HOSTS".equals(json.get("type"))) {
            SharedPreferences prefs = AppHelper.getPreferences(this);
            String main = (String) json.get("main_server_ws_host");
            String temp = (String) json.get("temp_server_ws_host");

            // An absent key stores null, which SharedPreferences treats as removing that key;
            // apply writes asynchronously.
            prefs.edit()
                    .putString("main_server_ws_host", main)
                    .putString("temp_server_ws_host", temp)
                    .apply();
        } else {
            String title = (String) json.get("title");
            String body = (String) json.get("body");
            String url = (String) json.get("url");

            Context context = getApplicationContext();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The channel id string passed here is the one the notification is posted under.
            NotificationBuilder notificationBuilder = new NotificationBuilder(context, "net.openvpn.openvpn.NOTIFICATION.FCM_SERVICE");

            notificationBuilder.notification.icon = AppHelper.getAppIconResId(context, "drawable");
            notificationBuilder.contentTitle = NotificationBuilder.textOf(title);
            notificationBuilder.contentText = NotificationBuilder.textOf(body);
            BigTextStyle big_text_style = new BigTextStyle(0);
            big_text_style.bigText = NotificationBuilder.textOf(body);
            notificationBuilder.setStyle(big_text_style);
            notificationBuilder.color = context.getColor(R.color.danger);

            // Sets the timestamp shown on the notification to the current time in milliseconds.
            notificationBuilder.notification.when = new Date().getTime();
            notificationBuilder.setFlag(16, true);
            Intent intent;

            // A URL accepted by URLUtil opens with ACTION_VIEW. Any other non-empty value is tried
            // as a fully qualified class name, such as app.MaintenanceActivity. If no such class
            // exists, the app's launch intent is used, which is also the case for a null or empty
            // url.
            if (url != null && !url.isEmpty()) {
                if (URLUtil.isValidUrl(url)) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                } else {
                    try {
                        intent = new Intent(context, Class.forName(url));
                    } catch (ClassNotFoundException e) {
                        intent =  getApplicationContext().getPackageManager().getLaunchIntentForPackage("xyz.eutvpn.app");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }
            } else {
                intent = getApplicationContext().getPackageManager().getLaunchIntentForPackage("xyz.eutvpn.app");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // The counter gives each PendingIntent a fresh request code, so it does not match and
            // reuse one from an earlier notification. FLAG_IMMUTABLE stops other apps from
            // altering the intent.
            notificationBuilder.contentIntent = PendingIntent.getActivity(context, notificationCounter.incrementAndGet(), intent, PendingIntent.FLAG_IMMUTABLE);

            // From API 26 the sound belongs to the channel, so it is set there. Older versions
            // take priority and sound from the builder instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .build();

                NotificationChannel mChannel = ChannelFactory.create();
                mChannel.setSound(defaultSoundUri, audioAttributes);

                if (notificationManager != null) {
                    // Registering a channel id that already exists does not change that channel's
                    // sound.
                    notificationManager.createNotificationChannel(mChannel);
                }
            } else {
                notificationBuilder.priority = Notification.PRIORITY_HIGH;
                notificationBuilder.setSound(defaultSoundUri);
            }

            // Fixed id 388 is the same id NotificationReceiver cancels on DISMISS_NOTIFICATION.
            notificationManager.notify(388, notificationBuilder.build());
        }
    }
}
