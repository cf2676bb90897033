/*
 * Binds a NavigationItem and a MoreMenuViewModel to a menu row with an icon, a label, a title view
 * and a count container. Setting either variable ORs a dirty bit and requests a rebind;
 * executeBindings takes and clears the bits under the lock, derives the label, count visibility
 * and icon values, and writes only the views whose masks match. A tap on the root row goes through
 * IndexedClickListener to onClick2, which passes the current item to the view model.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.models.navigation.NavigationItem;
import com.velsazo.studentapp.R;

public class MenuMoreListItemBindingImpl extends MoreMenuItemBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The splash image has an id but no expressions, so it is registered here at index 5 for
        // mapBindings to find and is handed to the superclass as a plain reference.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splash_imageview, 5);
    }
    private final ConstraintLayout root;
    private final View.OnClickListener mCallback1;
    private final TextView titleView;
    /* dirty flags
        0x1: item
        0x2: viewModel
        0x4: invalidate all
        0x8 / 0x10: item count not zero / zero
        0x20 / 0x40: item title null / not null
    */
    private long mDirtyFlags = -1L;

    public MenuMoreListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MenuMoreListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 1, 3, 5 and 2 become the superclass's icon, container, an image view and label;
        // index 0 is the root row and index 4 the private title view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // Resets the mask to the invalidate-all bit so the first pass writes every view, including
        // the click listener.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 18 selects the item and 47 the view model; any other id returns false.
            if (18 == variableId) {
                setItem((NavigationItem) variable);
            }
            else if (47 == variableId) {
                setViewModel((MoreMenuViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Marks bit 0x1; because the icon and count text are computed from the item too, they are
     * recomputed on an item change as well.
     */
    public void setItem(NavigationItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setViewModel(MoreMenuViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick2(int _index, View view) {
        // item
        NavigationItem item1 = item;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MoreMenuViewModel viewModel1 = viewModel;

        // With no view model the tap is ignored; the item is passed as it stands at tap time,
        // possibly null.
        viewModelJavaLangObjectNull = (viewModel1) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel1.onMenuItemClicked(item1);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a setter running mid-pass marks a bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        boolean itemTitleJavaLangStringNull = false;
        int viewModelIconColor = 0;
        int viewModelMenuItemIconResId = 0;
        boolean itemCountEqualsZero = false;
        int itemCount = 0;
        java.lang.String viewModelItemCountText = null;
        java.lang.String itemTitleOrClassName = null;
        java.lang.String itemClassName = null;
        int itemCountVisibility = 0;
        NavigationItem item = this.item;
        MoreMenuViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0b111L) != 0) {

            // Title and count are read only when the item changed or all is invalidated; a null
            // item leaves the title null and the count 0.
            if ((dirtyFlags & 0b101L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.count
                    itemCount = item.getCount();
                }

                // read (itemTitle) != (null)
                itemTitleJavaLangStringNull = (itemTitle) != (null);
                // read item.count == 0
                itemCountEqualsZero = itemCount == 0;
                // 0x40 marks a non-null title and 0x20 a null one; only 0x20 leads to the
                // className read below.
                if((dirtyFlags & 0b101L) != 0) {
                    if(itemTitleJavaLangStringNull) {
                            dirtyFlags |= 0b1000000L;
                    }
                    else {
                            dirtyFlags |= 0b100000L;
                    }
                }
                // Example: count 0 sets 0x10 and makes the count container GONE; count 3 sets 0x8
                // and VISIBLE.
                if((dirtyFlags & 0b101L) != 0) {
                    if(itemCountEqualsZero) {
                            dirtyFlags |= 0b10000L;
                    }
                    else {
                            dirtyFlags |= 0b1000L;
                    }
                }
                // read (itemCountEqualsZero) ? (View.GONE) : (View.VISIBLE)
                itemCountVisibility = itemCountEqualsZero ? View.GONE : View.VISIBLE;
            }
            // Icon resource and count text come from the view model on any change, given the item,
            // which may be null.
            if (viewModel != null) {
                // read viewModel.getMenuItemIconResId(item)
                viewModelMenuItemIconResId = viewModel.getMenuItemIconResId(item);
                // read viewModel.getItemCountText(item)
                viewModelItemCountText = viewModel.getItemCountText(item);
            }
            // The icon color depends only on the view model, so an item-only change keeps the
            // existing tint.
            if ((dirtyFlags & 0b110L) != 0 && viewModel != null) {
                // read viewModel.iconColor
                viewModelIconColor = viewModel.getIconColor();
            }
        }
        // Reached only for a null title. Example: title null and className "Settings" gives the
        // label "Settings"; with a null item the label stays null.
        if ((dirtyFlags & 0b100000L) != 0) {

                if (item != null) {
                    // read item.className
                    itemClassName = item.getClassName();
                }
        }
        if ((dirtyFlags & 0b101L) != 0) {

                // read (itemTitleJavaLangStringNull) ? (itemTitle) : (itemClassName)
                itemTitleOrClassName = (itemTitleJavaLangStringNull) ? (itemTitle) : (itemClassName);
        }
        if ((dirtyFlags & 0b110L) != 0) {

            BindingAdapters.setTint(this.icon, viewModelIconColor);
        }
        if ((dirtyFlags & 0b111L) != 0) {

            BindingAdapters.setImageRes(this.icon, viewModelMenuItemIconResId);
            // The private title view shows the view model's count text for the item, not the
            // item's title.
            TextViewBindingAdapter.setText(this.titleView, viewModelItemCountText);
        }
        // The listener never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0b100L) != 0) {

            this.root.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0b101L) != 0) {

            this.container.setVisibility(itemCountVisibility);
            TextViewBindingAdapter.setText(this.label, itemTitleOrClassName);
        }
    }
}
