/*
 * NestedScrollView that lets touches in a transparent top band go to views beneath it. A gesture
 * whose ACTION_DOWN lands above headerHeight plus scrollOffset minus the current scroll is left
 * unconsumed, and passThroughTouches makes the view refuse all touches. headerHeight is the styled
 * dimension plus the status bar height.
 */
package com.velsazo.mijnstucommapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import com.velsazo.studentapp.R;
import com.velsazo.mijnstucommapp.util.UiUtils;

public class NestedScrollViewWithTransparentHeader extends NestedScrollView {

    private int headerHeight;
    private boolean headerTouched = false;

    /**
     * Public and set from outside. It moves the header band's bottom edge down by this many
     * pixels.
     */
    public int scrollOffset;

    private boolean passThroughTouches = false;

    public NestedScrollViewWithTransparentHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NestedScrollViewWithTransparentHeader, 0, 0);

        try {
            // The dimension is truncated to whole pixels before the status bar is added, so for
            // example 100 px plus a 24 px status bar gives 124.
            this.headerHeight = (int) ta.getDimension(1, 0) + UiUtils.getStatusBarHeight();
            this.passThroughTouches = ta.getBoolean(0, false);
        } finally {
            ta.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The reported height is the spec size plus the status bar height, so the view extends
        // that far past its allotted height.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec) + UiUtils.getStatusBarHeight());
        super.onMeasure(widthMeasureSpec, heightMeasureSpec + UiUtils.getStatusBarHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A gesture that starts inside the transparent header is not consumed by this view
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            this.headerTouched = this.headerHeight + this.scrollOffset - this.getScrollY() > event.getY();

        if (this.headerTouched || this.passThroughTouches) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                this.headerTouched = false;
            }
            // Returning false lets the event fall to whatever lies under this view; the flag is
            // cleared on ACTION_UP so the next gesture is tested afresh.
            return false;
        } else
            return super.onTouchEvent(event);
    }

}
