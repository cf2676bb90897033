/*
 * Declares the views of one result card and its result and view-model variables. The binding logic
 * and both setters are left to a subclass.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel;
import com.velsazo.mijnstucommapp.models.results.Result;

/**
 * Base for one result card of the results overview (fragment_results_list_item). The card is the
 * root; its first child carries the margins that ResultViewHolder adjusts.
 */
public abstract class FragmentResultsListItemBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView icon;
    public final TextView nameView;
    public final TextView valueView;
    public final TextView subtitleView;
    public final TextView extraSubtitleView;
    /**
     * Result shown by this card. It stays null until setResult is called.
     */
    protected Result mResult;
    /**
     * View model that the Impl uses for config, mark formatting and click handling.
     */
    protected ResultsOverviewViewModel mViewModel;

    protected FragmentResultsListItemBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView icon, TextView nameView, TextView valueView, TextView subtitleView, TextView extraSubtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.icon = icon;
        this.nameView = nameView;
        this.valueView = valueView;
        this.subtitleView = subtitleView;
        this.extraSubtitleView = extraSubtitleView;
    }

    /**
     * Abstract setter. The Impl records the value, marks its dirty bit and requests a rebind.
     */
    public abstract void setResult(Result result);

    /**
     * Counterpart of setResult for the view model. The Impl binds no text until both are set.
     */
    public abstract void setViewModel(ResultsOverviewViewModel viewModel);
}
