package unnamed;

import android.app.Activity;

/**
 * Kind 13: the launcher's splash screen before API 31, where the system shows none; the splash
 * views of activity_main stand in for it, so install only keeps the activity's window in the
 * app's colours.
 */
public class PopupWrapper {
    public int kind;
    public Object target;

    public PopupWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The PopupWindow of a popup made by the (content, widthDp, dismissListener) constructor. */
    public Object popupWindow;

    /** A popup of content, widthDp wide, that closes on an outside touch and then tells dismissListener. */
    public PopupWrapper(android.view.View content, int widthDp, android.widget.PopupWindow.OnDismissListener dismissListener) {
        this.target = content;
        android.widget.PopupWindow window = new android.widget.PopupWindow(content,
                (int) (widthDp * content.getResources().getDisplayMetrics().density), android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setOnDismissListener(dismissListener);
        this.popupWindow = window;
    }

    /** The server map (MapReadyCallbackStub): the map delegate it drives. */
    public Object delegate;

    public PopupWrapper(Object delegate) {
        this.delegate = delegate;
    }

    public void install() {
        Activity activity = (Activity) target;
        ThemeUtils.apply(activity);
    }
}
