/*
 * Binds a timetable card from an event, an enabled flag and the timetable view model. It also
 * observes a LiveData<Boolean> that the view model returns for the enabled value. The bits are 0x1
 * for a change to that LiveData, 0x2 event, 0x4 enabled, 0x8 view model and 0x10 full
 * invalidation. executeBindings snapshots and clears them and then updates several things. Card
 * visibility comes from the LiveData. Background, list visibility, time colour and status
 * visibility come from enabled. Date and time text come from the view model. The LiveData is
 * fetched again and re-registered in slot 0 whenever the LiveData, enabled, view model or
 * invalidation bit is set.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.timetable.overview.TimetableViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.studentapp.R;

public class TimetableCardBinding extends com.velsazo.mijnstucommapp.databinding.TimetableCardBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The date container has an id but no expression, so it is put in slot 5.
        sViewsWithIds.put(R.id.timetable_card_date_container, 5);
    }

    public TimetableCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TimetableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable slot, used for the enabled LiveData.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.cardLayout.setTag(null);
        this.eventsList.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Called for slot 0. fieldId 0 means the LiveData value changed, so bit 0x1 is set and true is
     * returned, which makes the base class schedule a rebind.
     */
    private boolean onChangeData(LiveData<Boolean> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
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
            // 0x10 is part of every mask used below (0x14, 0x1a, 0x1d, 0x1f), so the next pass
            // rebinds all views.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 18, 15 and 47 map to event, enabled and view model. Any other id returns false.
        boolean variableSet = true;
        if (18 == variableId) {
            setEvent((TimetableEvent) variable);
        }
        else if (15 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (47 == variableId) {
            setViewModel((TimetableViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setEvent(TimetableEvent event) {
        this.event = event;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setViewModel(TimetableViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TimetableEvent event = this.event;
        Boolean enabledValue = this.enabled;
        TimetableViewModel viewModel = this.viewModel;
        int viewModelEnabledLiveDataValueViewGONEViewVISIBLE = 0;
        boolean enabled;
        int enabledViewColorCardBackgroundTimetable_event_disabled;
        int enabledViewVISIBLEGONEViewVISIBLE;
        int enabledViewColorCardContentTitleTextColorText_gray;
        if ((dirtyFlags & 0x1dL) != 0) {
            // A null enabled value unboxes to false.
            enabled = ViewDataBinding.safeUnbox(enabledValue);
            if ((dirtyFlags & 0x14L) != 0) {
                if (enabled) {
                    // These bits (0x20 to 0x1000) lie outside every mask tested below and only
                    // record the chosen branch.
                    dirtyFlags |= 0x40L | 0x400L | 0x1000L;
                } else {
                    dirtyFlags |= 0x20L | 0x200L | 0x800L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                // Example: when enabled is true, the card takes timetable_event_disabled, the
                // events list is GONE and the time text takes text_gray. When it is false, the
                // card takes card_background, the list is VISIBLE and the time text takes
                // card_content_title_text_color.
                enabledViewColorCardBackgroundTimetable_event_disabled = ViewDataBinding.getColorFromResource(this.cardLayout, ((enabled) ? (R.color.timetable_event_disabled) : (R.color.card_background)));
                enabledViewVISIBLEGONEViewVISIBLE = ((enabled) ? (View.GONE) : (View.VISIBLE));
                enabledViewColorCardContentTitleTextColorText_gray = ViewDataBinding.getColorFromResource(this.timeText, ((enabled) ? (R.color.text_gray) : (R.color.card_content_title_text_color)));
            } else {
                enabledViewColorCardBackgroundTimetable_event_disabled = 0;
                enabledViewVISIBLEGONEViewVISIBLE = 0;
                enabledViewColorCardContentTitleTextColorText_gray = 0;
            }
        } else {
            // Reached only when none of the 0x1d bits is set. The enabled-dependent views are then
            // not touched, so these zeros are never applied.
            enabled = false;
            enabledViewColorCardBackgroundTimetable_event_disabled = 0;
            enabledViewVISIBLEGONEViewVISIBLE = 0;
            enabledViewColorCardContentTitleTextColorText_gray = 0;
        }
        String eventDate;
        String eventTime;
        if ((dirtyFlags & 0x1fL) != 0) {
            long liveDataDirty = dirtyFlags & 0x1dL;
            if (liveDataDirty != 0) {
                LiveData<Boolean> viewModelEnabledLiveData;
                if (viewModel != null) {
                    // The LiveData is chosen from the enabled value, so a change to enabled
                    // fetches a new one.
                    viewModelEnabledLiveData = viewModel.getEnabledLiveData(enabled);
                } else {
                    viewModelEnabledLiveData = null;
                }
                // Re-registering slot 0 moves observation to the new LiveData, or drops it when
                // null. Changes to the previous one then stop setting bit 0x1.
                updateLiveDataRegistration(0, viewModelEnabledLiveData);
                // A null LiveData or a null value counts as false, which leaves the card visible.
                boolean viewModelEnabledLiveDataValue1 = ViewDataBinding.safeUnbox(viewModelEnabledLiveData != null ? viewModelEnabledLiveData.getValue() : null);
                if (liveDataDirty != 0) {
                    if (viewModelEnabledLiveDataValue1) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // True hides the whole card. Otherwise the visibility keeps its initial 0, which
                // equals View.VISIBLE.
                if (viewModelEnabledLiveDataValue1) {
                    viewModelEnabledLiveDataValueViewGONEViewVISIBLE = View.GONE;
                }
            }
            // Date and time need the event, view model or invalidation bit (mask 0x1a). Without a
            // view model both texts are cleared.
            if (((dirtyFlags & 0x1aL) != 0) && (viewModel != null)) {
                eventTime = viewModel.getEventTime(event);
                eventDate = viewModel.getEventDate(event);
            } else {
                eventDate = null;
                eventTime = null;
            }
        } else {
            eventDate = null;
            eventTime = null;
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Applied under the same 0x1d mask that computed it, so a change to the event alone
            // does not reset the card's visibility.
            this.cardLayout.setVisibility(viewModelEnabledLiveDataValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Converters wraps the colour int in a drawable so it can be set as the background.
            ViewBindingAdapter.setBackground(this.cardLayout, Converters.convertColorToDrawable(enabledViewColorCardBackgroundTimetable_event_disabled));
            this.eventsList.setVisibility(enabledViewVISIBLEGONEViewVISIBLE);
            this.timeText.setTextColor(enabledViewColorCardContentTitleTextColorText_gray);
            // The status text's visibility follows enabled directly, through the app's own
            // adapter.
            BindingAdapters.setVisible(this.statusText, enabled);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.dateText, eventDate);
            TextViewBindingAdapter.setText(this.timeText, eventTime);
        }
    }
    // one bit per variable or observed LiveData that still has to be bound
    private  long dirtyFlags = 0xffffffffffffffffL;
}
