/*
 * Declares the abstract binding for a dynamic content item drawn as a button. The included
 * itemBinding is registered as contained, item and viewModel are set through abstract setters, and
 * inflate creates the concrete binding from the layout.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;
import com.velsazo.studentapp.R;

/**
 * A dynamic content item shown as a button (dynamic_content_item_whatsapp): the included
 * button_with_icon opens the item's link.
 */
public abstract class ButtonItemBinding extends ViewDataBinding {
    public final ItemBinding itemBinding;
    protected DynamicContentItem item;
    protected DynamicContentViewModel viewModel;

    protected ButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemBinding itemBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemBinding = itemBinding;
        setContainedBinding(this.itemBinding);
    }

    public abstract void setItem(DynamicContentItem item);

    public abstract void setViewModel(DynamicContentViewModel viewModel);

    public static ButtonItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. attachToRoot follows LayoutInflater: with false,
        // the view takes root's layout params but is not added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dynamic_content_item_whatsapp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
