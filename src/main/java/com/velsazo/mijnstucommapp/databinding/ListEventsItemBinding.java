/*
 * Abstract binding for one event list item: it exposes the title, icon, date, time, location and
 * container views, declares setters for the EventCalendar and the events view model that a
 * subclass binds, and inflates list_events_item through the data binding library.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel;
import com.velsazo.mijnstucommapp.models.eventcalendar.EventCalendar;
import com.velsazo.studentapp.R;

public abstract class ListEventsItemBinding extends ViewDataBinding {
  public final TextView title;

  public final ImageView icon;

  public final TextView date;

  public final TextView time;

  public final TextView location;

  public final RelativeLayout container;

  /**
   * Protected so a subclass can fill them from setEvent and setViewModel.
   */
  protected EventCalendar event;

  protected EventsViewModel viewModel;

  protected ListEventsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout divider, TextView title, ImageView icon, TextView date, TextView time,
      TextView location, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.icon = icon;
    this.date = date;
    this.time = time;
    this.location = location;
    this.container = container;
  }

  public abstract void setEvent(EventCalendar event);

  public abstract void setViewModel(EventsViewModel viewModel);

  public static ListEventsItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Three-argument form: passes the default component from DataBindingUtil to the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListEventsItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated item is added to root right away.
    return ViewDataBinding.<ListEventsItemBinding>inflateInternal(inflater, R.layout.list_events_item, root, attachToRoot, component);
  }
}
