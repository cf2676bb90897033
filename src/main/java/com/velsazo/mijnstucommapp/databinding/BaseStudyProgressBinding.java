/*
 * Declares the abstract base for the study progress screen. The constructor stores the included
 * placeholder and item bindings, the list, the refresh layout and the text views, and mModel is
 * kept for a subclass to bind. The three included bindings are attached as contained bindings, so
 * the parent manages their rebinds.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.studyprogress.main.StudyProgressViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

/**
 * Base for the study progress screen (fragment_study_progress): the programme cards, the
 * disclaimer, the open-detail button and the no-internet and no-data placeholders.
 */
public abstract class BaseStudyProgressBinding extends ViewDataBinding {
    public final ItemBinding loadItem;
    public final LinearLayout rippleLayout;
    public final NestedScrollViewWithTransparentHeader scrollView;
    /** Shown when there is no study progress. */
    public final CardPlaceholderBinding loadErrorCircle;
    /** Shown when offline with nothing loaded. */
    public final CardPlaceholderFullScreenNoMarginBinding loadCircle;
    public final RecyclerView rvStudyProgress;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvAbout;
    /**
     * Null until a subclass assigns it.
     */
    protected StudyProgressViewModel mModel;

    protected BaseStudyProgressBinding(Object bindingComponent, View root, int localFieldCount, ItemBinding loadItem, LinearLayout rippleLayout, NestedScrollViewWithTransparentHeader scrollView, CardPlaceholderBinding loadErrorCircle, CardPlaceholderFullScreenNoMarginBinding loadCircle, RecyclerView rvStudyProgress, SwipeRefreshLayout swipeRefreshLayout, TextView tvAbout) {
        super(bindingComponent, root, localFieldCount);
        this.loadItem = loadItem;
        // setContainedBinding makes this binding the parent of the included one, so the child's
        // rebind requests are scheduled through this binding rather than on their own.
        setContainedBinding(this.loadItem);
        this.rippleLayout = rippleLayout;
        this.scrollView = scrollView;
        this.loadErrorCircle = loadErrorCircle;
        // Each of the three includes needs this call; an include added without it would rebind on
        // its own.
        setContainedBinding(this.loadErrorCircle);
        this.loadCircle = loadCircle;
        setContainedBinding(this.loadCircle);
        this.rvStudyProgress = rvStudyProgress;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvAbout = tvAbout;
    }
}
