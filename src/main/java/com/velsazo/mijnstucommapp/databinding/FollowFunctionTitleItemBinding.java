/*
 * Declares the binding type for the title card; the Impl subclass stores the view model here and
 * rebinds the image tint from it.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.followfunction.overview.FollowFunctionOverviewViewModel;

/**
 * The follow_function_title_item include: the overview's title card, tinted by the view model.
 */
public abstract class FollowFunctionTitleItemBinding extends ViewDataBinding {
    /**
     * Read by executeBindings; while null, the tint colour stays 0.
     */
    protected FollowFunctionOverviewViewModel viewModel;

    protected FollowFunctionTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(FollowFunctionOverviewViewModel viewModel);
}
