/*
 * Abstract binding for a link-style dynamic content row, with an icon and two text views, plus
 * item and view model slots. Subclasses put the values into these slots through the two abstract
 * setters. The static inflate method builds the layout with the default binding component and
 * returns the binding that belongs to it.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;
import com.velsazo.studentapp.R;

/**
 * A dynamic content item that leads somewhere (dynamic_content_item_url): a page, a website, an
 * e-mail address, a phone number or an address.
 */
public abstract class LinkItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView contentView;
    /**
     * The item and viewModel slots are protected, so they are read and written only by the
     * subclass setters.
     */
    protected DynamicContentItem item;
    protected DynamicContentViewModel viewModel;

    protected LinkItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView titleView
        , TextView contentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.contentView = contentView;
    }

    public abstract void setItem(DynamicContentItem item);

    public abstract void setViewModel(DynamicContentViewModel viewModel);

    /**
     * inflateInternal builds the dynamic_content_item_url layout and returns the binding generated
     * for it, cast to this type. attachToRoot has its usual LayoutInflater meaning, so false only
     * uses root for layout parameters.
     */
    public static LinkItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dynamic_content_item_url, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
