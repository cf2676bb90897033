/*
 * Binds one walkthrough slide: a WalkThroughSlide supplies the title, description and image, and a
 * WalkThroughViewModel supplies the text color of both labels. Each setter sets its own dirty bit
 * and requests a rebind. executeBindings reads only the source whose bit, or the invalidate-all
 * bit, is set, so a new slide does not recolor the text and a new view model does not reload the
 * content. Nothing is observed, so values refresh only when a setter is called again.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.walkthrough.WalkThroughSlide;
import com.velsazo.mijnstucommapp.controller.screens.walkthrough.WalkThroughViewModel;

public class WalkThroughItemBinding extends FragmentWalkthroughSlideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public WalkThroughItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views found by tag: root at 0, image at 1, title at 2, description at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WalkThroughItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x5 and 0x6, so one pass after invalidation binds the
                // content and the color.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 sets the view model and 38 the slide; any other id returns false.
        if (47 == variableId) {
            setViewModel((WalkThroughViewModel) variable);
        }
        else if (38 == variableId) {
            setListener((WalkThroughSlide) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WalkThroughViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable WalkThroughSlide Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change can reach this binding.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WalkThroughViewModel viewModel = mViewModel;
        String listenerGetDescription = null;
        String listenerGetTitle = null;
        int viewModelGetHeaderTextColor = 0;
        WalkThroughSlide listener = mListener;
        int listenerGetImage = 0;

        // 0x5 is the view-model bit plus the invalidate-all bit.
        if ((dirtyFlags & 0x5L) != 0) {

                // With no view model the color stays 0, a fully transparent ARGB value, and is
                // still written to both labels.
                if (viewModel != null) {
                    viewModelGetHeaderTextColor = viewModel.getHeaderTextColor();
                }
        }
        // 0x6 is the slide bit plus the invalidate-all bit.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null slide both texts become null and the image resource 0 on the next
                // pass, replacing the previous slide's content.
                if (listener != null) {
                    listenerGetTitle = listener.getTitle();
                    listenerGetImage = listener.getImageRes();
                    listenerGetDescription = listener.getDescription();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.description, listenerGetDescription);
            BindingAdapters.setImageRes(this.image, listenerGetImage);
            TextViewBindingAdapter.setText(this.title, listenerGetTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.description.setTextColor(viewModelGetHeaderTextColor);
            this.title.setTextColor(viewModelGetHeaderTextColor);
        }
    }

    // dirty flags: 0x1 viewModel, 0x2 listener, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
