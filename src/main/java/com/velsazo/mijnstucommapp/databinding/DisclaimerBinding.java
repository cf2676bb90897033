/*
 * Abstract binding base for a disclaimer screen. It keeps the root RelativeLayout, a scroll view
 * and a swipe-to-refresh layout as final fields and declares a nullable DisclaimerViewModel for
 * subclasses. The constructor forwards the first three parameters to ViewDataBinding before
 * storing the views.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.settings.dislaimer.DisclaimerViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class DisclaimerBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final NestedScrollViewWithTransparentHeader scrollView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Nullable
    protected DisclaimerViewModel viewModel;

    /**
     * The CardView parameter is accepted but not stored, so the card has no field on this class.
     */
    protected DisclaimerBinding(
          Object bindingComponents, View root_, int localFieldCount
        , RelativeLayout rootLayout
        , CardView cardView
        , NestedScrollViewWithTransparentHeader scrollView
        , SwipeRefreshLayout refreshLayout
        ) {
        super(bindingComponents, root_, localFieldCount);
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
    }
}
