/*
 * Abstract holder of one result row's views, together with the result and view model fields that a
 * subclass fills and binds into them.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.models.results.Result;

/**
 * One result row on the dashboard's results card.
 */
public abstract class DashboardResultBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView nameView;
    public final TextView subtitleView;
    public final TextView extraSubtitleView;
    public final TextView valueView;
    /**
     * Both fields start null and have no setters here, so a subclass must assign them before
     * binding can show a result.
     */
    protected Result mResult;
    protected DashboardViewModel mViewModel;

    protected DashboardResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView nameView
        , TextView subtitleView
        , TextView extraSubtitleView
        , TextView valueView
    ) {
        // _localFieldCount sizes the observed-field slots that ViewDataBinding keeps for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.extraSubtitleView = extraSubtitleView;
        this.valueView = valueView;
    }
}
