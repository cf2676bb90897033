/*
 * Abstract data binding for one talent match row, exposing its icon, title and subtitle views and
 * holding the Match item and TalentOverviewViewModel that subclasses bind. The constructor
 * forwards the component, root and observed-field count to ViewDataBinding before storing the
 * views.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewViewModel;
import com.velsazo.mijnstucommapp.models.talent.Match;

public abstract class TalentMatchItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    protected Match mItem;
    protected Match match;
    protected TalentOverviewViewModel mViewModel;
    protected TalentOverviewViewModel viewModel;

    protected TalentMatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView title
        , TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
