/*
 * Binds one floor row of the campus map floor dropdown. The floor title is turned into display
 * text through the view model, and the selected flag sets the icon's visibility and the name's
 * text colour. A click on the row hands the bound floor to the view model. Nothing is observed, so
 * every update comes through setFloor, setViewModel or setSelected, each of which sets its own
 * dirty bit and requests a rebind.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import com.velsazo.studentapp.R;

/**
 * Acts as the click handler for the IndexedClickListener created with id 1; onClick2 ignores the
 * id because there is only one listener.
 */
public class ItemCampusMapFloorBinding extends com.velsazo.mijnstucommapp.databinding.CampusMapFloorsDropdownDialogListItemBinding implements com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ItemCampusMapFloorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCampusMapFloorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields; slot 2 becomes the superclass's icon and slot 1 its name
        // text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.icon.setTag(null);
        // Slot 0 is the row root, the view that receives the click listener.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The full-rebind bit 0x8 is part of both value masks, so a full rebind recomputes the
        // text, colour and visibility.
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Ids 18, 47 and 35 map to floor, view model and selected; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setFloor((com.velsazo.mijnstucommapp.models.campus_map.Floor) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel) variable);
        }
        else if (35 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFloor(com.velsazo.mijnstucommapp.models.campus_map.Floor floor) {
        this.floor = floor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setSelected(java.lang.Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * No LiveData or observable is registered here, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsazo.mijnstucommapp.models.campus_map.Floor floor = this.floor;
        com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel viewModel = this.viewModel;
        java.lang.Boolean selected = this.selected;
        java.lang.String floorTitle = null;
        java.lang.Integer viewModelResolveColorFloorTitle = null;
        java.lang.String floorTitleText = null;
        int iconVisibility = 0;
        int nameTextColor = 0;
        int floorTitleResource = 0;
        boolean selectedSafeUnbox = false;

        // 0xb is floor, view model or full rebind, because the text depends on both the floor
        // title and the view model's resolveColor.
        if ((dirtyFlags & 0xbL) != 0) {



                if (floor != null) {
                    // read floor.title
                    floorTitle = floor.getTitle();
                }


                // read viewModel.resolveColor(floor.title)
                viewModelResolveColorFloorTitle = viewModel != null ? viewModel.resolveColor(floorTitle) : null;

                // The Integer from resolveColor is used as a string resource id; safeUnbox turns
                // null, from a missing view model or result, into 0 before getString.
                floorTitleResource = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResolveColorFloorTitle);

                floorTitleText = getRoot().getContext().getString(floorTitleResource);
        }
        // 0xc is selected or full rebind. Example: selected TRUE shows the icon and uses
        // dropdown_dialog_selected_color; FALSE or null hides the icon (GONE) and uses
        // dropdown_dialog_title_text_color.
        if ((dirtyFlags & 0xcL) != 0) {

                selectedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0xcL) != 0) {
                if(selectedSafeUnbox) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read selected ? R.color.dropdown_dialog_selected_color : R.color.dropdown_dialog_title_text_color
                nameTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(name, selectedSafeUnbox ? R.color.dropdown_dialog_selected_color : R.color.dropdown_dialog_title_text_color);
                // read selected ? View.VISIBLE : View.GONE
                iconVisibility = selectedSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.icon.setVisibility(iconVisibility);
            this.name.setTextColor(nameTextColor);
        }
        // The listener instance is final and never changes, so it is attached only on a full
        // rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, floorTitleText);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // Floor and view model are read when the click happens, so the latest setter calls win;
        // the floor is passed as is, even when null, and nothing happens without a view model.
        com.velsazo.mijnstucommapp.models.campus_map.Floor floor = this.floor;
        boolean viewModelJavaLangObjectNull = false;
        com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.selectFloor(floor);
        }
    }
    // dirty flag bits: 0x1 floor, 0x2 viewModel, 0x4 selected, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
