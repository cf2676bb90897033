/*
 * Binds one link row from a DynamicContentItem and a DynamicContentViewModel. The setters store a
 * value, mark its dirty bit and request a rebind, and setVariable routes ids 18 and 47 to them.
 * executeBindings takes and clears the bits under the lock, then writes the title, content and
 * type icon, tints the icon from the view model, and attaches the click listener. Clicks come back
 * through the IndexedClickListener made in the constructor and reach onClick2, which reads the
 * fields as they are at click time.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;
import com.velsazo.studentapp.R;

/**
 * Binds dynamic_content_item_url: the icon of the item's type, its title and content; a click hands
 * the item to the view model. Dirty bits: 0x1 item, 0x2 viewModel, 0x4 full rebind.
 */
public class DynamicContentItemUrlBinding extends LinkItemBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View mboundView0;
    private final View.OnClickListener mCallback1;

    public DynamicContentItemUrlBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root in 0, the icon in 1, the title in 2 and the content in 3. With no
        // id map, every view is found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DynamicContentItemUrlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, so the views change only after setItem,
        // setViewModel or invalidateAll.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        // The listener is built once with source id 1 and reused; the full rebind that
        // invalidateAll requests attaches it.
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are replaced, not ORed. 0x4 lies in both masks 0x7 and 0x6, so this one
            // bit reruns every step.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (18 == variableId) {
            setItem((DynamicContentItem) variable);
        } else if (47 == variableId) {
            setViewModel((DynamicContentViewModel) variable);
        } else {
            // Any other id returns false, so the caller can tell that this layout has no such
            // variable.
            return false;
        }
        return true;
    }

    @Override
    public void setItem(DynamicContentItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setViewModel(DynamicContentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The literal comes first in each equals call, so a null type falls through to the chevron.
     * For example, "phone" gives ic_phone and "sms" gives ic_chevron_right.
     */
    private static int getTypeIcon(String type) {
        if ("mailto".equals(type)) return R.drawable.ic_mailto;
        if ("phone".equals(type)) return R.drawable.ic_phone;
        if ("address".equals(type)) return R.drawable.ic_location_pin;
        if ("url".equals(type)) return R.drawable.ic_website;
        return R.drawable.ic_chevron_right;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DynamicContentItem item = this.item;
        DynamicContentViewModel viewModel = this.viewModel;
        // A null item skips the block, so the views keep their last text and icon. Setting only
        // the view model (0x2) still reruns this step, because isLink can hide the content.
        // Without a view model the content is always shown.
        if ((dirtyFlags & 0x7L) != 0 && item != null) {
            TextViewBindingAdapter.setText(this.titleView, item.getTitle());
            TextViewBindingAdapter.setText(this.contentView, viewModel != null && viewModel.isLink(item) ? null : item.getContent());
            BindingAdapters.setImageRes(this.iconView, getTypeIcon(item.getType()));
        }
        // An item change alone (0x1) does not retint, since the mask 0x6 leaves out bit 0x1.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            BindingAdapters.setTint(this.iconView, viewModel.getIconColor());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        // The fields are read at click time, so the latest view model and item are used. A click
        // with no view model is dropped, and sourceId is not used.
        DynamicContentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onItemClicked(item);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
