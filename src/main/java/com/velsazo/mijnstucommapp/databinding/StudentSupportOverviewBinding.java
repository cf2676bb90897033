/*
 * Wraps the student support overview layout for data binding. It exposes a recycler view that
 * supports a transparent header and its pull-to-refresh wrapper. It also holds a
 * StudentSupportOverviewViewModel variable that bound expressions read.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.student_support.overview.StudentSupportOverviewViewModel;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

public abstract class StudentSupportOverviewBinding extends ViewDataBinding {
    public final RecyclerViewWithTransparentHeader recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * This class never assigns it, so the field stays null until something in the hierarchy sets
     * it.
     */
    protected StudentSupportOverviewViewModel viewModel;

    protected StudentSupportOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerViewWithTransparentHeader recyclerView
        , SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
