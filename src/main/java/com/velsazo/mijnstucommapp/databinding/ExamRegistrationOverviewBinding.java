/*
 * Declares an exam registration overview screen with a two-tab TabLayout, a refresh layout, a
 * registrations list inside a scroll view, and an empty view. A subclass supplies the located
 * views and binds the ExamRegistrationViewModel.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.controller.screens.examregistration.overview.ExamRegistrationViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class ExamRegistrationOverviewBinding extends ViewDataBinding {

    protected ExamRegistrationViewModel viewModel;

    protected ExamRegistrationOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , SwipeRefreshLayout refreshLayout
        , TabItem firstTab
        , TabItem secondTab
        , NestedScrollViewWithTransparentHeader scrollView
        , RecyclerView registrationsList
        , View emptyView
        ) {
        // Exposes the tab layout, refresh layout, list and empty view; the tab items and scroll
        // view are passed in but not kept as fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.refreshLayout = refreshLayout;
        this.registrationsList = registrationsList;
        this.emptyView = emptyView;
    }

    public final TabLayout tabLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView registrationsList;
    public final View emptyView;
}
