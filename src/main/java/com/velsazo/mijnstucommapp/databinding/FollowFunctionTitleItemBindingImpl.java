/*
 * Tints the image inside a card with the icon color taken from a follow-function overview view
 * model. setViewModel sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock and reapplies the tint when either bit
 * is set.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.controller.screens.followfunction.overview.FollowFunctionOverviewViewModel;

public class FollowFunctionTitleItemBindingImpl extends FollowFunctionTitleItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    // views
    private final androidx.cardview.widget.CardView cardView;
    private final android.widget.ImageView imageView;
    /**
     * Bit 0x1 means the view model was set and 0x2 means full invalidation; the initial -1 is
     * overwritten by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public FollowFunctionTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private FollowFunctionTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields means nothing here is watched for change, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        // mapBindings found two views: the card at index 0 and the image at index 1.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 47, the id setViewModel notifies, is accepted; anything else returns false.
            if (47 == variableId) {
                setViewModel((FollowFunctionOverviewViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(FollowFunctionOverviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field viewModel.iconColor
        int viewModelIconColor = 0;
        // viewModel
        BaseViewModel viewModel = this.viewModel;

        // Mask 0x3 covers both bits, so the color is reread on either a new view model or full
        // invalidation. With a null view model the tint is applied with color 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.iconColor
                    viewModelIconColor = viewModel.getIconColor();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters.setTint(this.imageView, viewModelIconColor);
        }
    }

}
