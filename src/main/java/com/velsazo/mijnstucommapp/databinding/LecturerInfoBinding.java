/*
 * Binds a lecturer detail view model to a screen with a header back icon, an included staff-member
 * card, an absence row, call and email buttons and a detail list. Setters and the staff-member
 * LiveData callback set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, reads only the view-model values the bits call for, and pushes them
 * to the views before running the included binding. Bit 0x1 marks a staff-member value change, 0x2
 * a new view model and 0x4 a full invalidate. The header back click returns through execute, which
 * calls goBack on the view model held at click time.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.studentapp.R;

public class LecturerInfoBinding extends LecturerDetailBinding implements IndexedRunnable.RunHandler {

    /**
     * Ten binding slots, 0 to 9: slot 2 contains the lecturer_info_list_item include, bound at
     * slot 8, and slot 9 holds the error-message view, which is found by id only and has no
     * expression of its own.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2,
            new String[] {"lecturer_info_list_item"},
            new int[] {8},
            new int[] { com.velsazo.studentapp.R.layout.lecturer_info_list_item });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velsazo.studentapp.R.id.tv_lecturer_error_message, 9);
    }
    /**
     * Each of these holds the view mapBindings placed at the matching slot; slot 7, the recycler,
     * and slot 9, the error text, go to the superclass instead.
     */
    private final android.widget.LinearLayout mboundView0;
    private final com.velsazo.mijnstucommapp.views.CustomHeader mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.Button mboundView5;
    private final android.widget.Button mboundView6;
    private final com.velsazo.mijnstucommapp.databinding.StaffMemberBinding mboundView8;
    /**
     * Back-icon action; running it calls execute(1).
     */
    private final Runnable mCallback2;

    public LecturerInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LecturerInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is used for the staff-member LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view, so the view's tag is free
        // afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.velsazo.mijnstucommapp.views.CustomHeader) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.velsazo.mijnstucommapp.databinding.StaffMemberBinding) bindings[8];
        // Registers the include as a child of this binding, so invalidation and pending-binding
        // checks below can reach it.
        setContainedBinding(this.mboundView8);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new IndexedRunnable(this, 1);
        // Schedules the first full bind, since no view has a value yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x4 falls inside both the 0x6 and 0x7 masks, so the
                // next executeBindings runs every branch, including the header setup that only 0x4
                // triggers.
                mDirtyFlags = 0x4L;
        }
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or the included card still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 47 is accepted, as the view model; any other id returns false, so the
        // caller knows the variable was not taken.
        if (47 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.lecturer_info.detail.LecturerDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.lecturer_info.detail.LecturerDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass re-read every view-model value and re-register the
            // staff-member LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so LiveData inside the included card is observed under the same
        // lifecycle.
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the staff-member LiveData registered in executeBindings.
            case 0 :
                return onChangeViewModelStaffMember((androidx.lifecycle.LiveData<com.velsazo.mijnstucommapp.models.staffmembers.StaffMember>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStaffMember(androidx.lifecycle.LiveData<com.velsazo.mijnstucommapp.models.staffmembers.StaffMember> ViewModelStaffMember, int fieldId) {
        // Field id 0 means the LiveData value itself changed; only bit 0x1 is set, so the next
        // pass refreshes the card but leaves the buttons and the list alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step; a change that arrives during the pass
            // sets fresh bits and leads to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsazo.mijnstucommapp.controller.screens.lecturer_info.detail.LecturerDetailViewModel viewModel = mViewModel;
        int viewModelCanCallMargin = 0;
        int viewModelCanEmailMargin = 0;
        boolean viewModelCanCall = false;
        androidx.lifecycle.LiveData<com.velsazo.mijnstucommapp.models.staffmembers.StaffMember> viewModelStaffMember = null;
        com.velsazo.mijnstucommapp.models.staffmembers.StaffMember viewModelStaffMemberValue = null;
        java.util.List<com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem> viewModelDetailItems = null;
        boolean viewModelIsAbsent = false;
        boolean viewModelCanEmail = false;
        boolean viewModelCanEmailViewModelCanCall = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for a new view model or a full invalidate, not for a staff-member change alone
            // (0x1). With a null view model every flag stays false and the list null.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.canEmail
                    viewModelCanEmail = viewModel.canEmail();
                    // read viewModel.detailItems
                    viewModelDetailItems = viewModel.getDetailItems();
                    // read viewModel.canCall
                    viewModelCanCall = viewModel.canCall();
                    // read viewModel.isAbsent
                    viewModelIsAbsent = viewModel.isAbsent();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelCanEmail) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelCanCall) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // The email button (view 6) gets half the button gap as its left margin only when
                // the call button is shown, and the call button (view 5) gets it as its right
                // margin only when email is shown. With both allowed, the two halves make one full
                // gap; with either alone, both margins are zero.
                viewModelCanCallMargin = viewModelCanCall ? this.mboundView6.getResources().getDimensionPixelSize(R.dimen.lecturer_info_half_margin_between_buttons)
                                                    : this.mboundView6.getResources().getDimensionPixelSize(R.dimen.zero_dp);
                viewModelCanEmailMargin = viewModelCanEmail ? this.mboundView5.getResources().getDimensionPixelSize(R.dimen.lecturer_info_half_margin_between_buttons)
                                                    : this.mboundView5.getResources().getDimensionPixelSize(R.dimen.zero_dp);
            }
            if (viewModel != null) {
                // read viewModel.staffMember
                viewModelStaffMember = viewModel.getStaffMember();
            }
            // Moves observation in slot 0 to the current view model's LiveData and drops any
            // earlier one; with null nothing is observed.
            updateLiveDataRegistration(0, viewModelStaffMember);

            if (viewModelStaffMember != null) {
                // read viewModel.staffMember.getValue()
                viewModelStaffMemberValue = viewModelStaffMember.getValue();
            }
        }
        // The button row shows when at least one action is allowed; for example, canEmail false
        // and canCall true gives true.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModelCanEmail) {
                viewModelCanEmailViewModelCanCall = true;
            } else {
                viewModelCanEmailViewModelCanCall = viewModelCanCall;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full invalidate, because the callback looks up mViewModel when clicked
            // and need not be rebound when the view model changes.
            CustomHeader.bindLeftIconClick(this.mboundView1, mCallback2);
            CustomHeader.bindLeftIconDescription(this.mboundView1, R.string.access_content_description_icon_back);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView8.setStaffMember(viewModelStaffMemberValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView8.setRole(viewModel);
            // Each lambda keeps the view model from this pass and reads the staff member's phone
            // or email only when clicked, so it uses the latest value.
            this.mboundView5.setOnClickListener(viewModel == null ? null : v -> com.velsazo.mijnstucommapp.util.IntentUtils.dialPhoneNumber(viewModel.getStaffMember().getValue().getPhone()));
            this.mboundView6.setOnClickListener(viewModel == null ? null : v -> com.velsazo.mijnstucommapp.util.IntentUtils.sendEmail(viewModel.getStaffMember().getValue().getEmail()));
            com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters.setVisible(this.mboundView3, viewModelIsAbsent);
            com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters.setVisible(this.mboundView4, viewModelCanEmailViewModelCanCall);
            com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters.setRightMargin(this.mboundView5, viewModelCanEmailMargin);
            com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters.setVisible(this.mboundView5, viewModelCanCall);
            com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters.setLeftMargin(this.mboundView6, viewModelCanCallMargin);
            com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters.setVisible(this.mboundView6, viewModelCanEmail);
            com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters.setItems(this.recyclerView, viewModelDetailItems);
        }
        // Runs the included card's pending bindings after its new inputs have been set above.
        executeBindingsOn(mboundView8);
    }

    @Override
    public final void execute(int sourceId) {
        com.velsazo.mijnstucommapp.controller.screens.lecturer_info.detail.LecturerDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.goBack();
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
