/*
 * Binds one dashboard timetable event row to a TimetableEvent, filling its text views from the
 * event's getters and showing one view only for highlighted events. setEvent and setViewModel mark
 * dirty bits 0x2 and 0x1 and request a rebind. executeBindings updates the views only when the
 * event bit or the full-rebind bit 0x4 is set, because the view model is never displayed. A tap on
 * the row container reaches onClick2, which passes the current event to the view model.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.studentapp.R;

public class DashboardTimetableCardEventItemLayoutBinding extends DashboardTimetableCardEventItemLayoutBaseBinding implements IndexedClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout container;

    @Nullable
    private final View.OnClickListener clickListener;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // The item container and the dot are reached through slots 6 and 7 of the 8-slot array
        // filled by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timetable_card_event_item_container, 6);
        sViewsWithIds.put(R.id.timetable_card_event_dot, 7);
    }

    public DashboardTimetableCardEventItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DashboardTimetableCardEventItemLayoutBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots go to the base class in the order its constructor expects: 4, 7, 3, 5, 6, 1, 2;
        // the 0 is the observed-field count, since nothing is observed.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (ImageView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.startTimeView.setTag(null);
        this.endTimeView.setTag(null);
        this.locationView.setTag(null);
        setRootTag(root);
        // Index 1 is the only callback; onClick2 does not tell indexes apart.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4; it is in the 0x6 mask, so the first pass fills the text views and also
            // attaches the click listener.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is observed and only the setters mark the row dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 selects the event and 47 the view model; any other ID returns false.
        if (10 == variableId) {
            setEvent((TimetableEvent) variable);
        }
        else if (47 == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(@Nullable TimetableEvent Event) {
        this.event = Event;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(@Nullable DashboardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in no mask that updates a view, so a new view model matters only for the
            // next tap.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String EventGetEndDate = null;
        java.lang.String EventGetStartDate = null;
        int EventHighlightedViewGONE0 = 0;
        TimetableEvent Event = this.event;
        java.lang.String EventGetNameLong = null;
        boolean EventHighlighted = false;
        java.lang.String EventGetLocationString = null;

        // 0x6 covers a new event or a full rebind; with a null event every string stays null and
        // the highlighted flag stays false.
        if ((dirtyFlags & 0x6L) != 0) {

            if (Event != null) {
                EventGetEndDate = Event.getEndDate();
                EventGetLocationString = Event.getLocationString();
                EventGetStartDate = Event.getStartDate();
                EventHighlighted = Event.isHighlighted();
                EventGetNameLong = Event.getNameLong();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= EventHighlighted ? 0x10L : 0x8L;
            }


                // read Event.Highlighted ? View.VISIBLE : View.GONE
                EventHighlightedViewGONE0 = EventHighlighted ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            {
                // Attached only on a full rebind; the listener reads the event and view model at
                // tap time.
                this.container.setOnClickListener(clickListener);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            {
                // titleView gets the location string, dateView the end date and endTimeView the
                // start date through setFormattedLabel, and locationView the long name;
                // startTimeView only receives the highlight visibility.
                TextViewBindingAdapter.setText(this.titleView, EventGetLocationString);
                BindingAdapters.setFormattedLabel(this.dateView, EventGetEndDate);
                this.startTimeView.setVisibility(EventHighlightedViewGONE0);
                BindingAdapters.setFormattedLabel(this.endTimeView, EventGetStartDate);
                TextViewBindingAdapter.setText(this.locationView, EventGetNameLong);
            }
        }
    }
    @SuppressLint("RestrictedApi")
    @Override
    public final void onClick2(int index, View view) {
        DashboardViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        TimetableEvent Event = this.event;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onTimetableEventClick(Event);
        }
    }
}
