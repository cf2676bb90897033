/*
 * Binds one dynamic content row. An item and its view model come in through setItem, setViewModel
 * or setVariable, and each call sets a dirty bit and asks for a rebind. executeBindings later
 * reads the title from viewModel.getItemText(item) and the icon tint from
 * viewModel.getIconColor(). The dirty bits are guarded by the binding's own lock and cleared in
 * one step when bindings run. With no view model, the title is set to null and the tint to 0.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;

public class DynamicContentItemBinding extends com.velsazo.mijnstucommapp.databinding.DynamicContentItemHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // bit 0: item, bit 1: viewModel, bit 2: full rebind
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView icon;

    /**
     * Maps the inflated layout into an array of three views: the root at index 0, the icon at 1
     * and the title at 2. It then passes that array to the private constructor.
     */
    public DynamicContentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Clears the lookup tags, tags the root with this binding and schedules a first full rebind.
     * This fills every view once even if no variable is ever set.
     */
    private DynamicContentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reports true from construction until the first executeBindings, because the flags start at
     * -1 and invalidateAll leaves bit 2 set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Replaces all pending bits with the full-rebind bit (value 4). Both masks used in
     * executeBindings, 0x6 and 0x7, contain it, so the icon and the title are both refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 9 goes to setItem and id 47 to setViewModel. Any other id returns false, telling the
     * caller that the variable does not belong to this layout. A value of the wrong type fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((DynamicContentItem) variable);
        }
        else if (47 == variableId) {
            setViewModel((DynamicContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item before setting bit 0, so the rebind that follows reads the new value.
     */
    @Override
    public void setItem(@Nullable DynamicContentItem Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Sets bit 1, which both masks contain, so a new view model refreshes both the title and the
     * tint.
     */
    @Override
    public void setViewModel(@Nullable DynamicContentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setter that runs during this method
        // triggers a new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemViewModelGetItemTextItem = null;
        com.velsazo.mijnstucommapp.models.content.DynamicContentItem item = this.item;
        com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel viewModel = this.viewModel;
        int viewModelGetIconRes = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getItemText(item)
                    itemViewModelGetItemTextItem = viewModel.getItemText(item);
                }
            // Example: after setItem alone the flags are 1, and 1 & 0x6 is 0. getIconColor is then
            // skipped, and the tint already on the icon stays as it is.
            if (((dirtyFlags & 0x6L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.getIconColor()
                        viewModelGetIconRes = viewModel.getIconColor();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setTint(this.icon, viewModelGetIconRes);
        }
        // Runs for any dirty bit, so a change to the item alone still rewrites the title text.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemViewModelGetItemTextItem);
        }
    }
}
