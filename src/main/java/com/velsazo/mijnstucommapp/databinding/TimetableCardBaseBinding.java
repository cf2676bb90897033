package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.timetable.overview.TimetableViewModel;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;

/**
 * One week card of the timetable: its day and date, the day's events, and a status text that
 * shows in place of the list when enabled (the card holds only a free day).
 */
public abstract class TimetableCardBaseBinding extends ViewDataBinding {
    public final LinearLayout cardLayout;
    public final RecyclerView eventsList;
    public final LinearLayout dateContainer;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView statusText;
    protected TimetableEvent event;
    protected Boolean enabled;
    protected TimetableViewModel viewModel;

    protected TimetableCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout cardLayout, RecyclerView eventsList, LinearLayout dateContainer
        , TextView dateText, TextView timeText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.eventsList = eventsList;
        this.dateContainer = dateContainer;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    public abstract void setEnabled(Boolean enabled);
}
