/*
 * Binds the student support report-issue screen from its view model: a submit button, a back
 * header, a header background sized by the view model, a pull-to-refresh layout and an included
 * form. Setting the view model, or a change in the isOnline, canSubmit or isLoading LiveData, ORs
 * a bit into mDirtyFlags and requests a rebind. executeBindings snapshots and clears the bits,
 * reads only the inputs whose bits are set, registers each LiveData in a fixed slot and writes the
 * views. Listeners built in the constructor send button, header and refresh events to the view
 * model. The included form is invalidated, given the lifecycle owner and executed along with this
 * binding.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StudentSupportReportIssueActivityBinding extends ReportIssueBinding implements com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener.ClickHandler, com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener.RefreshHandler, com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable.RunHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The sizes follow the 8 binding slots. The include under parent slot 4 (the card view)
        // puts the report form's binding into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(4, 
            new String[] {"student_support_report_issue_form"},
            new int[] {6},
            new int[] {com.velsazo.studentapp.R.layout.student_support_report_issue_form});
        sViewsWithIds = new SparseIntArray();
        // The scroll view has an id but no binding expression, so it is mapped by id into slot 7
        // and passed only to the base class.
        sViewsWithIds.put(com.velsazo.studentapp.R.id.nsvwth_support_report_issue, 7);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    private final com.velsazo.mijnstucommapp.views.CustomHeader header;
    private final android.view.View headerBackground;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;
    private final java.lang.Runnable mCallback2;

    public StudentSupportReportIssueActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Slot layout across the 8 slots: 0 coordinator root, 1 refresh layout, 2 header, 3 header
        // background, 4 card, 5 button, 6 included form, 7 scroll view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StudentSupportReportIssueActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local field slots used by onFieldChange and
        // updateLiveDataRegistration: 0 isOnline, 1 toolbarInclude, 2 canSubmit, 3 isLoading.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.velsazo.mijnstucommapp.databinding.StudentSupportReportIssueFormBaseBinding) bindings[6]
            );
        this.tryAgainButton.setTag(null);
        this.cardView.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.header = (com.velsazo.mijnstucommapp.views.CustomHeader) bindings[2];
        this.header.setTag(null);
        this.headerBackground = (android.view.View) bindings[3];
        this.headerBackground.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener(this, 3);
        mCallback1 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener(this, 1);
        mCallback2 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable(this, 2);
        // Runs last, so every view and listener exists before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. Every mask tested in executeBindings contains it,
                // so this bit alone recomputes and rewrites every view.
                mDirtyFlags = 0x20L;
        }
        // The included form keeps its own dirty state, so it has to be invalidated separately.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included form counts as pending here too. A caller waiting for this
        // binding to settle therefore also waits for the form.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than 47 returns false, which tells the caller this binding has no such
        // variable.
        boolean variableSet = true;
        // 47: viewModel variable id
        if (47 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue.StudentSupportReportIssueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue.StudentSupportReportIssueViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks the view model itself as replaced. It appears in masks 0x31, 0x34, 0x30
            // and 0x38, so every value read from the view model is read again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The framework calls this when a LiveData registered in a local slot changes; returning
        // true asks for a rebind. The case numbers match the slot numbers passed to
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsOnline((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbarInclude((com.velsazo.mijnstucommapp.databinding.StudentSupportReportIssueFormBaseBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCanSubmit((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsOnline(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOnline, int fieldId) {
        // fieldId 0 is the change reported for the LiveData as a whole. Any other id leaves the
        // flags as they are and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarInclude(com.velsazo.mijnstucommapp.databinding.StudentSupportReportIssueFormBaseBinding ToolbarInclude, int fieldId) {
        // This bit, 0x2, is not part of mask 0x3d. The form is brought up to date by the
        // executeBindingsOn call at the end of executeBindings instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSubmit(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included form observes its own LiveData, so it needs the same lifecycle owner to get
        // updates.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock. A change arriving while views
        // are being written then sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsOnline = null;
        java.lang.Boolean viewModelIsOnlineGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsOnline = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsOnlineViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue.StudentSupportReportIssueViewModel viewModel = mViewModel;
        // Starts from the cached canSubmit LiveData, which is replaced only when the view model
        // changes or a full rebind runs.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanSubmit = this.canSubmit;
        java.lang.Boolean viewModelCanSubmitGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanSubmit = false;
        int buttonTintColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
        int viewModelGetMarginDimensionR_dimenHeader_default_2_lines_transparent_header_overlay = 0;

        // 0x3d covers every input bit except 0x2. For example, a change only in isLoading (0x8)
        // skips the isOnline and canSubmit blocks and recomputes only the refreshing state.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOnline
                        viewModelIsOnline = viewModel.isOnline;
                    }
                    // Slot 0 now observes this LiveData in place of whatever it observed before;
                    // with a null argument it observes nothing.
                    updateLiveDataRegistration(0, viewModelIsOnline);


                    // When the LiveData or its value is null, safeUnbox yields false. The button
                    // then stays GONE until isOnline holds true.
                    if (viewModelIsOnline != null) {
                        // read viewModel.isOnline.getValue()
                        viewModelIsOnlineGetValue = viewModelIsOnline.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.isOnline.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsOnline = ViewDataBinding.safeUnbox(viewModelIsOnlineGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOnline) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewModel.isOnline.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsOnlineViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxViewModelIsOnline ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // When only canSubmit's value changed (0x4 without 0x30), the cached LiveData
                    // is reused. A new call would register a different object in slot 2 from the
                    // one whose change set the bit.
                    if ((dirtyFlags & 0x30L) != 0) {
                        // read viewModel.canSubmit(), a new LiveData on each call: once per view model
                        viewModelCanSubmit = canSubmit = viewModel != null ? viewModel.canSubmit() : null;
                    }
                    // Slot 2 must match the case in onFieldChange that sets 0x4.
                    updateLiveDataRegistration(2, viewModelCanSubmit);


                    if (viewModelCanSubmit != null) {
                        // read viewModel.canSubmit().getValue()
                        viewModelCanSubmitGetValue = viewModelCanSubmit.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.canSubmit().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCanSubmit = ViewDataBinding.safeUnbox(viewModelCanSubmitGetValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCanSubmit) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // button tint: blue when the report can be submitted, gray otherwise
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelCanSubmit) {
                        // The color is resolved against the button's context. A null canSubmit
                        // value unboxes to false and gets the gray color as well.
                        buttonTintColor = ViewDataBinding.getColorFromResource(this.tryAgainButton, com.velsazo.studentapp.R.color.default_blue);
                    }
                    else {
                        buttonTintColor = ViewDataBinding.getColorFromResource(this.tryAgainButton, com.velsazo.studentapp.R.color.disabled_gray);
                    }
            }
            // The header margin depends only on the view model, so it is read only for bits 0x10
            // or 0x20 and never on a LiveData change.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMarginDimension(com.velsazo.studentapp.R.dimen.header_default_2_lines_transparent_header_overlay)
                        viewModelGetMarginDimensionR_dimenHeader_default_2_lines_transparent_header_overlay = viewModel.getMarginDimension(com.velsazo.studentapp.R.dimen.header_default_2_lines_transparent_header_overlay);
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading;
                    }
                    // Slot 3 must match the case in onFieldChange that sets 0x8.
                    updateLiveDataRegistration(3, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            }
        }
        // This is the same mask that computed buttonTintColor and the canSubmit flag, so these
        // views are written only after those values have been recomputed.
        if ((dirtyFlags & 0x34L) != 0) {
            // setBackgroundTintList exists on View from API 21, so on older devices only the
            // enabled state is set.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {

                this.tryAgainButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(buttonTintColor));
            }
            // While canSubmit is false or null the button is disabled, so taps do not reach
            // onClick2 and submitReport.
            this.tryAgainButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCanSubmit);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.tryAgainButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOnlineViewGONEViewVISIBLE);
        }
        // Listeners, icon and content description never change, so they are set only on a full
        // rebind (0x20).
        if ((dirtyFlags & 0x20L) != 0) {

            this.tryAgainButton.setOnClickListener(mCallback3);
            com.velsazo.mijnstucommapp.views.CustomHeader.bindLeftIconClick(this.header, mCallback2);
            this.header.setIconLeft(com.velsazo.studentapp.R.drawable.ic_chevron_left);
            com.velsazo.mijnstucommapp.views.CustomHeader.bindLeftIconDescription(this.header, com.velsazo.studentapp.R.string.access_content_description_icon_back);
            this.refreshLayout.setOnRefreshListener(mCallback1);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters.setHeight(this.headerBackground, viewModelGetMarginDimensionR_dimenHeader_default_2_lines_transparent_header_overlay);
            // Handing the view model to the form marks the form dirty; its bindings are then
            // applied by executeBindingsOn below.
            this.toolbarInclude.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.refreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading);
        }
        // Runs after this binding's own writes, so the form binds with the view model just passed
        // to it.
        executeBindingsOn(toolbarInclude);
    }
    // callback impls
    @Override
    public final void onRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue.StudentSupportReportIssueViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reached from the refresh layout through mCallback1. With no view model set, the gesture
        // calls nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.refreshCategories();
        }
    }
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue.StudentSupportReportIssueViewModel viewModel = mViewModel;



        // Reached from the button through mCallback3. A tap before setViewModel does nothing
        // instead of failing on null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.submitReport();
        }
    }
    @Override
    public final void execute(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reached from the header's left icon through mCallback2; goBack is called through the
        // BaseViewModel type.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.goBack();
        }
    }
    /**
     * Holds the LiveData from viewModel.canSubmit() between passes, so a value-only change keeps
     * observing the same object.
     */
    private androidx.lifecycle.LiveData<java.lang.Boolean> canSubmit;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isOnline
        flag 1 (0x2L): toolbarInclude
        flag 2 (0x4L): viewModel.canSubmit()
        flag 3 (0x8L): viewModel.isLoading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): all bindings
        flag 6 (0x40L): viewModel.canSubmit() value false
        flag 7 (0x80L): viewModel.canSubmit() value true
        flag 8 (0x100L): viewModel.isOnline value false
        flag 9 (0x200L): viewModel.isOnline value true
    flag mapping end*/
}
