/*
 * Holds the timetable overview's bound views and its view model for the subclass that performs the
 * bindings. The views arrive already resolved from the subclass's mapBindings slots and stay fixed
 * for the binding's lifetime.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.velsazo.mijnstucommapp.controller.screens.timetable.overview.TimetableViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

/**
 * Timetable overview: the header, the month calendar, the swipeable day or week cards over it and
 * the return-to-today button.
 */
public abstract class TimetableFragmentBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final CustomHeader headerView;
    public final MaterialCalendarView calendarView;
    public final RecyclerViewWithTransparentHeader eventsRecyclerView;
    public final FrameLayout returnButtonContainer;
    /**
     * Assigned by the subclass's setVariable under variable id 47. It is read in executeBindings
     * and again inside each click lambda at the moment the event fires.
     */
    protected TimetableViewModel viewModel;

    protected TimetableFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwipeRefreshLayout swipeRefreshLayout, CustomHeader headerView, MaterialCalendarView calendarView
        , RecyclerViewWithTransparentHeader eventsRecyclerView, FrameLayout returnButtonContainer) {
        // The local field count comes from the subclass, which passes 5, one slot per observed
        // LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.headerView = headerView;
        this.calendarView = calendarView;
        this.eventsRecyclerView = eventsRecyclerView;
        this.returnButtonContainer = returnButtonContainer;
    }
}
