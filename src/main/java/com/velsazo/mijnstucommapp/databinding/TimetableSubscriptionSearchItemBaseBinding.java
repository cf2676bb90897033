package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchViewModel;

/**
 * One search type in the search type dropdown: its name and a mark when it is the selected one.
 */
public abstract class TimetableSubscriptionSearchItemBaseBinding extends ViewDataBinding {
    public final ImageView selectedIcon;
    public final TextView titleText;
    protected String title;
    protected Boolean selected;
    protected TimetableSubscriptionSearchViewModel viewModel;

    protected TimetableSubscriptionSearchItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView selectedIcon, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedIcon = selectedIcon;
        this.titleText = titleText;
    }
}
