/*
 * Binds the dashboard layout's header, pull-to-refresh layout and list to a DashboardViewModel.
 * Setting the view model, or a change in one of three observed LiveData values, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, and re-reads and re-applies only the view properties whose masks match. Header icon taps
 * and refresh gestures reach this object through indexed listener objects, which call execute or
 * onRefresh with a source id. Those methods route the event to the view model and do nothing while
 * no view model is set.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardFragment;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardInfo;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;
import com.velsazo.studentapp.R;

public class DashboardFragmentBindingImpl extends DashboardFragmentBinding implements IndexedRunnable.RunHandler, IndexedRefreshListener.RefreshHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the background view needs an id lookup, and it goes into slot 3 of the bindings
        // array. Slots 0 to 2 hold the bound views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dashboard_background, 3);
    }
    // views
    private final CustomHeader mboundView1;
    // callbacks
    private final SwipeRefreshLayout.OnRefreshListener mboundView01;
    /**
     * mCallback6 (source id 3) handles the header's right icon, and mCallback5 (source id 2)
     * handles its left icon. Both are dispatched through execute.
     */
    private final java.lang.Runnable mCallback6;
    private final java.lang.Runnable mCallback5;

    public DashboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 is the size of the bindings array, one slot each for indices 0 to 3, which the
        // private constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DashboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching localFieldId 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (RelativeLayout) bindings[3]
            , (SwipeRefreshLayout) bindings[0]
            , (RecyclerViewWithTransparentHeader) bindings[2]
            );
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView1 = (CustomHeader) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback6 = new IndexedRunnable(this, 3);
        this.mboundView01 = new IndexedRefreshListener(this, 1);
        this.mCallback5 = new IndexedRunnable(this, 2);
        // Sets the full-rebind bit, so the first executeBindings applies every property and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the "all" bit. Every mask tested in executeBindings (0x19, 0x18, 0x1a,
                // 0x1c, 0x10) includes it, so a full rebind refreshes every view property and
                // re-attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 47 is the variable id for viewModel. Any other id returns false, which tells the caller
        // that this layout does not use it.
        if (47 == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of masks 0x19, 0x18, 0x1a and 0x1c but not 0x10 alone. Swapping the view
            // model therefore re-reads every value and re-registers the LiveData observers, but
            // does not re-attach the listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings:
        // 0 is isRefreshing, 1 is getContent() and 2 is isLoading.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelContent((LiveData<DashboardInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true after setting the bit
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(LiveData<DashboardInfo> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives while
        // binding runs sets a fresh bit and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewModelBackButtonImageViewModelBackContentDescription = 0;
        java.lang.Boolean ViewModelLoadingReadValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCheckInVisibilityViewModelCheckInImageViewModelCheckInContentDescription = 0;
        java.lang.Boolean ViewModelLoadingStateReadValue = null;
        LiveData<java.lang.Boolean> ViewModelLoadingState = null;
        LiveData<java.lang.Boolean> ViewModelLoading = null;
        DashboardViewModel viewModel = mViewModel;
        int viewModelCheckInVisibilityViewModelCheckInImageViewModelCheckInContentDescription = 0;
        boolean viewModelCheckInVisibility = false;
        int viewModelLoadingViewModelBackButtonImageViewModelBackContentDescription = 0;
        DashboardInfo ViewModelContentReadValue = null;
        LiveData<DashboardInfo> ViewModelContent = null;

        // 0x19 is 0x1 | 0x8 | 0x10. isRefreshing is re-read when it changed, when the view model
        // changed, or on a full rebind.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    ViewModelLoading = viewModel.isRefreshing;
                }
                // Observation slot 0 is re-pointed at the current LiveData, which is null when
                // there is no view model. Later changes to it come back through onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, ViewModelLoading);
                if (ViewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    ViewModelLoadingReadValue = ViewModelLoading.getValue();
                }


                // read safeUnbox(viewModel.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = ViewDataBinding.safeUnbox(ViewModelLoadingReadValue);
            if((dirtyFlags & 0x19L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoading) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read safeUnbox(viewModel.loading.getValue()) ? @drawable/ic_dashboard : @drawable/ic_chevron_left
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewModelBackButtonImageViewModelBackContentDescription = androidxDatabindingViewDataBindingSafeUnboxViewModelLoading ? R.drawable.ic_dashboard : R.drawable.ic_chevron_left;
                // read safeUnbox(viewModel.loading.getValue()) ? 0 : @string/access_content_description_icon_back
                viewModelLoadingViewModelBackButtonImageViewModelBackContentDescription = androidxDatabindingViewDataBindingSafeUnboxViewModelLoading ? 0 : R.string.access_content_description_icon_back;
        }
        // 0x18 is the view model or the all bit. isCheckInVisible() is a plain method, not
        // LiveData, so a change in it alone does not update the header until the view model is set
        // again or everything is invalidated.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isCheckInVisible()
                    viewModelCheckInVisibility = viewModel.isCheckInVisible();
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(viewModelCheckInVisibility) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(viewModelCheckInVisibility) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.isCheckInVisible() ? @drawable/ic_qr_code : 0
                androidxDatabindingViewDataBindingSafeUnboxViewModelCheckInVisibilityViewModelCheckInImageViewModelCheckInContentDescription = viewModelCheckInVisibility ? R.drawable.ic_qr_code : 0;
                // read viewModel.isCheckInVisible() ? @string/access_content_description_icon_check_in_dashboard : 0
                viewModelCheckInVisibilityViewModelCheckInImageViewModelCheckInContentDescription = viewModelCheckInVisibility ? R.string.access_content_description_icon_check_in_dashboard : 0;
        }
        // 0x1a is the content change (0x2), the view model or the all bit. With no view model, the
        // content stays null and null is passed on to the list update.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getContent()
                    ViewModelContent = viewModel.getContent();
                }
                updateLiveDataRegistration(1, ViewModelContent);
                if (ViewModelContent != null) {
                    // read viewModel.getContent().getValue()
                    ViewModelContentReadValue = ViewModelContent.getValue();
                }
        }
        // 0x1c is isLoading (0x4), the view model or the all bit. isLoading alone drives the
        // refresh spinner, separately from isRefreshing, which drives the header's left icon.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingState
                    ViewModelLoadingState = viewModel.isLoading;
                }
                updateLiveDataRegistration(2, ViewModelLoadingState);
                if (ViewModelLoadingState != null) {
                    // read viewModel.loadingState.getValue()
                    ViewModelLoadingStateReadValue = ViewModelLoadingState.getValue();
                }


                // read safeUnbox(viewModel.loadingState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState = ViewDataBinding.safeUnbox(ViewModelLoadingStateReadValue);
        }
            // Listeners are attached only on a full rebind. They look up mViewModel when they
            // fire, so they need no update when the view model changes.
            if ((dirtyFlags & 0x10L) != 0) {

                this.refreshLayout.setOnRefreshListener(this.mboundView01);
                CustomHeader.bindLeftIconClick(this.mboundView1, mCallback5);
                CustomHeader.bindRightIconClick(this.mboundView1, mCallback6);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                // A null or missing isLoading value unboxes to false, so the spinner is turned
                // off.
                this.refreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState);
            }
            if((dirtyFlags & 0x1aL) != 0) {

                DashboardFragment.updateDashboardContent(this.recyclerView, ViewModelContentReadValue);
            }
            // With isRefreshing true, the left icon becomes ic_dashboard with description 0. With
            // false or null, it is ic_chevron_left with the back description.
            if ((dirtyFlags & 0x19L) != 0) {

                this.mboundView1.setIconLeft(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewModelBackButtonImageViewModelBackContentDescription);
                CustomHeader.bindLeftIconDescription(this.mboundView1, viewModelLoadingViewModelBackButtonImageViewModelBackContentDescription);
            }
            if ((dirtyFlags & 0x18L) != 0) {

                this.mboundView1.setIconRight(androidxDatabindingViewDataBindingSafeUnboxViewModelCheckInVisibilityViewModelCheckInImageViewModelCheckInContentDescription);
                CustomHeader.bindRightIconDescription(this.mboundView1, viewModelCheckInVisibilityViewModelCheckInImageViewModelCheckInContentDescription);
            }
    }
    @Override
    public final void onRefresh(int sourceId)  {
        // localize variables for thread safety
        // viewModel
        DashboardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onRefresh();
        }
    }
    @Override
    public final void execute(int sourceId) {
        // Source 3 is the right header icon and opens the QR-code action. Source 2 is the left
        // header icon and may go back.
        switch (sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DashboardViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onQrCodeClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // The view model is read through its BaseViewModel type, which is where
                // isRefreshing and goBack are reached.
                BaseViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    LiveData<java.lang.Boolean> viewModelLoading = viewModel.isRefreshing;
                    // go back only while viewModel.loading is false
                    if (viewModelLoading != null && !ViewDataBinding.safeUnbox(viewModelLoading.getValue())) {
                        viewModel.goBack();
                    }
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 viewModel.loading, 0x2 viewModel.getContent(), 0x4 viewModel.loadingState, 0x8 viewModel, 0x10 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
