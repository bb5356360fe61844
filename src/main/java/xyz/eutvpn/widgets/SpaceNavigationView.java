package xyz.eutvpn.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import unnamed.ClickDispatcher;
import unnamed.SpaceOnClickListener;

/** Bottom navigation bar with a centre button; the centre click is handled by ClickDispatcher 23. */
public class SpaceNavigationView extends LinearLayout {
    public SpaceOnClickListener spaceOnClickListener;
    public final ImageButton centreButton;

    public SpaceNavigationView(Context context) {
        this(context, null);
    }

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        centreButton = new ImageButton(context);
        centreButton.setOnClickListener(new ClickDispatcher(23, this));
        addView(centreButton);
    }

    public void setSpaceOnClickListener(SpaceOnClickListener listener) {
        spaceOnClickListener = listener;
    }
}
