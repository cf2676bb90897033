/*
 * Connects the report-issue form's views to its view model in both directions. Two text watchers
 * push title and description edits into the model, and three indexed click listeners route taps
 * through onClick2. Two LiveData slots (0 category name, 1 issueRequest) feed text and visibility
 * back. Setting the view model or a LiveData change marks dirty bits under the instance lock;
 * executeBindings then takes and clears them in one step and updates only the views whose bits are
 * set. Listeners are installed once, on the full-rebind pass the constructor schedules.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue.StudentSupportReportIssueViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedTextWatcher;
import com.velsazo.mijnstucommapp.models.student_support.IssueRequestModel;
import com.velsazo.mijnstucommapp.views.DashDividerLine;
import com.velsazo.studentapp.R;

/**
 * The report form: title and description go to the view model as typed, the category field opens
 * the category dialog and shows the chosen name, the camera icon starts the photo chain, and the
 * photo with its remove icon shows while the request has an attachment. Dirty bits: 0x1 selected
 * category name, 0x2 issueRequest, 0x4 view model, 0x8 full rebind.
 */
public class StudentSupportReportIssueFormBinding extends StudentSupportReportIssueFormBaseBinding implements IndexedClickListener.ClickHandler, IndexedTextWatcher.TextChangedHandler {
    /**
     * Id-only views: mapBindings puts the divider in slot 8 of the nine-slot array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_bottom_1, 8);
    }
    // views
    private final EditText titleInput;
    private final CardView categoryCard;
    private final TextView categoryName;
    private final ImageView cameraButton;
    // The selected-category LiveData is new on each call, so it is taken once per view model.
    private LiveData<String> selectedCategoryName;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public StudentSupportReportIssueFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private StudentSupportReportIssueFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 is the selected category name, 1 is issueRequest. Slot 3 is both
        // the base's card argument and categoryCard below.
        super(bindingComponent, root, 2
            , (EditText) bindings[2]
            , (DashDividerLine) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (CardView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        this.titleInput = (EditText) bindings[1];
        this.titleInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.categoryCard = (CardView) bindings[3];
        this.categoryCard.setTag(null);
        this.categoryName = (TextView) bindings[4];
        this.categoryName.setTag(null);
        this.cameraButton = (ImageView) bindings[5];
        this.cameraButton.setTag(null);
        this.attachmentImage.setTag(null);
        this.removeImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // These indices reach onClick2: 1 is the category card, 2 the camera button, 3 the remove
        // icon.
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback3 = new IndexedClickListener(this, 3);
        // Replaces the all-ones initial flags with the full-rebind bit alone. 0x8 lies in the 0xc,
        // 0xd and 0xe masks, so the first pass binds every value as well as the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        if (47 == variableId) {
            setViewModel((StudentSupportReportIssueViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(StudentSupportReportIssueViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-fetch the category name LiveData and re-read
            // issueRequest, moving both observer slots to the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) in slot 0 or 1 count. Slot 0 sets 0x1, which
        // redraws just the category text; slot 1 sets 0x2, which redraws just the attachment
        // views.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        StudentSupportReportIssueViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        // With no view model a tap does nothing; id 3, the remove icon, falls to default.
        switch (sourceId) {
            case 1:
                viewModel.requestCategoryDialog();
                break;
            case 2:
                viewModel.requestStoragePermissionCheck();
                break;
            default:
                viewModel.clearAttachment();
        }
    }

    @Override
    public final void onTextChanged(int index, Editable s) {
        StudentSupportReportIssueViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Index 1 is the title watcher and 2 the description watcher.
            if (index == 1) {
                viewModel.setTitle(s);
            } else {
                viewModel.setDescription(s);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock keeps any bits set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudentSupportReportIssueViewModel viewModel = this.viewModel;
        // Re-fetched only on a new view model or a full rebind, so plain value changes keep the
        // LiveData being observed. Example: the category LiveData emits, onFieldChange sets 0x1,
        // 0x1 & 0xc is 0, and only the text below is refreshed from the cached LiveData.
        if ((dirtyFlags & 0xcL) != 0) {
            selectedCategoryName = viewModel != null ? viewModel.getSelectedCategoryName() : null;
            updateLiveDataRegistration(0, selectedCategoryName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.categoryName, selectedCategoryName != null ? selectedCategoryName.getValue() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<IssueRequestModel> issueRequest = viewModel != null ? viewModel.issueRequest : null;
            // Registering slot 1 drops the previous model's issueRequest, since a slot watches one
            // LiveData at a time.
            updateLiveDataRegistration(1, issueRequest);
            IssueRequestModel request = issueRequest != null ? issueRequest.getValue() : null;
            // An attachment cleared to "" counts as none.
            boolean hasAttachment = request != null && request.getAttachment() != null && !request.getAttachment().isEmpty();
            this.attachmentImage.setVisibility(hasAttachment ? View.VISIBLE : View.GONE);
            this.removeImage.setVisibility(hasAttachment ? View.VISIBLE : View.GONE);
        }
        // The listeners read the view model when they fire, so they are set once.
        if ((dirtyFlags & 0x8L) != 0) {
            // Each watcher sits in the after-change slot of setTextWatcher, so onTextChanged
            // receives the Editable after each edit.
            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, new IndexedTextWatcher(this, 1), null);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, new IndexedTextWatcher(this, 2), null);
            this.categoryCard.setOnClickListener(mCallback1);
            this.cameraButton.setOnClickListener(mCallback2);
            this.removeImage.setOnClickListener(mCallback3);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
