package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import xyz.eutvpn.app.R;

/**
 * A tooltip under an anchor view: a bold title over a content text; a tap closes it. The int settings use 2 for
 * centred (text gravity, and the tooltip's position and alignment against the anchor).
 */
public final class GuidePopup {
    public final Activity activity;
    public final View anchor;
    public int titleGravity;
    public int contentGravity;
    public int position;
    public int alignment;
    public PopupWindow.OnDismissListener dismissListener;
    public PopupWindow popupWindow;
    private CharSequence title = "";
    private CharSequence content = "";

    public GuidePopup(Activity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentSpan(Spannable content) {
        this.content = content;
    }

    public void show() {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(activity.getColor(R.color.dark));
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(activity.getColor(R.color.warning));
        titleView.setGravity(titleGravity == 2 ? Gravity.CENTER : Gravity.START);
        TextView contentView = new TextView(activity);
        contentView.setText(content);
        contentView.setTextColor(activity.getColor(R.color.white));
        contentView.setGravity(contentGravity == 2 ? Gravity.CENTER : Gravity.START);
        box.addView(titleView);
        box.addView(contentView);
        popupWindow = new PopupWindow(box, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(activity.getColor(R.color.dark)));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(dismissListener);
        box.setOnClickListener(v -> popupWindow.dismiss());
        anchor.post(() -> {
            if (!activity.isFinishing() && anchor.getWindowToken() != null) {
                popupWindow.showAsDropDown(anchor, 0, 0, alignment == 2 || titleGravity == 2 ? Gravity.CENTER_HORIZONTAL : Gravity.START);
            }
        });
    }
}
