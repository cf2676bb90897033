/*
 * Declares a detail row with title, subtitle and icon views that a subclass fills from a
 * GenericDetailItem.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem;

public abstract class ItemDetailBinding extends ViewDataBinding {

    protected GenericDetailItem item;
    protected GenericDetailItem detail;

    protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView subTitleView
        , ImageView iconView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subTitleView = subTitleView;
        this.iconView = iconView;
    }

    /**
     * The subclass decides how the GenericDetailItem reaches the views; this class only keeps the
     * view references.
     */
    public abstract void setDetail(GenericDetailItem Detail);

    public final TextView titleView;
    public final TextView subTitleView;
    public final ImageView iconView;
}
