/*
 * Binds the campus map screen's header, overlay and title image to a CampusMapViewModel. Setters
 * and LiveData callbacks set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later copies and clears those bits and updates only the views whose mask
 * matches. The header's left icon follows the boolean LiveData that the view model exposes as
 * isRefreshing: when it is true, ic_building is shown with no description, and otherwise a back
 * chevron is shown. Taps on that icon reach execute through mCallback317, which calls goBack only
 * while that same value is not true.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.studentapp.R;

public class CampusMapOverviewFragmentBindingImpl extends CampusMapOverviewFragmentBinding implements com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable.RunHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are collected into slots 4 to 7 of the
     * bindings array; slots 0 to 3 hold the bound root, header, overlay and image.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nsvwth_campus_map_overview, 4);
        sViewsWithIds.put(R.id.cv_campus_map, 5);
        sViewsWithIds.put(R.id.iv_campus_map_title, 6);
        sViewsWithIds.put(R.id.rv_campus_map_buildings, 7);
    }

    private final RelativeLayout mboundView0;
    private final CustomHeader header;
    private final View settingsTabDarkOverlay;

    public CampusMapOverviewFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Eight slots cover indices 0 through 7, which the private constructor casts into typed
        // views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private CampusMapOverviewFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the number of observed fields; local field 0 is the LiveData registered in
        // executeBindings and handled by onChangeShowBuildings.
        super(bindingComponent, view, 1
            , (androidx.cardview.widget.CardView) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.image.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.header = (CustomHeader) bindings[1];
        this.header.setTag(null);
        this.settingsTabDarkOverlay = (View) bindings[2];
        this.settingsTabDarkOverlay.setTag(null);
        setRootTag(view);
        // Id 1 comes back as sourceId in execute, which ignores it because this is the only
        // callback.
        mCallback317 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable(this, 1);
        // Marks the whole binding dirty so the first pass attaches the click callback and sets the
        // icon, tint and overlay height.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind; with 0x1 (LiveData value changed) and 0x2 (view
                // model replaced) it makes up the 0x7 mask tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 47 is the only variable this layout accepts; any other id returns false so the
            // caller knows nothing was set.
            if (47 == variableId) {
                setCampusMapViewModel((com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setCampusMapViewModel(com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread the margin and icon color and re-register the
            // LiveData of the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowBuildings((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowBuildings(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowBuildings, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, dirties the binding; returning true
        // tells the base class that a rebind is needed.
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
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int iconColor = 0;
        int viewModelShowBuildingsIconLeftContentDescription = 0;
        int viewModelShowBuildingsIconLeft = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowBuildings = null;
        java.lang.Boolean viewModelShowBuildingsValue = null;
        int marginHeaderTall = 0;
        BaseViewModel viewModel = mViewModel;
        boolean viewModelShowBuildingsBooleanTrue = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // Margin and icon color depend only on the view model, so a LiveData change alone
                // (bit 0x1) does not reread them.
                if (((dirtyFlags & 0x6L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.marginHeaderTall
                            marginHeaderTall = viewModel.getMarginDimension(R.dimen.header_large_transparent_header_overlay);
                            // read viewModel.iconColor
                            iconColor = viewModel.getIconColor();
                        }
                }


                if (viewModel != null) {
                    // read viewModel.showBuildings
                    viewModelShowBuildings = viewModel.isRefreshing;
                }
                // Registering on every pass keeps the observer on whichever LiveData the current
                // view model exposes, or on none when the view model is null.
                updateLiveDataRegistration(0, viewModelShowBuildings);


                if (viewModelShowBuildings != null) {
                    // read viewModel.showBuildings.value
                    viewModelShowBuildingsValue = viewModelShowBuildings.getValue();
                }


                // read viewModel.showBuildings.value == true
                viewModelShowBuildingsBooleanTrue = ViewDataBinding.safeUnbox(viewModelShowBuildingsValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelShowBuildingsBooleanTrue) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                // the back description is only set while the back chevron is shown
                viewModelShowBuildingsIconLeftContentDescription = viewModelShowBuildingsBooleanTrue ? 0 : R.string.access_content_description_icon_back;
                // Example: a value of true gives ic_building and description 0; false or null
                // (safeUnbox turns null into false) gives ic_chevron_left with the back
                // description.
                viewModelShowBuildingsIconLeft = viewModelShowBuildingsBooleanTrue ? R.drawable.ic_building : R.drawable.ic_chevron_left;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setTint(this.image, iconColor);
            BindingAdapters.setHeight(this.settingsTabDarkOverlay, marginHeaderTall);
        }
        // The callback object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            CustomHeader.bindLeftIconClick(this.header, mCallback317);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.header.setIconLeft(viewModelShowBuildingsIconLeft);
            CustomHeader.bindLeftIconDescription(this.header, viewModelShowBuildingsIconLeftContentDescription);
        }
    }
    /**
     * Runs when the header's left icon is tapped. It reads the LiveData at tap time rather than
     * the last bound value, so a null view model or a null LiveData makes the tap do nothing.
     */
    @Override
    public final void execute(int sourceId ) {
        // viewModel
        BaseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.showBuildings.value
        java.lang.Boolean viewModelShowBuildingsValue = null;
        // viewModel.showBuildings
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowBuildings = null;
        // viewModel.showBuildings != null
        boolean viewModelShowBuildingsJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




                viewModelShowBuildings = viewModel.isRefreshing;

                viewModelShowBuildingsJavaLangObjectNull = (viewModelShowBuildings) != (null);
                if (viewModelShowBuildingsJavaLangObjectNull) {




                    viewModelShowBuildingsValue = viewModelShowBuildings.getValue();

                    // A null value unboxes to false, so a LiveData that was never set still lets
                    // the tap go back.
                    if (!ViewDataBinding.safeUnbox(viewModelShowBuildingsValue)) {
                        viewModel.goBack();
                    }
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Created once in the constructor and handed to the header only when executeBindings sees the
     * full-rebind bit.
     */
    private final java.lang.Runnable mCallback317;
}
