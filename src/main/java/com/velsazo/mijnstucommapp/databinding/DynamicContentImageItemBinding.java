/*
 * Abstract data binding for the image item of the dynamic content list, holding its ImageView and
 * the item, flag and view model that subclasses set through the abstract setters. Callers create
 * one with inflate, which inflates R.layout.dynamic_content_item_image and casts the binding that
 * ViewDataBinding.inflateInternal returns.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;
import com.velsazo.studentapp.R;

/**
 * View of one item in RecyclerView.
 */
public abstract class DynamicContentImageItemBinding extends ViewDataBinding {
    public final ImageView image;
    protected DynamicContentItem mItem;
    protected Boolean mFlag;

    protected DynamicContentImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setItem(DynamicContentItem Item);

    public abstract void setFlag(Boolean LastItem);

    public abstract void setViewModel(DynamicContentViewModel ViewModel);

    /**
     * Delegates with DataBindingUtil's default component, so callers that have no binding
     * component of their own can use this overload.
     */
    public static DynamicContentImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DynamicContentImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the layout's binding extends this type; otherwise a
        // ClassCastException is thrown here.
        return (DynamicContentImageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dynamic_content_item_image, root, attachToRoot, component);
    }
}
