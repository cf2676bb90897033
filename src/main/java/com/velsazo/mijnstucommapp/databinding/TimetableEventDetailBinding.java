/*
 * Drives a timetable event detail screen from a TimetableDetailViewModel. It shows the event's
 * long name as the title, feeds detail items and lecturers into two lists, and switches padding,
 * visibility and card height on whether the event has invitees. Four LiveData sources are observed
 * in local slots 0 to 3. When one changes, onFieldChange maps its slot to a handler that ORs that
 * source's dirty bit, and executeBindings re-reads only that source and its views. Setting the
 * model sets bit 16, which is in every mask, so all four sources are looked up again and
 * re-registered. The header's back icon runs through an IndexedRunnable into execute, which calls
 * the model's goBack.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem;
import com.velsazo.mijnstucommapp.controller.screens.timetable.detail.TimetableDetailFragment;
import com.velsazo.mijnstucommapp.controller.screens.timetable.detail.TimetableDetailViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.studentapp.R;

import java.util.List;

public class TimetableEventDetailBinding extends FragmentTimetableDetailBinding implements IndexedRunnable.RunHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    private final Runnable backClickListener;
    private final TextView titleView;

    public TimetableEventDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0, a change of the whole LiveData value, marks the items dirty; any other id
     * is left unhandled.
     */
    private boolean onChangeItemsLiveData(LiveData<List<GenericDetailItem>> liveData, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 1 so the title is re-read from the event.
     */
    private boolean onChangeEventLiveData(MutableLiveData<TimetableEvent> liveData, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 4 so only the lecturer list is rebound.
     */
    private boolean onChangeStaffLiveData(LiveData<List<StaffMember>> liveData, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 2 so padding, visibility and card height are recomputed from the flag.
     */
    private boolean onChangeFlagLiveData(LiveData<Boolean> liveData, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask below, so this alone refreshes every view.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 event, 1
        // invitees flag, 2 lecturers, 3 detail items.
        switch (localFieldId) {
            case 0 :
                return onChangeEventLiveData((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeFlagLiveData((LiveData) object, fieldId);
            case 2 :
                return onChangeStaffLiveData((LiveData) object, fieldId);
            case 3 :
                return onChangeItemsLiveData((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 47 is the only one this binding accepts.
        if (47 == variableId) {
            setModel((TimetableDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setModel(TimetableDetailViewModel TimetableDetailViewModel) {
        this.model = TimetableDetailViewModel;
        synchronized (this) {
            // Bit 16 makes every section of executeBindings run again against the new model.
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    // Dirty bits: 1 = event, 2 = invitees flag, 4 = lecturers, 8 = detail items, 16 = model, 32 = initial binding.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock keeps a LiveData change that arrives mid-pass
            // for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TimetableDetailViewModel TimetableDetailViewModel = this.model;
        MutableLiveData<TimetableEvent> eventLiveData = null;
        LiveData<Boolean> hasInviteesLiveData = null;
        LiveData<List<StaffMember>> lecturersLiveData = null;
        LiveData<List<GenericDetailItem>> itemsLiveData = null;
        TimetableEvent event = null;
        String nameLong = null;
        boolean hasInvitees = false;
        float limit = 0.0F;
        int visible = 0;
        List lecturers = null;
        int color = 0;
        int zero = 0;
        List items = null;
        // Mask 63 is all six bits, so any pending change enters this block.
        if ((dirtyFlags & 63L) != 0L) {
            // Mask 48 is model plus initial; the margin and icon colour are plain values read from
            // the model, so they refresh only on a new model or the first pass.
            if ((dirtyFlags & 48L) != 0L && TimetableDetailViewModel != null) {
                zero = TimetableDetailViewModel.getMarginDimension(R.dimen.header_default_transparent_header_overlay);
                color = TimetableDetailViewModel.getIconColor();
            }
            if ((dirtyFlags & 49L) != 0L) {
                if (TimetableDetailViewModel != null) {
                    eventLiveData = TimetableDetailViewModel.eventLiveData;
                }
                // Registers the event LiveData in slot 0 in place of whatever was there, so later
                // changes come back through onFieldChange case 0; with no model, null is passed
                // and the title is cleared.
                updateLiveDataRegistration(0, eventLiveData);
                if (eventLiveData != null) {
                    event = eventLiveData.getValue();
                }
                if (event != null) {
                    nameLong = event.getNameLong();
                }
            }
            if ((dirtyFlags & 50L) != 0L) {
                if (TimetableDetailViewModel != null) {
                    hasInviteesLiveData = TimetableDetailViewModel.hasInviteesLiveData();
                }
                updateLiveDataRegistration(1, hasInviteesLiveData);
                // A missing LiveData or a null value both count as no invitees.
                hasInvitees = safeUnbox(hasInviteesLiveData != null ? hasInviteesLiveData.getValue() : null);
                if ((dirtyFlags & 50L) != 0L) {
                    if (hasInvitees) {
                        dirtyFlags |= 128L;
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 64L;
                        dirtyFlags |= 256L;
                    }
                }
                // Example: with invitees the list's bottom padding is card_content_margin_bottom
                // and the staff list is visible; without, it is card_content_margin_bottom_large
                // and the staff list is GONE.
                if (hasInvitees) {
                    limit = itemsList.getResources().getDimension(R.dimen.card_content_margin_bottom);
                } else {
                    limit = itemsList.getResources().getDimension(R.dimen.card_content_margin_bottom_large);
                }
                if (hasInvitees) {
                    visible = View.VISIBLE;
                } else {
                    visible = View.GONE;
                }
            }
            if ((dirtyFlags & 52L) != 0L) {
                if (TimetableDetailViewModel != null) {
                    lecturersLiveData = TimetableDetailViewModel.getLecturersLiveData();
                }
                updateLiveDataRegistration(2, lecturersLiveData);
                if (lecturersLiveData != null) {
                    lecturers = lecturersLiveData.getValue();
                }
            }
            if ((dirtyFlags & 56L) != 0L) {
                if (TimetableDetailViewModel != null) {
                    itemsLiveData = TimetableDetailViewModel.getDetailItemsLiveData();
                }
                updateLiveDataRegistration(3, itemsLiveData);
                if (itemsLiveData != null) {
                    items = itemsLiveData.getValue();
                }
            }
        }
        // Mask 49 is event, model and initial.
        if ((dirtyFlags & 49L) != 0L) {
            TextViewBindingAdapter.setText(titleView, nameLong);
        }
        // Mask 50 is invitees flag, model and initial; these four views all follow the same flag.
        if ((dirtyFlags & 50L) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.itemsList, limit);
            staffList.setVisibility(visible);
            TimetableDetailFragment.setCardHeightWrapContent(this.teachersCard, hasInvitees);
            BindingAdapters.setVisible(this.teachersContainer, hasInvitees);
        }
        // Mask 56 is detail items, model and initial; a null list is passed through to the
        // adapter.
        if ((dirtyFlags & 56L) != 0L) {
            BindingAdapters.setItems(this.itemsList, items);
        }
        if ((dirtyFlags & 52L) != 0L) {
            TimetableDetailFragment.setStaffMembers(this.staffList, lecturers);
        }
        // The back handler and its accessibility text never change, so they are set only on the
        // first pass.
        if ((dirtyFlags & 32L) != 0L) {
            CustomHeader.bindLeftIconClick(header, backClickListener);
            CustomHeader.bindLeftIconDescription(header, R.string.access_content_description_icon_back);
        }
        if ((dirtyFlags & 48L) != 0L) {
            BindingAdapters.setTint(imageView, color);
            BindingAdapters.setHeight(courseCard, zero);
        }
    }

    @Override
    public final void execute(int position) {
        // The model is read at tap time; with none set, the back tap does nothing.
        boolean hasModel = model != null;
        if (hasModel) {
            model.goBack();
        }
    }

    private TimetableEventDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the number of observed slots, matching the four LiveData
        // registrations.
        super(bindingComponent, root, 4, (ImageView) bindings[11], (RecyclerView) bindings[5], (RecyclerView) bindings[8], (RelativeLayout) bindings[0], (CardView) bindings[10], (CustomHeader) bindings[1], (NestedScrollViewWithTransparentHeader) bindings[9], (CardView) bindings[4], (CardView) bindings[6], (ImageView) bindings[7], (TextView) bindings[13], (LinearLayout) bindings[12], (View) bindings[2]);
        titleView = (TextView) bindings[3];
        titleView.setTag(null);
        itemsList.setTag(null);
        staffList.setTag(null);
        contentLayout.setTag(null);
        header.setTag(null);
        teachersCard.setTag(null);
        teachersContainer.setTag(null);
        imageView.setTag(null);
        courseCard.setTag(null);
        setRootTag(root);
        // Id 1 comes back to execute as position, which ignores it because this is the only
        // runnable.
        backClickListener = new IndexedRunnable(this, 1);
        invalidateAll();
    }

    static {
        // These views have ids but no bound expressions, so mapBindings finds them by id into
        // slots 9 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timetable_event_detail_nested_scrollview, 9);
        sViewsWithIds.put(R.id.timetable_event_detail_course_title_card, 10);
        sViewsWithIds.put(R.id.news_item_image_view, 11);
        sViewsWithIds.put(R.id.timetable_event_details_teachers_card_title_container, 12);
        sViewsWithIds.put(R.id.timetable_event_details_teachers_card_title, 13);
    }
}
