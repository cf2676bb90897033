/*
 * Binds the follow-function overview screen, a swipe-refresh list of external devices with a
 * header and an empty-state placeholder, to a FollowFunctionOverviewViewModel. Five observed
 * fields each set their own dirty bit, the view model sets 0x20 and a full rebind sets 0x40.
 * executeBindings reads each LiveData only under its own mask and then pushes values into the
 * custom header, the recycler, the refresh layout and two included bindings. Gestures come back
 * through three callbacks carrying source ids: refresh, back and add. The included title and
 * placeholder bindings are invalidated, given a lifecycle and executed together with this binding.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.followfunction.overview.FollowFunctionOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.followfunction.overview.FollowFunctionOverviewViewModel;
import com.velsazo.mijnstucommapp.models.external.ExternalDevice;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.studentapp.R;

import java.util.ArrayList;

public class FollowFunctionFragmentOverviewBindingImpl extends FollowFunctionOverviewBinding implements com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable.RunHandler, com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener.RefreshHandler {

    /**
     * Eight slots; the LinearLayout in slot 2 holds two included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title item and the full-screen placeholder are inflated inside view 2, and their
        // bindings land in slots 5 and 6; the scroll container in slot 7 is collected by id only.
        sIncludes.setIncludes(2, new String[]{"follow_function_title_item", "card_placeholder_full_screen"}, new int[]{5, 6},
                new int[]{R.layout.follow_function_title_item, R.layout.card_placeholder_full_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsvwth_follow_function_overview, 7);
    }

    private final CustomHeader customHeader;
    private final LinearLayout mboundView2;
    private final CardItemBinding placeholderLayout;

    public FollowFunctionFragmentOverviewBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private FollowFunctionFragmentOverviewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Five observed fields, with local ids 0 isOnline, 1 devices, 2 the header binding, 3
        // isRefreshing and 4 isPlaceholderVisible, matching the switch in onFieldChange.
        super(bindingComponent, view, 5
            , (SwipeRefreshLayout) bindings[0]
            , (FollowFunctionTitleItemBinding) bindings[5]
            , (com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader) bindings[7]
            , (RecyclerView) bindings[4]
            , (View) bindings[3]
            );
        this.refreshLayout.setTag(null);
        this.customHeader = (CustomHeader) bindings[1];
        this.customHeader.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.placeholderLayout = (CardItemBinding) bindings[6];
        // Registers the placeholder binding as a child of this one, since no typed field in the
        // superclass receives it.
        setContainedBinding(this.placeholderLayout);
        this.recyclerView.setTag(null);
        this.settingsTabDarkOverlay.setTag(null);
        setRootTag(view);
        // Source ids: 2 goes to goBack and 3 to onAddClicked in execute, and 1 goes to refresh in
        // onRefresh.
        mCallback50 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable(this, 2);
        mCallback51 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener(this, 1);
        mCallback52 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is the full rebind; bits 0x1 to 0x10 belong to the five observed fields
                // and 0x20 to the view model.
                mDirtyFlags = 0x40L;
        }
        // Each included binding keeps its own dirty flags, so it has to be invalidated separately.
        this.header.invalidateAll();
        this.placeholderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending for the whole screen.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (placeholderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData used in the included layouts is observed with the same
        // lifecycle as this binding.
        header.setLifecycleOwner(lifecycleOwner);
        placeholderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (47 == variableId) {
                setFollowFunctionViewModel((FollowFunctionOverviewViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setFollowFunctionViewModel(FollowFunctionOverviewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 appears in every mask below, so a new view model rereads every value and
            // re-registers every LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsOnline((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeExternalDevices((LiveData<java.util.ArrayList<com.velsazo.mijnstucommapp.models.external.ExternalDevice>>) object, fieldId);
            case 2 :
                return onChangeHeader((FollowFunctionTitleItemBinding) object, fieldId);
            case 3 :
                return onChangeIsRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeIsPlaceholderVisible((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsOnline(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsOnline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExternalDevices(LiveData<java.util.ArrayList<com.velsazo.mijnstucommapp.models.external.ExternalDevice>> ExternalDevices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(FollowFunctionTitleItemBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsPlaceholderVisible(LiveData<java.lang.Boolean> IsPlaceholderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIsOnlineBooleanTrueFragmentFollowFunctionEmptyStateTextAViewModelIsOnlineBooleanFalseString = null;
        java.lang.Boolean viewModelIsRefreshingValue = null;
        int iconColor = 0;
        int viewModelIsPlaceholderVisibleBooleanTrueViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsPlaceholderVisibleValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsOnline = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        int marginHeaderTall = 0;
        ArrayList<ExternalDevice> viewModelDevicesValue = null;
        java.lang.Boolean viewModelIsOnlineValue = null;
        FollowFunctionOverviewViewModel viewModel = mViewModel;
        LiveData<java.lang.Boolean> viewModelIsPlaceholderVisible = null;
        int viewModelIsOnlineBooleanTrueIconPlusIconPlusGrey = 0;
        LiveData<ArrayList<ExternalDevice>> viewModelDevices = null;
        boolean viewModelIsRefreshingBooleanTrue = false;
        int viewModelIsPlaceholderVisibleBooleanTrueViewGONEViewVISIBLE = 0;
        boolean viewModelIsOnlineBooleanTrue = false;
        boolean viewModelIsPlaceholderVisibleBooleanTrue = false;

        // 0x7b is every bit except 0x4. A change reported only by the header binding skips all
        // reads and view updates here, and only the executeBindingsOn calls at the end run.
        if ((dirtyFlags & 0x7bL) != 0) {
            // Mask 0x61 covers a change of isOnline, a new view model or a full rebind; the right
            // icon and the placeholder label both depend on it.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOnline
                        viewModelIsOnline = viewModel.isOnline;
                    }
                    updateLiveDataRegistration(0, viewModelIsOnline);


                    if (viewModelIsOnline != null) {
                        // read viewModel.isOnline.value
                        viewModelIsOnlineValue = viewModelIsOnline.getValue();
                    }


                    // read viewModel.isOnline.value == true
                    viewModelIsOnlineBooleanTrue = ViewDataBinding.safeUnbox(viewModelIsOnlineValue);
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelIsOnlineBooleanTrue) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                    }
                        // read viewModel.isOnline.value == true ? @drawable/ic_plus : @drawable/ic_plus_grey
                        viewModelIsOnlineBooleanTrueIconPlusIconPlusGrey = viewModelIsOnlineBooleanTrue ? R.drawable.ic_plus : R.drawable.ic_plus_grey;
                        // read viewModel.isOnline.value == true ? @string/fragment_follow_function_empty_state_text : @string/follow_function_placeholder_no_internet
                        viewModelIsOnlineBooleanTrueFragmentFollowFunctionEmptyStateTextAViewModelIsOnlineBooleanFalseString = getRoot().getResources().getString(viewModelIsOnlineBooleanTrue ? R.string.fragment_follow_function_empty_state_text : R.string.follow_function_placeholder_no_internet);
            }

            // Margin and icon color are plain getters rather than LiveData, so only a new view
            // model or a full rebind refreshes them.
            if ((dirtyFlags & 0x60L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.marginHeaderTall
                        marginHeaderTall = viewModel.getMarginDimension(R.dimen.header_large_transparent_header_overlay);
                        // read viewModel.iconColor
                        iconColor = viewModel.getIconColor();
                    }
            }
            // Only bit 0x2 or a new view model causes the device list to be pushed again.
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.devices
                        viewModelDevices = viewModel.getDevices();
                    }
                    updateLiveDataRegistration(1, viewModelDevices);


                    if (viewModelDevices != null) {
                        // read viewModel.devices.value
                        viewModelDevicesValue = viewModelDevices.getValue();
                    }
            }
            // The refresh spinner follows isRefreshing; the view model, not onRefresh, has to turn
            // the value back to false to stop it.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing;
                    }
                    updateLiveDataRegistration(3, viewModelIsRefreshing);


                    if (viewModelIsRefreshing != null) {
                        // read viewModel.isRefreshing.value
                        viewModelIsRefreshingValue = viewModelIsRefreshing.getValue();
                    }


                    // read viewModel.isRefreshing.value == true
                    viewModelIsRefreshingBooleanTrue = ViewDataBinding.safeUnbox(viewModelIsRefreshingValue);
            }
            // A null or unset placeholder value unboxes to false, which hides the placeholder and
            // shows the header and the list.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isPlaceholderVisible
                        viewModelIsPlaceholderVisible = viewModel.isPlaceholderVisible();
                    }
                    updateLiveDataRegistration(4, viewModelIsPlaceholderVisible);


                    if (viewModelIsPlaceholderVisible != null) {
                        // read viewModel.isPlaceholderVisible.value
                        viewModelIsPlaceholderVisibleValue = viewModelIsPlaceholderVisible.getValue();
                    }


                    // read viewModel.isPlaceholderVisible.value == true
                    viewModelIsPlaceholderVisibleBooleanTrue = ViewDataBinding.safeUnbox(viewModelIsPlaceholderVisibleValue);
                    if((dirtyFlags & 0x70L) != 0) {
                        if(viewModelIsPlaceholderVisibleBooleanTrue) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                    }
                        // read viewModel.isPlaceholderVisible.value == true ? View.VISIBLE : View.GONE
                        viewModelIsPlaceholderVisibleBooleanTrueViewVISIBLEViewGONE = viewModelIsPlaceholderVisibleBooleanTrue ? View.VISIBLE : View.GONE;
                        // read viewModel.isPlaceholderVisible.value == true ? View.GONE : View.VISIBLE
                        viewModelIsPlaceholderVisibleBooleanTrueViewGONEViewVISIBLE = viewModelIsPlaceholderVisibleBooleanTrue ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Example: isOnline true gives ic_plus and the empty-state text; false or null gives
            // ic_plus_grey and the no-internet text in the placeholder.
            this.customHeader.setIconRight(viewModelIsOnlineBooleanTrueIconPlusIconPlusGrey);
            this.placeholderLayout.setLabel(viewModelIsOnlineBooleanTrueFragmentFollowFunctionEmptyStateTextAViewModelIsOnlineBooleanFalseString);
        }
        // Listeners, icon descriptions and the placeholder's fixed progress, selected state and
        // icon never change, so they are set only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.refreshLayout.setOnRefreshListener(mCallback51);
            CustomHeader.bindLeftIconClick(this.customHeader, mCallback50);
            CustomHeader.bindLeftIconDescription(this.customHeader, R.string.access_content_description_icon_back);
            CustomHeader.bindRightIconClick(this.customHeader, mCallback52);
            CustomHeader.bindRightIconDescription(this.customHeader, R.string.access_content_description_icon_add);
            this.placeholderLayout.setProgress(this.getRoot().getResources().getDimension(R.dimen.zero_dp));
            this.placeholderLayout.setSelected(Boolean.TRUE);
            this.placeholderLayout.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_staffmembers));
        }
        // The placeholder and the content swap places: when the placeholder is visible, the title
        // root and the recycler are GONE, and when it is not, the reverse holds.
        if ((dirtyFlags & 0x70L) != 0) {

            this.header.getRoot().setVisibility(viewModelIsPlaceholderVisibleBooleanTrueViewGONEViewVISIBLE);
            this.placeholderLayout.getRoot().setVisibility(viewModelIsPlaceholderVisibleBooleanTrueViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(viewModelIsPlaceholderVisibleBooleanTrueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Hands the same view model to the included title binding, which schedules its own
            // update.
            this.header.setViewModel(viewModel);
            this.placeholderLayout.setBadgeCount(iconColor);
            BindingAdapters.setHeight(this.settingsTabDarkOverlay, marginHeaderTall);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A null devices list reaches updateDeviceList when the viewModel or its LiveData is null.
            FollowFunctionOverviewFragment.updateDeviceList(this.recyclerView, viewModelDevicesValue);
        }
        // Bit 0x8 alone still reaches setRefreshing, so the spinner can stop without any other
        // view being touched.
        if ((dirtyFlags & 0x68L) != 0) {

            this.refreshLayout.setRefreshing(viewModelIsRefreshingBooleanTrue);
        }
        // The included bindings run after the values above were set on them, so those values reach
        // their views in the same pass.
        executeBindingsOn(header);
        executeBindingsOn(placeholderLayout);
    }
    /**
     * Called by the swipe gesture through mCallback51; with a null view model the gesture leaves
     * the spinner as it is, because nothing resets isRefreshing.
     */
    @Override
    public final void onRefresh(int sourceId ) {
        // viewModel
        FollowFunctionOverviewViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.refresh();
        }
    }
    /**
     * Dispatches clicks on the header icons by the id given when each IndexedRunnable was created;
     * an unknown id does nothing.
     */
    @Override
    public final void execute(int sourceId ) {
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FollowFunctionOverviewViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goBack();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FollowFunctionOverviewViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAddClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    private final java.lang.Runnable mCallback50;
    /**
     * Source id 1; this is the only callback handled by onRefresh rather than execute.
     */
    private final SwipeRefreshLayout.OnRefreshListener mCallback51;
    private final java.lang.Runnable mCallback52;
}
