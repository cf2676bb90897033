/*
 * Pushes TimetableViewModel state into the timetable overview views. setVariable and observed
 * LiveData changes set dirty bits under a lock and request a rebind, and executeBindings then
 * takes and clears those bits to update only the affected views. A new model or a full rebind
 * fetches the LiveData again and moves the observers to it. Later single-field changes reuse the
 * cached instances. Listeners are attached once, on the full rebind.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.velsazo.mijnstucommapp.controller.screens.timetable.overview.TimetableViewModel;
import com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;
import com.velsazo.studentapp.R;

/**
 * Binds timetable_fragment: the header's title and subtitle, settings and day/week icons and the
 * calendar toggle, pull to refresh, and the return-to-today button. Dirty bits: 0x1 title, 0x2
 * subtitle, 0x4 loading, 0x8 return text, 0x10 display type, 0x20 viewModel, 0x40 full rebind.
 */
public class TimetableFragmentBindingImpl extends TimetableFragmentBinding {

    /**
     * Slot 5 from mapBindings. It is kept here because the base class does not expose it.
     */
    private final TextView returnButtonText;
    /**
     * Cached on each model or full rebind so later passes triggered by one field bit reuse the
     * same LiveData without asking the model again.
     */
    private LiveData<String> title;
    private LiveData<String> subtitle;
    private LiveData<Integer> returnText;

    public TimetableFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots with no includes and no id map. The casts below depend on this slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private TimetableFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (SwipeRefreshLayout) bindings[0]
            , (CustomHeader) bindings[1]
            , (MaterialCalendarView) bindings[2]
            , (RecyclerViewWithTransparentHeader) bindings[3]
            , (FrameLayout) bindings[4]
            );
        // Clears the tags of all six mapped views that mapBindings used to locate them.
        for (int i = 0; i < 6; i++) {
            ((View) bindings[i]).setTag(null);
        }
        this.returnButtonText = (TextView) bindings[5];
        setRootTag(root);
        // Sets 0x40, which is inside every mask, so the first pass registers observers (none while
        // viewModel is null) and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, because a full rebind covers every other pending bit.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 47 is the viewModel id. Any other id returns false so the caller knows it was not
        // handled.
        if (47 != variableId) {
            return false;
        }
        this.viewModel = (TimetableViewModel) variable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, a LiveData value change, is counted. The bit is 1 shifted by the slot,
        // so a change to returnText in slot 3 sets 0x8.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock lets a change that arrives during this pass mark
            // the binding dirty again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimetableViewModel viewModel = this.viewModel;
        // Runs for a new model (0x20) or a full rebind (0x40). The calendar background is read
        // only here, so a colour change shows only after one of these.
        if ((dirtyFlags & 0x60L) != 0) {
            title = viewModel != null ? viewModel.getTitleLiveData() : null;
            subtitle = viewModel != null ? viewModel.getSubtitleLiveData() : null;
            returnText = viewModel != null ? viewModel.getReturnButtonText() : null;
            updateLiveDataRegistration(0, title);
            updateLiveDataRegistration(1, subtitle);
            updateLiveDataRegistration(2, viewModel != null ? viewModel.isLoading : null);
            updateLiveDataRegistration(3, returnText);
            updateLiveDataRegistration(4, viewModel != null ? viewModel.displayType : null);
            if (viewModel != null) {
                this.calendarView.setBackgroundColor(viewModel.getHeaderBackgroundColor());
            }
        }
        // A null title LiveData leaves the header's current title as it is.
        if ((dirtyFlags & 0x61L) != 0 && title != null) {
            this.headerView.setTitle(title.getValue());
        }
        if ((dirtyFlags & 0x62L) != 0 && subtitle != null) {
            this.headerView.setSubTitle(subtitle.getValue());
        }
        if ((dirtyFlags & 0x64L) != 0 && viewModel != null) {
            // A null value unboxes to false, which stops the refresh spinner.
            this.swipeRefreshLayout.setRefreshing(safeUnbox(viewModel.isLoading.getValue()));
        }
        // The Integer is unboxed to a string resource id. A null value keeps the previous text.
        if ((dirtyFlags & 0x68L) != 0 && returnText != null && returnText.getValue() != null) {
            this.returnButtonText.setText(returnText.getValue());
        }
        if ((dirtyFlags & 0x70L) != 0 && viewModel != null) {
            // The icon offers the other display type.
            this.headerView.setIconRightSecondary(viewModel.displayType.getValue() == CalendarDisplayType.WEEK ? R.drawable.ic_day_display : R.drawable.ic_week_display);
        }
        // The lambdas read this.viewModel when the event fires, so a later setVariable needs no
        // new listeners, and clicks do nothing while no model is set.
        if ((dirtyFlags & 0x40L) != 0) {
            this.headerView.setIconRight(R.drawable.ic_settings);
            CustomHeader.bindRightIconClick(this.headerView, () -> {
                if (this.viewModel != null) {
                    this.viewModel.openSettings();
                }
            });
            CustomHeader.bindSecondaryRightIconClick(this.headerView, () -> {
                if (this.viewModel != null) {
                    this.viewModel.toggleDisplayType();
                }
            });
            CustomHeader.bindMidSectionClick(this.headerView, () -> {
                if (this.viewModel != null) {
                    this.viewModel.resetEvents();
                }
            });
            this.swipeRefreshLayout.setOnRefreshListener(() -> {
                if (this.viewModel != null) {
                    this.viewModel.refreshEvents();
                }
            });
            this.returnButtonContainer.setOnClickListener(v -> {
                if (this.viewModel != null) {
                    this.viewModel.goToToday();
                }
            });
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
