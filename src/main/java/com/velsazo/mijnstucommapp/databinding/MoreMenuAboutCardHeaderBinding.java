/*
 * Declares the abstract binding for the about-card header: it holds the icon and title views, plus
 * the three values a subclass stores and applies on rebind, which callers set through the abstract
 * setters.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The more menu's about card header: an icon, tinted by badgeCount (a colour), and a title.
 */
public abstract class MoreMenuAboutCardHeaderBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    protected String mTitle;
    protected Drawable mIcon;
    /**
     * Read as a colour int for the icon tint. When null, the Impl tints with the primary colour
     * instead.
     */
    protected Integer mBadgeCount;

    protected MoreMenuAboutCardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView titleView
    ) {
        // _localFieldCount is the number of observed slots. The Impl passes 0, since it observes
        // nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setTitle(String title);

    public abstract void setIcon(Drawable icon);

    public abstract void setBadgeCount(Integer badgeCount);
}
