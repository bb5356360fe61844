package unnamed;

/** Big-text style of a NotificationBuilder notification. */
public final class BigTextStyle {
    public CharSequence bigText;

    public BigTextStyle(int kind) {
    }
}
