package com.velsazo.mijnstucommapp.controller.screens.walkthrough;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;

import androidx.core.graphics.ColorUtils;

import com.velsazo.mijnstucommapp.util.AndroidUtil;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.studentapp.R;

/**
 * A row of bars, one per page, sharing the view's width. The current page gets the full shared
 * color and the others a changed one.
 */
public class WalkThroughPageIndicator extends LinearLayout {
    public final String tag = WalkThroughPageIndicator.class.getSimpleName();

    /**
     * Static, so the color bound on one indicator applies to every instance. 0 means it has not
     * been set yet.
     */
    private static int indicatorColor;

    /**
     * The page last passed to setIndicatorColors, applied again after the bars are rebuilt.
     */
    private int currentPage = 0;

    @SuppressWarnings("unused")
    public WalkThroughPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The indicator argument is not used; only the shared color is stored.
     */
    @BindingAdapter(value={"indicatorColor"})
    public static void setSharedIndicatorColor(WalkThroughPageIndicator indicator, int color) {
        indicatorColor = color;
    }

    public void setAmountOfPages(final int pageCount) {
        // Zero or negative counts leave the current indicators untouched.
        if (pageCount < 1) {
            return;
        }

        final int spaceInDp = 10;
        final int spaceInPx = AndroidUtil.dpToPx(spaceInDp);
        final int paddingStart = getPaddingLeft();
        final int paddingEnd = getPaddingRight();

        ViewTreeObserver observer = getViewTreeObserver();
        // A dead observer cannot take listeners; in that case no indicators are built.
        if (observer.isAlive()) {
            //Check in a listener when the view has been added to the root view so we can measure the empty space around and between the indicators
            //From the measurement we can calculate the width and set the width of the indicators
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //Width stays 0 until the view has been laid out
                    int width = getWidth();
                    if (width > 0) {
                        //Layout has happened, remove listener
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // Example: width 1000 px, padding 20 + 20, spaceInPx 30, 4 pages gives
                        // available 960 and gaps 90. Each bar is (960 - 90) / 4 = 217 px, since
                        // integer division drops the remainder.
                        int xAvailableSpace = width - paddingStart - paddingEnd;
                        int totalSpaceBetweenIndicators = spaceInPx * (pageCount - 1);
                        int qualifiedIndicatorWidth = (xAvailableSpace - totalSpaceBetweenIndicators) / pageCount;

                        // Clears bars from any earlier call so the child count matches pageCount.
                        removeAllViews();

                        LayoutInflater inflater = LayoutInflater.from(getContext());

                        for (int i = 0; i < pageCount; i++) {
                            //Set a height of 5 dp for the indicator
                            LayoutParams layoutParams = new LayoutParams(qualifiedIndicatorWidth, AndroidUtil.dpToPx(5));
                            View indicator = inflater.inflate(R.layout.page_indicator, null);
                            indicator.setBackgroundResource(R.drawable.bg_rounded_white);
                            indicator.setLayoutParams(layoutParams);
                            // Only an end margin is set, and none on the last bar, so there are
                            // pageCount - 1 gaps, as the width calculation assumes.
                            layoutParams.setMargins(0, 0, i < pageCount -1 ? spaceInPx : 0, 0);
                            indicator.requestLayout();

                            addView(indicator);
                        }

                        // Highlights the last selected page after every rebuild.
                        setIndicatorColors(currentPage);
                    }
                }
            });
        }
    }

    public void setIndicatorColors(int currentPosition) {
        currentPage = currentPosition;
        // 0 means the binding adapter was never called. White is then stored, so this is logged
        // only once.
        if (indicatorColor == 0) {
            final String tag = this.tag + "_selectIndicator: indicatorColor not set! Please set bind:indicatorColor in your xml file! Setting indicator color to white.";
            CrashReporter.logError(tag, new IllegalStateException(tag));
            indicatorColor = getResources().getColor(R.color.white);
        }

        for (int i = 0; i < getChildCount(); i++) {
            // Every child is cast to LinearLayout, so the page_indicator layout root must be one.
            LinearLayout child = (LinearLayout) getChildAt(i);
            int color = indicatorColor;
            // Only the child at currentPosition keeps indicatorColor. A position outside the range
            // changes every child.
            if (currentPosition != i) {
                color = ColorUtils.setAlphaComponent(color, 77);
            }
            // MULTIPLY tints the white rounded background with the chosen color.
            child.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }
}
