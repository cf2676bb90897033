/*
 * Abstract base for the highlighted event card. It holds the card's four views and the event and
 * view model fields, and subclasses implement the two setters.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel;
import com.velsazo.mijnstucommapp.models.eventcalendar.EventCalendar;
import com.velsazo.studentapp.R;

/**
 * Base for the highlighted event card (events_item_highlighted): title, date, description and
 * image of one event.
 */
public abstract class EventCardBinding extends ViewDataBinding {
    public final TextView descriptionView;
    public final ImageView imageView;
    public final TextView dateView;
    public final TextView titleView;
    protected EventsViewModel mViewModel;
    protected EventCalendar mEvent;

    /**
     * Views arrive by position in the order description, image, date, title, and that order must
     * match what the subclass passes.
     */
    protected EventCardBinding(Object bindingComponent, View root, int localFieldCount, TextView descriptionView, ImageView imageView, TextView dateView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionView = descriptionView;
        this.imageView = imageView;
        this.dateView = dateView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(EventsViewModel viewModel);

    public abstract void setEvent(EventCalendar event);

    /**
     * This always inflates events_item_highlighted with the default binding component. The cast
     * holds only while that layout's binding class extends this type.
     */
    public static EventCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (EventCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.events_item_highlighted, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
