/*
 * Pull-to-refresh container that stops claiming a drag once the finger moves sideways past the
 * system touch slop from where it went down, so the horizontal move is left for its child views.
 */
package com.velsazo.mijnstucommapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class AccurateSwipeToRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float lastDownX;

    public AccurateSwipeToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastDownX = MotionEvent.obtain(ev).getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, with a slop of 24 px and a down at x = 100, a move to x = 130 is 30
                // px away, so this returns false and the base class never sees that move.
                if (Math.abs(ev.getX() - lastDownX) > touchSlop) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
