/*
 * Turns a View click into a ClickHandler call that puts the index given at construction first, so
 * one handler can serve many views.
 */
package com.velsazo.mijnstucommapp.generated.callbacks;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public interface ClickHandler {
        void onClick2(int index, View view);
    }

    final ClickHandler handler;
    final int index;

    public IndexedClickListener(ClickHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        handler.onClick2(index, view);
    }
}
