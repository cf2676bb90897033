/*
 * Binds a full-screen zoom view. The title variable is used as the image source for zoomImage
 * through loadImageWithVisibility, and a click on closeButton calls goBack on the BaseViewModel.
 * The setters mark dirty bits and request a rebind. executeBindings snapshots and clears the bits
 * under the lock, reloads the image when the title bit or the full-invalidate bit is set, and
 * attaches the listener only on a full invalidate.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.views.ZoomImageView;

public class ZoomImageBinding extends ScreenTitleBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * There is no id table: the root, image and close button are found by their binding tags and
     * fill three slots.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final CoordinatorLayout root;
    private final ZoomImageView zoomImage;
    private final ImageView closeButton;
    private final View.OnClickListener closeClickListener;

    public ZoomImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ZoomImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.zoomImage = (ZoomImageView) bindings[1];
        this.zoomImage.setTag(null);
        this.closeButton = (ImageView) bindings[2];
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        this.closeClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit is set, but mask 0x5 includes it, so a full invalidate
                // also reloads the image: 0x4 & 0x5 = 0x4.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 18 maps to the title and 47 to the view model; other ids return false without any
            // change.
            if (18 == variableId) {
                setTitle((String) variable);
            }
            else if (47 == variableId) {
                setViewModel((BaseViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setViewModel(BaseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The view model is read only when the close button is clicked, so this bit alone
            // updates no view.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        BaseViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.goBack();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear happen together, so bits set by a setter during the pass are kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;

        // Example: with flags 0x2 only, 0x2 & 0x5 = 0 and the image is left as it is; a null title
        // still goes to the adapter.
        if ((dirtyFlags & 0x5L) != 0) {
                BindingAdapters.loadImageWithVisibility(this.zoomImage, title, false, true, true, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(closeClickListener);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
            flag 0 (0x1L): title
            flag 1 (0x2L): viewModel
            flag 2 (0x4L): null
        flag mapping end*/
}
