package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

/** The app's notification builder: fields set by the caller, built through NotificationCompat.Builder. */
public final class NotificationBuilder {
    private static final int MAX_LENGTH = 5 * 1024;

    /** Carries icon, when and flags of the notification to build. */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int color;
    public PendingIntent contentIntent;
    public int defaults;
    public int priority;
    private final NotificationCompat.Builder builder;
    private Uri sound;

    public NotificationBuilder(Context context, String channelId) {
        this.builder = new NotificationCompat.Builder(context, channelId);
    }

    /** Cuts text to the length a notification holds. */
    public static CharSequence textOf(CharSequence text) {
        return text != null && text.length() > MAX_LENGTH ? text.subSequence(0, MAX_LENGTH) : text;
    }

    public void setStyle(BigTextStyle style) {
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(style.bigText));
    }

    public void setFlag(int mask, boolean value) {
        notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
    }

    public void setSound(Uri sound) {
        this.sound = sound;
    }

    public void addAction(int icon, PendingIntent intent, CharSequence title) {
        builder.addAction(icon, title, intent);
    }

    public Notification build() {
        builder.setSmallIcon(notification.icon).setWhen(notification.when).setContentTitle(contentTitle)
                .setContentText(contentText).setColor(color).setContentIntent(contentIntent).setDefaults(defaults)
                .setPriority(priority).setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        if (sound != null) {
            builder.setSound(sound);
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
