/*
 * Binds one timetable event row to a TimetableEvent and a TimetableViewModel. The row shows the
 * location, the long name, start and end time labels, a location badge shown only for highlighted
 * events, and a green or grey dot depending on whether the view model reports the event as past.
 * The setters mark dirty bits; executeBindings recomputes event-only values on event changes and
 * view-model-dependent values on any change. Clicking the container opens the event detail through
 * the view model in onClick2.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velsazo.mijnstucommapp.controller.screens.timetable.overview.TimetableViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.studentapp.R;

public class TimetableCardEventItemLayoutBindingImpl extends TimetableEventItemBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * The single click listener is made once in the constructor and attached to the container on a
     * full rebind only.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * The bits are 1 for the event, 2 for the view model and 4 for a full rebind. The
     * constructor's invalidateAll replaces the initial -1 with 4.
     */
    private long dirtyFlags = -1;

    public TimetableCardEventItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // viewsWithIds is null, so the 7 slots hold the container root at slot 0 and the six bound
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private TimetableCardEventItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.title.setTag(null);
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        this.location.setTag(null);
        this.container.setTag(null);
        this.startTime.setTag(null);
        this.endTime.setTag(null);
        setRootTag(root);
        // Listeners
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variable_set = true;
        // In this class, 18 is the event variable and 47 is the view model; any other id returns
        // false.
        if (18 == variableId) {
            setEvent((TimetableEvent) object);
        } else if (47 == variableId) {
            setViewModel((TimetableViewModel) object);
        } else {
            variable_set = false;
        }
        return variable_set;
    }

    /**
     * This overrides a setter declared by the parent binding, so code holding the parent type can
     * set the event directly.
     */
    @Override
    public void setEvent(TimetableEvent event) {
        this.mEvent = event;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setViewModel(TimetableViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.graphics.drawable.Drawable eventIsHighlightedLocationRoundedRedEventIsHighlightedLocationNull = null;
        android.graphics.drawable.Drawable viewModelIsEventActiveIconDrawable = null;
        TimetableEvent event = this.mEvent;
        java.lang.String eventGetStartDateStartTime = null;
        java.lang.String eventNameLongTitle = null;
        java.lang.String eventGetLocationStringLocation = null;
        TimetableViewModel viewModel = this.mViewModel;
        int eventIsHighlightedLocationVISIBLELocationGONE = 0;
        java.lang.String viewModelFormatTimeEndDate = null;
        java.lang.String viewModelFormatTimeStartDate = null;
        java.lang.String eventGetEndDateEndTime = null;
        boolean viewModelIsEventActive = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // Mask 0x5 is an event change or a full rebind. The location, long name and
                // highlight state depend only on the event.
                if ((dirtyFlags & 0x5L) != 0) {

                        // The highlight state defaults to false, so a null event hides the
                        // location and clears its background.
                        boolean eventIsHighlighted = false;
                        if (event != null) {
                            // read event.nameLong
                            eventNameLongTitle = event.getNameLong();
                            // read event.locationString
                            eventGetLocationStringLocation = event.getLocationString();
                            // read event.isHighlighted
                            eventIsHighlighted = event.isHighlighted();
                        }
                    if ((dirtyFlags & 0x5L) != 0) {
                        if (eventIsHighlighted) {
                                dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                        } else {
                                dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                        }
                    }

                    // read event.isHighlighted ? View.VISIBLE : View.GONE
                    eventIsHighlightedLocationVISIBLELocationGONE = eventIsHighlighted ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read event.isHighlighted ? @drawable/bg_rounded_red : null
                    eventIsHighlightedLocationRoundedRedEventIsHighlightedLocationNull = eventIsHighlighted ? AppCompatResources.getDrawable(this.location.getContext(), R.drawable.bg_rounded_red) : null;
                }
                // The dates are read whenever the outer mask passes, because the time labels
                // depend on the view model as well as the event.
                if (event != null) {
                    // read event.endDate
                    eventGetEndDateEndTime = event.getEndDate();
                    // read event.startDate
                    eventGetStartDateStartTime = event.getStartDate();
                }

                if (viewModel != null) {
                    // read viewModel.isEventActive(event)
                    viewModelIsEventActive = !viewModel.isEventPast(event);
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= viewModelIsEventActive ? 0x40L : 0x20L;
                }

                if (viewModel != null) {
                    // read viewModel.formatTime(event.endDate)
                    viewModelFormatTimeEndDate = viewModel.getTimeLabel(eventGetEndDateEndTime);
                    // read viewModel.formatTime(event.startDate)
                    viewModelFormatTimeStartDate = viewModel.getTimeLabel(eventGetStartDateStartTime);
                }

                // read viewModel.isEventActive(event) ? @drawable/ic_circle_green : @drawable/ic_circle_disabled_grey
                viewModelIsEventActiveIconDrawable = viewModelIsEventActive ? AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_circle_green) : AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_circle_disabled_grey);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Mask 0x4 is set only by invalidateAll, so the listener is attached after
            // construction and again on later full rebinds.
            this.container.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The title view shows the location string, and the endTime view shows the long name.
            // These four views change only on an event change or a full rebind.
            TextViewBindingAdapter.setText(this.title, eventGetLocationStringLocation);
            ViewBindingAdapter.setBackground(this.location, eventIsHighlightedLocationRoundedRedEventIsHighlightedLocationNull);
            this.location.setVisibility(eventIsHighlightedLocationVISIBLELocationGONE);
            TextViewBindingAdapter.setText(this.endTime, eventNameLongTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelIsEventActiveIconDrawable);
            // The subtitle view shows the formatted end time, and the startTime view shows the
            // formatted start time. Both are recomputed on any dirty bit.
            TextViewBindingAdapter.setText(this.subtitle, viewModelFormatTimeEndDate);
            TextViewBindingAdapter.setText(this.startTime, viewModelFormatTimeStartDate);
        }
    }

    @Override
    public final void onClick2(int sourceId, android.view.View view) {

        // The event and view model are read at click time. A null event is still passed to
        // openEventDetail when a view model is set.
        TimetableEvent _eventOpenEventDetailEvent = this.mEvent;

        TimetableViewModel _viewModelOpenEventDetailEvent = this.mViewModel;

        if (_viewModelOpenEventDetailEvent != null) {

            _viewModelOpenEventDetailEvent.openEventDetail(_eventOpenEventDetailEvent);
        }
    }
}
