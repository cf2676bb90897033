/*
 * RecyclerView that refuses touches in a transparent header band. A gesture starting above
 * headerHeight plus headerOffset minus getScrollY is left unconsumed until ACTION_UP. If a refresh
 * layout id is set in the attributes, attaching to a window looks up that SwipeRefreshLayout from
 * the root view. It then adds a scroll listener that allows pull-to-refresh only while the first
 * item is fully visible.
 */
package com.velsazo.mijnstucommapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.studentapp.R;

public class RecyclerViewWithTransparentHeader extends RecyclerView {

    /**
     * headerHeight is whole pixels from the attribute, with no status bar added, unlike the scroll
     * view variant. headerOffset is set at runtime through setHeaderOffset, and refreshLayoutId is
     * 0 when the attribute is missing.
     */
    private int headerHeight, refreshLayoutId, headerOffset;
    private boolean headerTouched = false;

    public RecyclerViewWithTransparentHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RecyclerViewWithTransparentHeader, 0, 0);

        try {
            this.headerHeight = (int) ta.getDimension(1, 0);
            this.refreshLayoutId = ta.getResourceId(0, 0);
        } finally {
            ta.recycle();
        }
    }

    /**
     * The refresh layout is looked up once per call. If no view has that id, the listener still
     * runs but changes nothing.
     */
    private void bindRefreshLayout() {
        final SwipeRefreshLayout refreshLayout = this.getRootView().findViewById(this.refreshLayoutId);

        // The enabled state is updated only when a scroll happens, so the refresh layout keeps its
        // prior state until the list first scrolls.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                boolean enable = false;
                // Refresh is enabled only when findFirstCompletelyVisibleItemPosition() returns 0, and stays off without a layout
                // manager. The cast requires a LinearLayoutManager.
                if (getLayoutManager() != null)
                    enable = ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0;

                if (refreshLayout != null)
                    refreshLayout.setEnabled(enable);
            }
        });
    }

    public void setHeaderOffset(int headerOffset) {
        this.headerOffset = headerOffset;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Lookup waits until attach so that the root view reaches the window's whole hierarchy. A
        // missing attribute, read as 0, skips binding.
        if (this.refreshLayoutId != 0) {
            bindRefreshLayout();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A gesture that starts inside the transparent header is not consumed by this view
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            this.headerTouched = this.headerHeight + this.headerOffset - this.getScrollY() > event.getY();

        if (this.headerTouched) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                this.headerTouched = false;
            }
            return false;
        } else
            return super.onTouchEvent(event);
    }

}
