/*
 * Binds one event row. An EventCalendar and an EventsViewModel arrive through the setters or
 * setVariable, each setting a dirty bit and requesting a rebind. executeBindings then copies event
 * fields into the text views and applies visibility. The description and subtitle views are shown
 * as alternatives: which one appears depends on whether the subtitle is empty. The image
 * container's visibility follows viewModel.hideOverviewImages. A click on the root calls back into
 * this binding, which asks the view model to open the bound event.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.text.TextUtils;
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

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.models.eventcalendar.EventCalendar;
import com.velsazo.studentapp.R;

public class EventsItemBinding extends com.velsazo.mijnstucommapp.databinding.ListEventsItemBinding implements IndexedClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image view and the container are looked up by resource id rather than by tag, at
        // indices 6 and 7. This is why mapBindings below is given a size of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.events_item_image_view, 6);
        sViewsWithIds.put(R.id.events_item_container, 7);
    }

    // bit 0: event, bit 1: viewModel, bit 2: full rebind
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    // Listeners
    @Nullable
    private final View.OnClickListener clickListener;

    public EventsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the mapped views to the base class, then clears the tags on the views that carry
     * expressions. Only then does it tag the root and schedule the first full rebind.
     */
    private EventsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        this.title.setTag(null);
        this.date.setTag(null);
        this.time.setTag(null);
        this.location.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Leaves only bit 2 (value 4) set. Masks 0x5, 0x6 and 0x4 all contain it, so every view is
     * rewritten and the click listener is attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 10 sets the event and id 47 the view model. Other ids return false and are left to the
     * caller.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setEvent((EventCalendar) variable);
        }
        else if (47 == variableId) {
            setViewModel((EventsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the event before setting bit 0, so the pending rebind sees the new event. Only the
     * text views and their visibility depend on this bit.
     */
    @Override
    public void setEvent(@Nullable EventCalendar Event) {
        this.event = Event;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Sets bit 1. Only the container visibility depends on it, through mask 0x6.
     */
    @Override
    public void setViewModel(@Nullable EventsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A setter that runs meanwhile sets its bit
        // again and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EventCalendar event = this.event;
        EventsViewModel viewModel = this.viewModel;
        boolean viewModelHideOverviewImages = false;
        int containerVisibility = 0;
        java.lang.String eventDescription = null;
        java.lang.String eventDatePublished = null;
        java.lang.String eventTitle = null;
        java.lang.String eventSubTitle = null;
        java.lang.String eventSubTitleText = null;
        boolean eventSubTitleTextIsEmpty = false;
        int descriptionVisibility = 0;
        int subTitleVisibility = 0;

        // Mask 0x5 covers an event change or a full rebind. With a null event every string stays
        // null and the subtitle counts as empty.
        if ((dirtyFlags & 0x5L) != 0) {
                if (event != null) {
                    eventDescription = event.getDescription();
                    eventDatePublished = event.getDatePublished();
                    eventTitle = event.getTitle();
                    eventSubTitle = event.getSubTitle();
                    eventSubTitleText = event.getSubTitle();
                }
                // TextUtils.isEmpty treats both null and "" as empty, so a missing subtitle and a
                // blank one follow the same branch.
                eventSubTitleTextIsEmpty = TextUtils.isEmpty(eventSubTitle);
            if((dirtyFlags & 0x5L) != 0) {
                if(eventSubTitleTextIsEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // the description is shown only when there is no subtitle
                descriptionVisibility = eventSubTitleTextIsEmpty ? View.VISIBLE : View.GONE;
                // Example: subtitle "Room 2" gives description GONE and subtitle VISIBLE. A null
                // or "" subtitle gives description VISIBLE and subtitle GONE.
                subTitleVisibility = eventSubTitleTextIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Mask 0x6 covers a view model change or a full rebind. A null view model leaves the flag
        // false, so the container is shown.
        if (((dirtyFlags & 0x6L) != 0)) {
                if (viewModel != null) {
                    viewModelHideOverviewImages = viewModel.hideOverviewImages;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelHideOverviewImages) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // Example: with hideOverviewImages true the container becomes GONE; with it false,
                // or with no view model, the container becomes VISIBLE.
                containerVisibility = viewModelHideOverviewImages ? View.GONE : View.VISIBLE;
        }
        // Visibility is set before the text on each view. Both html text calls pass the same two
        // boolean arguments, false and true.
        if ((dirtyFlags & 0x5L) != 0) {
            this.title.setVisibility(descriptionVisibility);
            BindingAdapters.setHtmlText(this.title, eventDescription, false, true);
            BindingAdapters.setFormattedAltText(this.date, eventDatePublished);
            this.time.setVisibility(subTitleVisibility);
            BindingAdapters.setHtmlText(this.time, eventSubTitleText, false, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, eventTitle);
        }
        // Runs only for a view model change or a full rebind, so setting a new event never changes
        // the container.
        if ((dirtyFlags & 0x6L) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        // The listener is set only on a full rebind. One listener object serves the lifetime of
        // the binding, because it reads the current fields each time it is clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        EventsViewModel viewModel = this.viewModel;
        EventCalendar event = this.event;
        if (viewModel != null) {
            viewModel.openEventDetail(event);
        }
    }
}
