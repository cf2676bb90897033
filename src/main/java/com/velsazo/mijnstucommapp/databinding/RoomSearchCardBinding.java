package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.room_availability.main.RoomAvailabilityOverviewViewModel;

/**
 * Base for the room search card: the search field the screen listens to for the search action.
 */
public abstract class RoomSearchCardBinding extends ViewDataBinding {
    public final EditText searchField;
    protected RoomAvailabilityOverviewViewModel viewModel;

    protected RoomSearchCardBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText searchField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchField = searchField;
    }
}
