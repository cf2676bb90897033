/*
 * Scroller whose startScroll always animates over 600 milliseconds: both overloads pass 600 to the
 * base class and discard any duration the caller gives.
 */
package com.velsazo.mijnstucommapp.views;

import android.content.Context;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {

    public FixedDurationScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, 600);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, 600);
    }
}
