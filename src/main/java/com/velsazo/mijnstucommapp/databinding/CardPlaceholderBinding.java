/*
 * Abstract binding for the placeholder card. It keeps the icon and title views, and declares
 * setters whose subclass implementation stores each value, marks it dirty and schedules a rebind.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The card_placeholder include: an icon and a text shown in place of a card's content.
 */
public abstract class CardPlaceholderBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    protected Drawable mIcon;
    protected String mTitle;
    /**
     * A plain int, so it reads 0 until setIconColor is called.
     */
    protected int mIconColor;

    protected CardPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setTitle(String title);

    public abstract void setIconColor(int iconColor);
}
