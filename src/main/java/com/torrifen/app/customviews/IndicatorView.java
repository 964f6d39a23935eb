/*
 * Centered horizontal row of four dots marking the current page: the chosen dot is painted green
 * and the rest white. Each dot is an inner CircleView with its own Paint. setCurrent recolors the
 * dots in place, and each dot invalidates itself so only it redraws.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;

import java.util.ArrayList;
import java.util.List;

public class IndicatorView extends LinearLayout {

    /**
     * Dots in display order; an index here is the value setCurrent compares against.
     */
    List<CircleView> circles;

    public IndicatorView(final Context context) {
        this(context, null);
    }

    public IndicatorView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        circles = new ArrayList<>();

        // Four dots are built up front; addImageView can append more later, and setCurrent covers
        // every dot in the list.
        for (int i = 0; i < 4; i++) {
            addImageView();
        }

        // Starts with the first dot highlighted.
        setCurrent(0);
    }

    /**
     * An index outside 0 to size minus one, such as -1, leaves every dot white without any error.
     */
    public void setCurrent(final int current) {
        for (int i = 0; i < circles.size(); i++) {
            if (i == current) {
                circles.get(i).setColor(getResources().getColor(R.color.background_green));
            } else {
                circles.get(i).setColor(getResources().getColor(R.color.background_white));
            }
        }
    }

    public void addImageView() {
        final CircleView circle = new CircleView(getContext());
        circles.add(circle);

        // Also added as a child, so it is laid out after the existing dots.
        addView(circle);
    }

    class CircleView extends View {

        Paint paint = new Paint();

        public CircleView(final Context context) {
            this(context, null);
        }

        public CircleView(final Context context, final AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public CircleView(final Context context, final AttributeSet attrs, final int defStyle) {
            super(context, attrs, defStyle);

            // Gray is only the starting color; the enclosing view's setCurrent call replaces it
            // right after construction.
            paint.setColor(getContext().getResources().getColor(R.color.background_gray));
            paint.setAntiAlias(true);
        }

        public void setColor(final int color) {
            paint.setColor(color);
            invalidate();
        }

        @Override
        protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
            // Ignores the parent's measure specs: each dot is always 30 by 16 dp, so the extra
            // width spaces neighbouring dots apart.
            setMeasuredDimension(Utilities.dp(30), Utilities.dp(16));
        }

        @Override
        protected void onDraw(final Canvas canvas) {
            final int radius = Utilities.dp(16);

            // Center and radius are both half of dp(16), so the circle fills the 16 dp height and
            // sits at the left of its 30 dp cell; if dp(16) returns 32, it is centered at (16,16)
            // with radius 16.
            canvas.drawCircle(Utilities.dp(16) / 2, Utilities.dp(16) / 2, radius / 2, paint);
        }
    }

}
