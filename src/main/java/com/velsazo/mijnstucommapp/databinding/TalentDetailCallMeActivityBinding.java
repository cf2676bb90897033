/*
 * Keeps the call-me screen and its view model in step both ways. User input arrives through four
 * indexed callbacks (click, runnable, text watcher, checked change), which forward to the view
 * model once one is set. View model state returns through four observed LiveData slots, whose
 * changes set bits 0x1 to 0x8 via onFieldChange. setVariable caches the submit-enabled LiveData
 * and sets 0x10. executeBindings re-points the slots on every pass, builds listeners and static
 * header content on 0x10, and refreshes each slot's view when its bit or 0x10 is set.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem;
import com.velsazo.mijnstucommapp.controller.screens.talent.detail.call_me.TalentCallMeViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedCheckedChangeListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedTextWatcher;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.DropdownCard;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.studentapp.R;

/**
 * Binds talent_detail_call_me_activity: the appointment header, the preference dropdown, the phone
 * number (typed into the view model), the share-data opt-in and the submit button, enabled by the
 * view model. Slots: 0 selected preference, 1 submit enabled, 2 phone number, 3 opt-in; flag 0x10
 * is a new view model (or the first pass). Runnables: 1 back, 2 open the dropdown.
 */
public class TalentDetailCallMeActivityBinding extends TalentCallMeBinding implements IndexedClickListener.ClickHandler,
        IndexedRunnable.RunHandler, IndexedTextWatcher.TextChangedHandler, IndexedCheckedChangeListener.CheckedChangeHandler {

    private final TextView titleView;
    private final TextView textView;
    private final SwitchCompat optInSwitch;
    private final CustomHeader header;
    private LiveData<Boolean> submitEnabled;
    private long mDirtyFlags = -1L;

    public TalentDetailCallMeActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private TalentDetailCallMeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the four LiveData slots registered in executeBindings. Views 1
        // to 6 go to the superclass, and 7 to 10 stay here.
        super(bindingComponent, root, 4, (Button) bindings[1], (DropdownCard) bindings[2], (EditText) bindings[3],
                (ImageView) bindings[4], (NestedScrollViewWithTransparentHeader) bindings[5], (View) bindings[6]);
        titleView = (TextView) bindings[7];
        textView = (TextView) bindings[8];
        optInSwitch = (SwitchCompat) bindings[9];
        header = (CustomHeader) bindings[10];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1f sets all four slot bits plus 0x10, so the first pass binds listeners, header
            // content and every value even before any LiveData emits.
            mDirtyFlags = 0x1fL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 47 is accepted. The view model may be null, which leaves submitEnabled null too.
        if (47 != variableId) {
            return false;
        }
        viewModel = (TalentCallMeViewModel) variable;
        // getSubmitEnabled builds a new LiveData on each call: once per view model.
        submitEnabled = viewModel != null ? viewModel.getSubmitEnabled() : null;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot n sets bit 1 << n. For example, slot 2 (phone number) gives 0x4, which
            // refreshes only the input field.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void onClick2(int index, View view) {
        if (viewModel != null) {
            viewModel.sendPhoneNumber();
        }
    }

    @Override
    public final void execute(int index) {
        // Index 1 is the header's back runnable; any other index, here the dropdown's runnable 2,
        // sends the appointment event.
        if (viewModel == null) {
            return;
        }
        if (index == 1) {
            viewModel.goBack();
        } else {
            viewModel.sendAppointmentEvent();
        }
    }

    @Override
    public final void onTextChanged(int index, Editable s) {
        if (viewModel != null) {
            // Writes the typed text into phoneNumber, which raises slot 2 and rebinds the field.
            // TextViewBindingAdapter.setText skips unchanged text, so the echo does not loop.
            viewModel.phoneNumber.setValue(s.toString());
        }
    }

    @Override
    public final void onCheckedChanged2(int index, CompoundButton compoundButton, boolean checked) {
        if (viewModel != null) {
            // Setting the switch from shareDataOptIn in executeBindings does not re-fire this in a
            // loop, since CompoundButtonBindingAdapter.setChecked skips an unchanged state.
            viewModel.setShareDataOptIn(checked);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TalentCallMeViewModel viewModel = this.viewModel;
        LiveData<Integer> selected = viewModel != null ? viewModel.getSelectedAppointment() : null;
        // All four slots are re-registered on every pass, so a new or null view model detaches the
        // previous LiveData from this binding.
        updateLiveDataRegistration(0, selected);
        updateLiveDataRegistration(1, submitEnabled);
        updateLiveDataRegistration(2, viewModel != null ? viewModel.phoneNumber : null);
        updateLiveDataRegistration(3, viewModel != null ? viewModel.shareDataOptIn : null);
        // Listeners are rebuilt per view model, but the handlers read this.viewModel at call time.
        // With a null model the listeners are still set and each handler returns early, while
        // header content and dropdown items are skipped.
        if ((dirtyFlags & 0x10L) != 0) {
            CustomHeader.bindLeftIconClick(header, new IndexedRunnable(this, 1));
            CustomHeader.bindLeftIconDescription(header, R.string.access_content_description_icon_back);
            DropdownCard.bindDropdownCardClick(dropdown, new IndexedRunnable(this, 2));
            submitButton.setOnClickListener(new IndexedClickListener(this, 1));
            TextViewBindingAdapter.setTextWatcher(inputField, null, null, new IndexedTextWatcher(this, 1), null);
            optInSwitch.setOnCheckedChangeListener(new IndexedCheckedChangeListener(this, 1));
            if (viewModel != null) {
                GenericDetailItem appointment = viewModel.getAppointmentHeader();
                titleView.setText(appointment.getTitleId());
                textView.setText(appointment.getSubTitleId());
                iconView.setImageResource(appointment.getImageRes());
                BindingAdapters.setTint(iconView, viewModel.getIconColor());
                BindingAdapters.setHeight(contentView, viewModel.getMarginDimension(R.dimen.header_default_transparent_header_overlay));
                BindingAdapters.setVisible(optInSwitch, viewModel.shouldShowShareDataToggle());
                DropdownCard.bindItems(dropdown, viewModel.getAppointmentItems());
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a missing selection into index 0 for the dropdown.
            DropdownCard.bindSelectedIndex(dropdown, safeUnbox(selected != null ? selected.getValue() : null));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null view model or a LiveData with no value disables the button.
            submitButton.setEnabled(safeUnbox(submitEnabled != null ? submitEnabled.getValue() : null));
        }
        if ((dirtyFlags & 0x14L) != 0 && viewModel != null) {
            TextViewBindingAdapter.setText(inputField, viewModel.phoneNumber.getValue());
        }
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            CompoundButtonBindingAdapter.setChecked(optInSwitch, safeUnbox(viewModel.shareDataOptIn.getValue()));
        }
    }
}
