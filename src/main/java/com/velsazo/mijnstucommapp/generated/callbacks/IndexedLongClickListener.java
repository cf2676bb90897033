/*
 * Forwards a View long click to a LongClickHandler, together with a fixed index chosen at
 * construction.
 */
package com.velsazo.mijnstucommapp.generated.callbacks;

import android.view.View;

public final class IndexedLongClickListener implements View.OnLongClickListener {
    public interface LongClickHandler {
        boolean onLongClick2(int index, View view);
    }

    final LongClickHandler handler;
    final int index;

    public IndexedLongClickListener(LongClickHandler listener, int index) {
        this.handler = listener;
        this.index = index;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returned unchanged, and under Android's contract true tells the view that the long click
        // was consumed.
        return handler.onLongClick2(index, view);
    }
}
