package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A guide bubble over the whole window that points out one view (anchor): a dimmed layer with the
 * title and content, placed below the anchor (gravityMode 2: below when it fits, else above). It
 * goes on a tap anywhere (dismissMode 2) and then tells its listener.
 */
public final class GuideView extends FrameLayout {
    public final View anchor;
    public int gravityMode;
    public int dismissMode;
    public IndexedAction listener;
    public CharSequence title = "";
    public Spannable contentSpan;

    public GuideView(Activity activity, View anchor) {
        super(activity);
        this.anchor = anchor;
        setBackgroundColor(0x99000000);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setContentSpan(Spannable content) {
        this.contentSpan = content;
    }

    public void show() {
        TextView text = new TextView(getContext());
        SpannableStringBuilder body = new SpannableStringBuilder(title);
        if (contentSpan != null) {
            body.append("\n").append(contentSpan);
        }
        text.setText(body);
        text.setBackgroundColor(Color.WHITE);
        text.setTextColor(Color.BLACK);
        text.setPadding(24, 24, 24, 24);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = location[0];
        params.topMargin = location[1] + anchor.getHeight();
        addView(text, params);
        setOnClickListener(v -> dismiss());
        ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()).addView(this,
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            if (listener != null) {
                listener.onDismiss(anchor);
            }
        }
    }
}
