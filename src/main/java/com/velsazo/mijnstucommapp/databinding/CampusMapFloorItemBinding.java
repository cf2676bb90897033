/*
 * Binds one floor row of the campus map list from a building, a floor and the campus map view
 * model. Each setter stores its value, sets a dirty bit and requests a rebind: 0x1 is building,
 * 0x2 floor, 0x4 view model, and 0x8 is full invalidation. executeBindings later reads and clears
 * those bits and refreshes only the views they affect. The title text comes from a string resource
 * whose id the view model returns for the floor title. Taps on the row go through a shared indexed
 * click callback to onClick2, which hands the building and floor to the view model.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.models.campus_map.Building;
import com.velsazo.mijnstucommapp.models.campus_map.Floor;
import com.velsazo.mijnstucommapp.views.DashDividerLine;
import com.velsazo.studentapp.R;

public class CampusMapFloorItemBinding extends com.velsazo.mijnstucommapp.databinding.CampusMapFloorItemBaseBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The divider view has an id but no binding expression, so it is mapped to slot 2 of the
     * bindings array, after the two tagged views, and passed to the base class from there.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_dotted_line_under, 2);
    }
    private final android.view.View.OnClickListener clickCallback;

    public CampusMapFloorItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 3-slot array: slot 0 is the row layout, slot
        // 1 the title text and slot 2 the divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CampusMapFloorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DashDividerLine) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the tags the layout used so mapBindings could locate these views.
        this.floorItemLayout.setTag(null);
        this.floorTitleText.setTag(null);
        setRootTag(root);
        // One listener with source id 1 is created here and reused. It is attached only when the
        // invalidation bit is set in executeBindings.
        clickCallback = new IndexedClickListener(this, 1);
        invalidateAll();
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
            // Replaces the flags with 0x8 rather than OR-ing them in. Both the title mask 0xe and
            // the click check include 0x8, so the next pass binds every view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setBuilding((Building) variable);
        }
        else if (11 == variableId) {
            setFloor((Floor) variable);
        }
        else if (47 == variableId) {
            setViewModel((CampusMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The building is read only in onClick2, and no mask in executeBindings includes its bit 0x1,
     * so setting it refreshes no view.
     */
    public void setBuilding(Building building) {
        this.building = building;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setFloor(Floor floor) {
        this.floor = floor;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setViewModel(CampusMapViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // The fields are read at click time, so the click uses whatever the setters stored last,
        // not the values from the last bind.
        Floor floor = this.floor;
        Building building = this.building;
        CampusMapViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the tap is ignored.
        if (viewModelJavaLangObjectNull) {

            viewModel.openBuildingDetail(building, floor);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Floor floor = this.floor;
        CampusMapViewModel viewModel = this.viewModel;
        // Mask 0xe covers floor (0x2), view model (0x4) and invalidation (0x8). The building bit
        // 0x1 is left out because no view shows it.
        long floorOrViewModelDirty = dirtyFlags & 0xeL;
        Integer resolveColorFloorTitle = null;
        String floorTitle = null;

        if (floorOrViewModelDirty != 0) {
            // A null floor gives a null title. With no view model the boxed result stays null, and
            // safeUnbox turns it into 0.
            String floorTitle1 = floor != null ? floor.getTitle() : null;
            // string resource id for the floor title
            int floorTitleRes = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.resolveColor(floorTitle1) : resolveColorFloorTitle);
            // The id is resolved against the root view's context, so the text follows that
            // context's resources.
            floorTitle = getRoot().getContext().getString(floorTitleRes);
        }
        // Only a full invalidation attaches the listener. The listener reads the fields when
        // clicked, so a changed variable does not require reattaching it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.floorItemLayout.setOnClickListener(clickCallback);
        }
        if (floorOrViewModelDirty != 0) {
            TextViewBindingAdapter.setText(this.floorTitleText, floorTitle);
        }
    }
    // one bit per variable that still has to be bound
    private  long dirtyFlags = 0xffffffffffffffffL;
}
