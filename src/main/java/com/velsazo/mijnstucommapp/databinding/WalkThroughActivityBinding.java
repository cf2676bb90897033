/*
 * Base binding for the walk-through screen. The constructor hands the binding component, root and
 * field count to ViewDataBinding, then stores the skip button, page indicator and pager as final
 * fields through which callers reach the views.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velsazo.mijnstucommapp.controller.screens.walkthrough.WalkThroughPageIndicator;
import com.velsazo.mijnstucommapp.controller.screens.walkthrough.WalkThroughViewModel;

/**
 * Base binding of walk_through_activity: the skip button, the page indicator and the pager. The
 * subclass sets viewModel.
 */
public abstract class WalkThroughActivityBinding extends ViewDataBinding {

    public final TextView skipButton;
    public final WalkThroughPageIndicator pageIndicator;
    public final ViewPager viewPager;

    /**
     * Null until a subclass assigns it; nothing in this class reads it.
     */
    protected WalkThroughViewModel viewModel;

    protected WalkThroughActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView skipButton
        , RelativeLayout buttonsContainer
        , WalkThroughPageIndicator pageIndicator
        , ViewPager viewPager
        ) {
        // The super call has to come first, after which each final view field is set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.skipButton = skipButton;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }
}
