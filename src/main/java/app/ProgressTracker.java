/*
 * Step tracker view that inflates a layout holding a step indicator and a text row, and draws one
 * label under each step circle. The constructor registers the tracker as the indicator's draw
 * listener. populateLabels reads the circle centres the indicator has computed and rebuilds the
 * labels from steps each time. Each label's colour and weight follow its FieldBundle count.
 */
package app;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickDispatcher;
import com.google.android.material.snackbar.Snackbar;
import unnamed.IndicatorDrawListener;
import unnamed.FieldBundle;

import xyz.eutvpn.app.R;

public class ProgressTracker extends LinearLayout implements IndicatorDrawListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds one TextView per step; populateLabels empties and refills it.
     */
    public final RelativeLayout textContainer;
    /**
     * Label size in sp, fixed at 12.
     */
    public final int textSize;
    public final ProgressTrackerIndicator stepsIndicator;
    /**
     * FieldBundle entries, one per step; while null, no labels are drawn.
     */
    public ArrayList steps;
    /**
     * Chosen by count: 1 uses completedColor, 0 uses currentColor in bold, and any other value
     * uses this one. completedColor and currentColor are both white.
     */
    public int uncompletedColor;
    public int completedColor;
    public int currentColor;


    public ProgressTracker(Context context) {
        this(context, null);
    }

    public ProgressTracker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * The shorter constructors delegate here. Inflating with this as the root attaches the layout,
     * so the lookups find the text row and indicator inside the tracker.
     */
    public ProgressTracker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        uncompletedColor = getContext().getColor(R.color.progress_tracker_uncompleted);
        completedColor = getContext().getColor(android.R.color.white);
        currentColor = getContext().getColor(android.R.color.white);

        textSize = 12;
        View inflated = LayoutInflater.from(getContext()).inflate(R.layout.progress_tracker, this);
        this.textContainer = inflated.findViewById(R.id.text_container);
        this.stepsIndicator = inflated.findViewById(R.id.steps_indicator);
        this.stepsIndicator.setOnDrawListener(this);
    }


    public final void populateLabels() {
        if (textContainer != null) {
            // Old labels are removed first, so repeated calls never stack duplicates.
            textContainer.removeAllViews();
            List<Float> circleCenterPointPositionList = stepsIndicator
                    .getCircleCenterPointPositionList();
            if (steps != null && circleCenterPointPositionList != null
                    && !circleCenterPointPositionList.isEmpty()) {
                // Circle positions are indexed by step, so the indicator must report at least as
                // many centres as there are steps.
                for (int i = 0; i < steps.size(); i++) {
                    TextView view = new TextView(getContext());
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    view.setText(((FieldBundle) (steps.get(i))).name);
                    // value is not used
                    Snackbar snackbar = AppHelper.snackbar;
                    // 10 dp for the sides and bottom and 30 dp on top; at density 2 that is 20 and
                    // 60 px.
                    int padding = (int)
                            (10 * getContext().getResources().getDisplayMetrics().density);
                    int topPadding = (int)
                            (30 * getContext().getResources().getDisplayMetrics().density);
                    view.setPadding(padding, topPadding, padding, padding);
                    // Measured without constraints so its natural width is known before it is
                    // positioned.
                    view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            MeasureSpec.makeMeasureSpec(0,
                                    MeasureSpec.UNSPECIFIED));
                    // For example, a centre at 100 px and a width of 60 px put the label at x 70.
                    int measuredWidth = view.getMeasuredWidth();
                    // center the label under its step circle
                    view.setX(circleCenterPointPositionList.get(i) - (float) measuredWidth / 2);
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    view.setGravity(Gravity.CENTER);

                    if (((FieldBundle) steps.get(i)).count == 1) {
                        view.setTextColor(completedColor);
                    } else if (((FieldBundle) steps.get(i)).count == 0) {
                        view.setTypeface(null, Typeface.BOLD);
                        view.setTextColor(currentColor);
                    } else {
                        view.setTextColor(uncompletedColor);
                    }
                    // Each label is tagged with its step index and gets a ClickDispatcher built
                    // with code 20 and this tracker.
                    view.setTag(i);
                    view.setOnClickListener(new ClickDispatcher(20, this));
                    textContainer.addView(view);
                }
            }
        }

    }

}
