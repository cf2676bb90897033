/*
 * Draws page dots under a horizontal RecyclerView. getItemOffsets reserves bottomInset pixels
 * beneath each item. onDrawOver centres one gray dot per adapter item in that band, then draws the
 * active-colour dot over them. The active dot's position sits between the first visible page and
 * the next, in proportion to how far the first visible child has scrolled off to the left. Sizes
 * scale with the system display density, and the layout manager must be a LinearLayoutManager,
 * because onDrawOver casts to it.
 */
package com.velsazo.mijnstucommapp.views;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.studentapp.R;

public class PageIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read once, when the class loads. For example, at density 3 the inset is 90 px, dots are 15
     * px wide and gaps are 30 px.
     */
    private static final float density = Resources.getSystem().getDisplayMetrics().density;

    private static final int bottomInset = (int) (30 * density);
    private static final float dotSize = 5 * density;
    private static final float dotSpacing = 10 * density;

    private final Paint paint = new Paint();
    private final int activeColor;

    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public PageIndicatorDecoration(int activeColor) {
        this.activeColor = activeColor;
        // The stroke width equals the dot diameter, so a stroked circle of radius dotSize / 2
        // shows as a solid disc about twice dotSize across.
        this.paint.setStrokeWidth(5 * density);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
    }

    /**
     * The centre is startX plus one pitch (dotSize + dotSpacing) per position, plus that pitch
     * times offsetPercentage. For example, at density 1 with position 2 and offset 0.5, the centre
     * is 15 * 2 + 15 * 0.5 = 37.5 px past startX. Both branches agree when the offset is 0.
     */
    private void drawActiveDot(Canvas c, float startX, float startY, int position, float offsetPercentage, int color) {
        this.paint.setColor(color);

        float distanceFromTo = dotSize + dotSpacing;

        if (offsetPercentage == 0) {
            float activeCenter = startX + (distanceFromTo * position);
            c.drawCircle(activeCenter, startY, dotSize / 2, this.paint);
        } else {
            float activeCenter = startX + (distanceFromTo * position) + ((dotSize * offsetPercentage) + (dotSpacing * offsetPercentage));
            c.drawCircle(activeCenter, startY, dotSize / 2, this.paint);
        }
    }

    private void drawInactiveDots(Canvas c, float startX, float startY, int itemCount, int color) {
        this.paint.setColor(color);

        float distanceFromTo = dotSize + dotSpacing;

        for (int i = 0; i < itemCount; i++) {
            c.drawCircle(startX, startY, dotSize / 2, this.paint);
            startX += distanceFromTo;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = bottomInset;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int color = parent.getResources().getColor(R.color.inactive_gray);

        if (parent.getAdapter() != null) {
            int itemCount = parent.getAdapter().getItemCount();

            // center horizontally, calculate width and subtract half from center
            float totalLength = dotSize * itemCount;
            // max keeps an empty adapter at width 0 instead of a negative gap.
            float paddingBetweenItems = Math.max(0, itemCount - 1) * dotSpacing;
            float indicatorTotalWidth = totalLength + paddingBetweenItems;
            // Example at density 1: 4 items are 4 * 5 + 3 * 10 = 50 px wide, so on a 1080 px list
            // they start at x 515.
            float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

            // center vertically in the allotted space
            float indicatorPosY = parent.getHeight() - bottomInset / 2F;

            // The gray dots are drawn first so the active dot paints over its slot.
            drawInactiveDots(c, indicatorStartX, indicatorPosY, itemCount, color);

            // find active page (which should be highlighted)
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            if (layoutManager == null)
                return;

            // During a swipe, this is the page leaving on the left. If no item is visible, only
            // the gray dots remain.
            int activePosition = layoutManager.findFirstVisibleItemPosition();
            if (activePosition == RecyclerView.NO_POSITION)
                return;

            // find offset of active page (if the user is scrolling)
            View activeChild = layoutManager.findViewByPosition(activePosition);
            if (activeChild == null)
                return;

            int left = activeChild.getLeft();
            int activeChildWidth = activeChild.getWidth();

            // on swipe the active item will be positioned from [-activeChildWidth, 0]
            // interpolate offset for smooth animation
            float progress = interpolator.getInterpolation((left * -1) / (float) activeChildWidth);

            drawActiveDot(c, indicatorStartX, indicatorPosY, activePosition, progress, this.activeColor);
        }
    }

}
