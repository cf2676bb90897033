/*
 * Draws a row of round dots, one per page, with one dot in the configured accent color and the
 * rest gray. setAmountOfPages waits until the view has a nonzero width, then replaces all children
 * with freshly inflated dots and highlights the first one. setHighlightedIndicator recolors the
 * existing children by giving each a new oval background. Before the dots exist,
 * setHighlightedIndicator has no effect because it only loops over current children.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_card.main;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.velsazo.mijnstucommapp.config.ConfigProviderColors;
import com.velsazo.mijnstucommapp.util.AndroidUtil;
import com.velsazo.mijnstucommapp.util.ErrorReporter;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

public class StudentCardPageIndicator extends LinearLayout {
  /**
   * The colors and the dot size are resolved once per instance, when the view is constructed.
   */
  private final int activeIndicatorColor = new ConfigProviderColors(ErrorReporter.instance).getPageIndexIndicatorColor();
  private final int inactiveIndicatorColor = ResourcesUtils.getColor(R.color.gray777);
  private final int indicatorSize = AndroidUtil.dpToPx(10);

  public StudentCardPageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAmountOfPages(int amount) {
    // Fewer than two pages registers no listener, so any dots already present are left as they
    // are.
    if (amount < 2) {
      return;
    }

    int spacing = AndroidUtil.dpToPx(10);
    ViewTreeObserver viewTreeObserver = getViewTreeObserver();
    // If the observer is no longer alive, no dots are built.
    if (viewTreeObserver.isAlive()) {
      StudentCardPageIndicator indicator = this;

      viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          if (getWidth() > 0) {
            // Removing the listener on the first pass with a real width makes the rebuild run
            // once. Passes while the width is still 0 keep waiting.
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
            indicator.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());

            for (int i = 0; i < amount; i++) {
              LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
              View dot = inflater.inflate(R.layout.page_indicator_student_card, null);
              dot.setLayoutParams(params);
              // Only the gap after each dot gets a margin. For example, 3 dots get right margins
              // of spacing, spacing and 0, so there is no trailing space.
              params.setMargins(0, 0, i < amount - 1 ? spacing : 0, 0);
              dot.requestLayout();
              indicator.addView(dot);
            }

            setHighlightedIndicator(0);
          }
        }
      });
    }
  }

  public void setHighlightedIndicator(int indexInAperture) {
    for (int i = 0; i < getChildCount(); i++) {
      // The cast expects each inflated dot's root view to be a LinearLayout.
      LinearLayout dot = (LinearLayout) getChildAt(i);
      ShapeDrawable shape = new ShapeDrawable(new OvalShape());
      shape.setIntrinsicHeight(indicatorSize);
      shape.setIntrinsicWidth(indicatorSize);
      shape.getPaint().setColor(indexInAperture == i ? activeIndicatorColor : inactiveIndicatorColor);
      dot.setBackground(shape);
    }
  }
}
