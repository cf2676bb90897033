/*
 * Abstract data binding for one timetable event row, exposing title, subtitle, location,
 * start-time and end-time text views, an icon and the container layout. It holds the
 * TimetableEvent and TimetableViewModel for subclasses. The constructor passes the component, root
 * and observed-field count to ViewDataBinding and stores each view.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.timetable.overview.TimetableViewModel;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;

public abstract class TimetableEventItemBinding extends ViewDataBinding {
    public final TextView title;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView location;
    public final RelativeLayout container;
    public final TextView startTime;
    public final TextView endTime;
    protected TimetableEvent mEvent;
    protected TimetableViewModel mViewModel;

    protected TimetableEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , ImageView icon
        , TextView subtitle
        , TextView location
        , RelativeLayout container
        , TextView startTime
        , TextView endTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.location = location;
        this.container = container;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Subclasses store the event shown by this row through this setter.
     */
    public abstract void setEvent(TimetableEvent Event);
}
