/*
 * Shows one GenericDetailItem as a row: setVariable with id 18 stores the item and requests a
 * rebind. executeBindings then writes its icon, label and value, preferring string resources over
 * raw text.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem;

/**
 * One detail row of the student card (student_card_detail_item): icon, label and value of a
 * GenericDetailItem.
 */
public class StudentCardDetailItemBinding extends TwoTextImageBinding {
    private final ImageView iconView;
    private final TextView labelView;
    private final TextView valueView;
    private GenericDetailItem item;
    private long mDirtyFlags = -1L;

    public StudentCardDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private StudentCardDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the label, value and icon too; this class also keeps its own
        // references to the same three views for binding.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[1]);
        this.iconView = (ImageView) bindings[1];
        this.labelView = (TextView) bindings[2];
        this.valueView = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 18 is accepted; any other id returns false and leaves the item as it was.
        if (18 != variableId) {
            return false;
        }
        item = (GenericDetailItem) variable;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (0 in the constructor), so there is nothing to mark
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        GenericDetailItem item = this.item;
        // With no item the flags are still cleared, and the views keep whatever they showed
        // before.
        if (item == null) {
            return;
        }
        iconView.setImageResource(item.getImageRes());
        // A non-zero title id wins: with getTitleId() returning 0 the label shows getTitle() as
        // is. The value follows the same rule with the subtitle id.
        labelView.setText(item.getTitleId() != 0 ? getRoot().getResources().getString(item.getTitleId()) : item.getTitle());
        valueView.setText(item.getSubTitleId() != 0 ? getRoot().getResources().getString(item.getSubTitleId()) : item.getSubTitle());
    }
}
