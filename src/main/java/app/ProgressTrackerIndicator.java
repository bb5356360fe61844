/*
 * Draws a horizontal row of step markers joined by connector lines, one marker per FieldBundle
 * given to setStepNum. Each step's count field picks its state (-1 default icon, 0 current icon, 1
 * complete icon), and its weight field fills the current step's connector part way. setStepNum
 * stores the list and requests layout, and onMeasure sizes the view from the step count.
 * onSizeChanged turns that count and the spec width into circleCenterPoints, and onDraw walks
 * those centers, reading the matching step for each. Every dimension scales from one 40 dp base,
 * and both onSizeChanged and onDraw call populateLabels on the attached listener, cast to
 * ProgressTracker.
 */
package app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.FieldBundle;
import unnamed.OnDrawListener;

import xyz.eutvpn.app.R;

public class ProgressTrackerIndicator extends View {
    /**
     * Pixel size of 40 dp on this display. It is the default and largest measured height, and
     * every other dimension is a ratio of it.
     */
    public final int baseSize;

    public int completedLineColor;
    /**
     * Width taken from the last width spec whose mode was not UNSPECIFIED. onSizeChanged centers
     * the steps within this width, not within the view's actual width.
     */
    public int measuredWidth;

    public final float lineThickness;
    /**
     * Vertical middle of the view, set in onSizeChanged. Circles and connectors are drawn on it,
     * and lineTop and lineBottom sit half of lineThickness above and below it.
     */
    public float centerY;
    public float lineTop;
    public float lineBottom;

    public Drawable completeIcon;
    public Drawable currentIcon;
    public Drawable defaultIcon;

    public final Paint unCompletedPaint;
    public final Paint completedPaint;

    /**
     * X coordinate of each circle center, rebuilt in onSizeChanged. onDraw iterates over this list
     * rather than over steps, so steps must hold at least as many entries.
     */
    public final ArrayList<Float> circleCenterPoints;
    public final Path linePath;
    public final float circleRadius;
    public final float stepSpacing;

    public OnDrawListener onDrawListener;
    /**
     * Step data. Each entry's count picks its icon and connector fill, and its weight gives the
     * partial fill when the step is current.
     */
    public List<FieldBundle> steps;

    /**
     * Index of the last step whose count is 1, set by setStepNum. It keeps its earlier value when
     * no step is complete.
     */
    public int completionPosition;
    public int stepNum;

    public int unCompletedLineColor;

    public ProgressTrackerIndicator(Context context) {
        this(context, null);
    }

    public ProgressTrackerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressTrackerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        float baseSizeDp = 40f;
        // applyDimension converts dp to pixels. For example, 40 dp at density 2.0 gives 80 px, so
        // the ratios below make the radius 22.4 px, the spacing 68 px and the line thickness 4 px.
        baseSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                baseSizeDp,
                context.getResources().getDisplayMetrics()
        );

        int defaultAmount = 0;
        stepNum = defaultAmount;

        int defaultLineColor = getContext().getColor(R.color.progress_tracker_current);
        unCompletedLineColor = defaultLineColor;

        int defaultCompletedLineColor = Color.WHITE;
        completedLineColor = defaultCompletedLineColor;

        steps = new ArrayList<>();
        linePath = new Path();

        float dashSize = 8f;
        // Dash pattern of 8 px on and 8 px off with a 1 px phase, used only for the dashed track
        // under each connector.
        DashPathEffect pathDashEffect = new DashPathEffect(new float[]{
                dashSize,
                dashSize,
                dashSize,
                dashSize
        }, 1f);

        circleCenterPoints = new ArrayList<>();

        unCompletedPaint = new Paint();
        completedPaint = new Paint();

        unCompletedPaint.setAntiAlias(true);
        unCompletedPaint.setColor(unCompletedLineColor);
        unCompletedPaint.setStyle(Paint.Style.STROKE);
        unCompletedPaint.setStrokeWidth(2f);

        completedPaint.setAntiAlias(true);
        completedPaint.setColor(completedLineColor);
        completedPaint.setStyle(Paint.Style.STROKE);
        completedPaint.setStrokeWidth(2f);

        // The uncompleted paint draws the dashed track. completedPaint is switched to FILL here,
        // so the later drawRect and drawCircle calls paint solid shapes rather than outlines.
        unCompletedPaint.setPathEffect(pathDashEffect);
        completedPaint.setStyle(Paint.Style.FILL);

        float lineThicknessRatio = 0.05f;
        lineThickness = baseSize * lineThicknessRatio;

        float circleRadiusRatio = 0.28f;
        circleRadius = baseSize * circleRadiusRatio;

        float stepSpacingRatio = 0.85f;
        stepSpacing = baseSize * stepSpacingRatio;

        completeIcon = getContext().getDrawable(R.drawable.ic_progress_tracker_completed);
        currentIcon = getContext().getDrawable(R.drawable.ic_progress_tracker_current);
        defaultIcon = getContext().getDrawable(R.drawable.ic_progress_tracker_default);
    }

    /**
     * Returns the list object itself, which onSizeChanged clears and refills in place.
     */
    public List<Float> getCircleCenterPointPositionList() {
        return circleCenterPoints;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public int getCompletionPosition() {
        return completionPosition;
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The listener's populateLabels runs before every draw, the same call onSizeChanged makes
        // after laying out the centers.
        if (onDrawListener != null) {
            ((ProgressTracker) onDrawListener).populateLabels();
        }

        // Colors are reapplied on each frame, so the color setters, which only store a value, take
        // effect on the next draw.
        unCompletedPaint.setColor(unCompletedLineColor);
        completedPaint.setColor(completedLineColor);

        int total = circleCenterPoints.size();
        for (int i = 0; i < total; i++) {
            float centerX = circleCenterPoints.get(i);
            FieldBundle step = steps.get(i);

            // Icon bounds are the circle's bounding square, truncated to whole pixels.
            Rect circleDstRect = new Rect(
                    (int) (centerX - circleRadius),
                    (int) (centerY - circleRadius),
                    (int) (centerX + circleRadius),
                    (int) (centerY + circleRadius)
            );

            if (i < total - 1) {
                float nextCenterX = circleCenterPoints.get(i + 1);
                // Each connector starts and ends 10 px inside the two neighboring circles, so its
                // ends reach under icons drawn afterwards. With centers at 93.6 and 150.0 and a
                // radius of 11.2, it runs from 94.8 to 148.8.
                float startX = centerX + circleRadius - 10f;
                float endX = nextCenterX - circleRadius + 10f;

                linePath.reset();
                linePath.moveTo(startX, centerY);
                linePath.lineTo(endX, centerY);
                canvas.drawPath(linePath, unCompletedPaint);

                int status = step.count;
                // A complete step fills its whole connector. The color is set again because a
                // current step drawn earlier in the loop leaves completedPaint in the warning
                // color.
                if (status == 1) {
                    completedPaint.setColor(completedLineColor);
                    canvas.drawRect(startX, lineTop, endX, lineBottom, completedPaint);
                } else if (status == 0) {
                    float ratio = step.weight;
                    if (ratio > 0) {
                        completedPaint.setColor(completedLineColor);
                        // Partial fill for the current step. A weight of 0.5 on the 94.8 to 148.8
                        // connector ends the solid bar at 94.8 + 0.5 × 54 = 121.8. A weight of 0
                        // or less leaves only the dashed track.
                        float progressEndX = startX + (ratio * (endX - startX));
                        canvas.drawRect(startX, lineTop, progressEndX, lineBottom, completedPaint);
                    }
                }
            }

            // The marker is chosen by count, and any value other than -1, 0 or 1 draws no marker.
            int status = step.count;
            if (status == -1) {
                defaultIcon.setBounds(circleDstRect);
                defaultIcon.draw(canvas);
            } else if (status == 0) {
                Context context = getContext();
                int warningId = R.color.warning;
                int warningColor = context.getColor(warningId);
                completedPaint.setColor(warningColor);

                // A warning-colored disc 4% larger than the circle is drawn behind the current
                // icon. For example, a radius of 22.4 gives a disc of about 23.3 px.
                float glowingRadius = circleRadius * 1.04f;
                canvas.drawCircle(centerX, centerY, glowingRadius, completedPaint);

                currentIcon.setBounds(circleDstRect);
                currentIcon.draw(canvas);
            } else if (status == 1) {
                completeIcon.setBounds(circleDstRect);
                completeIcon.draw(canvas);
            }
        }
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = baseSize;
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        // Mode 0 is UNSPECIFIED. In that case no width is taken, and measuredWidth keeps its
        // previous value, which starts at 0.
        if (widthMode != 0) {
            measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        }

        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int finalHeight = defaultHeight;
        // Height is baseSize unless the spec allows less. For example, a 30 px limit with an 80 px
        // base gives 30.
        if (heightMode != 0) {
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            finalHeight = Math.min(defaultHeight, heightSize);
        }

        float spacerWidthMultiplier = 2f;
        float spacerSubtractionFactor = stepNum - 1f;
        // Width that the circles and gaps need. With 3 steps, a radius of 22.4 and spacing of 68,
        // this is 3 × 44.8 + 2 × 68 = 270.4, truncated to 270.
        int totalStepsWidth = (int) (
                stepNum * circleRadius * spacerWidthMultiplier
                        + spacerSubtractionFactor * stepSpacing
        );

        // The circle centers are laid out across measuredWidth taken from the spec, so that is the
        // reported width, or the width of the steps when they need more.
        setMeasuredDimension(Math.max(measuredWidth, totalStepsWidth), finalHeight);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // lineTop and lineBottom bound the filled bar, lineThickness tall and centered on centerY.
        // For example, 4 px at a centerY of 40 spans 38 to 42.
        centerY = getHeight() * 0.5f;
        float halfThickness = lineThickness / 2f;
        lineTop = centerY - halfThickness;
        lineBottom = centerY + halfThickness;

        circleCenterPoints.clear();

        float halfStartOffset = 2f;
        for (int i = 0; i < stepNum; i++) {
            // Centers the row inside measuredWidth. The space left after all diameters and gaps is
            // split evenly into marginStart, and each center then advances by one diameter plus
            // one spacing. With measuredWidth 300, three steps, radius 11.2 and spacing 34,
            // marginStart is 82.4 and the centers are 93.6, 150.0 and 206.4, which leaves 82.4 on
            // the right as well.
            float emptySpace = measuredWidth - stepNum * circleRadius * halfStartOffset;
            float remainingSteps = stepNum - 1f;
            float scaledStepSpacing = remainingSteps * stepSpacing;
            float availableSpace = emptySpace - scaledStepSpacing;

            float marginStart = availableSpace / halfStartOffset;
            float currentDelta = circleRadius * i * halfStartOffset;

            float cumulativeOffset = stepSpacing * i;
            float finalCenterX = circleRadius + marginStart + currentDelta + cumulativeOffset;

            circleCenterPoints.add(finalCenterX);
        }

        // Called after the centers are rebuilt, so the new positions are already in place when the
        // listener runs.
        if (onDrawListener != null) {
            ((ProgressTracker) onDrawListener).populateLabels();
        }
    }

    public void setCompleteIcon(Drawable icon) {
        completeIcon = icon;
    }

    /**
     * Like the icon setters, this only stores the value and does not call invalidate.
     */
    public void setCompletedLineColor(int colorValue) {
        completedLineColor = colorValue;
    }

    public void setCurrentIcon(Drawable icon) {
        currentIcon = icon;
    }

    public void setDefaultIcon(Drawable iconDrawable) {
        defaultIcon = iconDrawable;
    }

    public void setOnDrawListener(OnDrawListener listener) {
        onDrawListener = listener;
    }

    /**
     * Replaces the step list, recomputes completionPosition and requests a layout so onMeasure
     * sees the new count. circleCenterPoints is rebuilt only when onSizeChanged runs.
     */
    public void setStepNum(List<FieldBundle> definitions) {
        steps = definitions;
        stepNum = definitions.size();

        // Scans every step so completionPosition ends on the last complete one. For example,
        // counts [1, 1, 0, -1] give 1.
        if (!steps.isEmpty()) {
            for (int j = 0; j < stepNum; j++) {
                int state = steps.get(j).count;
                if (state == 1) {
                    completionPosition = j;
                }
            }
        }

        requestLayout();
    }

    public void setUnCompletedLineColor(int colorVal) {
        unCompletedLineColor = colorVal;
    }
}
