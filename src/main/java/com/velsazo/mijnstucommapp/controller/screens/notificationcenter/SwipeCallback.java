/*
 * Handles swipes on notification rows so that only each holder's foreground view moves. Left
 * swipes finish through ItemTouchHelper and are passed on by onSwiped. Right swipes are reported
 * from onChildDraw, once each time the drag passes 100 dp. onChildDraw also records whether the
 * last swipe drag went to the right; the next convertToAbsoluteDirection call then reports no
 * allowed direction, once, and clears that record.
 */
package com.velsazo.mijnstucommapp.controller.screens.notificationcenter;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.util.AndroidUtil;

@SuppressLint("ClickableViewAccessibility")
public class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * 100 dp converted to pixels, computed once when the callback is created.
     */
    private final float threshold = AndroidUtil.dpToPx(100);
    private final SwipeListener listener;
    /**
     * Written by onChildDraw, then read and cleared by convertToAbsoluteDirection.
     */
    private boolean rightSwiped;
    /**
     * Gives one right-swipe report per crossing of the threshold; it resets once dX falls back to
     * the threshold or below.
     */
    private boolean actionFired = false;

    public SwipeCallback(int dragDirs, int swipeDirs, SwipeListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // Selection and clearing act on foregroundView instead of the whole item view. Holders of
        // other types, and the null holder passed when selection ends, are skipped.
        if (viewHolder instanceof NotificationViewHolder) {
            NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
            View forground = holder.foregroundView;
            getDefaultUIUtil().onSelected(forground);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof NotificationViewHolder) {
            NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
            View view = holder.foregroundView;
            getDefaultUIUtil().clearView(view);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter position is read at the moment of the swipe and passed on with the
        // direction.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // Returns 0 once, reporting no swipe direction for this query. The flag is then cleared,
        // so later queries fall back to the directions given to the constructor.
        if (rightSwiped) {
            rightSwiped = false;
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw
            (@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder
                    viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (!(viewHolder instanceof NotificationViewHolder)) return;

        NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
        View itemView = holder.foregroundView;

        // A dX of exactly 0 keeps RESET_TO_CENTER, as do all non-swipe states.
        SwipeDirection direction = SwipeDirection.RESET_TO_CENTER;
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            if (dX < 0) {
                direction = SwipeDirection.LEFT;
                rightSwiped = false;
            } else if (dX > 0) {
                direction = SwipeDirection.RIGHT;
                rightSwiped = true;
            }
        } else {
            // Outside the swipe state, the default drawing is used, which moves the whole item
            // view.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
        holder.onSwipe(direction, dX);


        // fire the right-swipe action once when the threshold is passed
        if (dX >= threshold && !actionFired) {
            listener.onSwiped(viewHolder, ItemTouchHelper.RIGHT, viewHolder.getAdapterPosition());
            actionFired = true;
        } else if (dX <= threshold) {
            actionFired = false;
        }

        // While the finger is down, the foreground is drawn at dX only up to the threshold, so it
        // stops following the finger beyond that point.
        if (dX <= threshold) {
            getDefaultUIUtil().onDraw(c, recyclerView, itemView, dX, dY, actionState, isCurrentlyActive);
        } else if (!isCurrentlyActive) {
            getDefaultUIUtil().onDraw(c, recyclerView, itemView, dX, dY, actionState, false);
        }
    }

    public enum SwipeDirection {
        LEFT,
        RIGHT,
        RESET_TO_CENTER
    }

    public interface SwipeListener {
        /**
         * position is the adapter position of the swiped holder at the time of the report.
         */
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
