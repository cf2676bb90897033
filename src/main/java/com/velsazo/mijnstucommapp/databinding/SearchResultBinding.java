/*
 * Abstract binding for one search result in the timetable subscription wizard. It exposes the
 * title and icon views. The result and the wizard view model come in through abstract setters that
 * a concrete binding implements.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;

public abstract class SearchResultBinding extends ViewDataBinding {

    @Bindable
    protected SearchResult mResult;
    @Bindable
    protected TimetableSubscriptionWizardViewModel mViewModel;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    protected SearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
    }

    /**
     * Either value may be null, as the annotations allow.
     */
    public abstract void setResult(@Nullable SearchResult result);

    public abstract void setViewModel(@Nullable TimetableSubscriptionWizardViewModel viewModel);
}
