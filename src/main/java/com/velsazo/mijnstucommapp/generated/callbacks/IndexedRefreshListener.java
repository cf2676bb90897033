/*
 * Turns a SwipeRefreshLayout pull-to-refresh into a RefreshHandler call that carries the index
 * fixed at construction.
 */
package com.velsazo.mijnstucommapp.generated.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class IndexedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public interface RefreshHandler {
        /**
         * Reuses the listener's onRefresh name with an int added, and only the index reaches the
         * handler, not the layout.
         */
        void onRefresh(int index);
    }

    final RefreshHandler handler;
    final int index;

    public IndexedRefreshListener(RefreshHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onRefresh() {
        handler.onRefresh(index);
    }
}
