/*
 * Abstract binding for the margin-free full-screen placeholder card. It keeps the card, icon,
 * title and spacer views as public fields. It declares one abstract setter per bindable input,
 * each backed by a protected field that a subclass reads when it binds.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the full-screen placeholder card without margins (card_placeholder_full_screen_no_margin):
 * an icon and a title in a card, below a spacer as high as the header offset.
 */
public abstract class CardPlaceholderFullScreenNoMarginBinding extends ViewDataBinding {
    public final CardView card;
    public final ImageView iconView;
    public final TextView titleView;
    public final View placeholderView;
    /**
     * The inputs are boxed types, so each starts as null, not false or 0, until its setter runs.
     */
    protected Boolean loading;
    protected Integer iconColor;
    protected Drawable iconDrawable;
    protected Float headerOffset;
    protected Integer titleResId;
    protected String title;
    protected Boolean hasConnection;
    protected Integer contentOffset;
    protected Integer counter;

    protected CardPlaceholderFullScreenNoMarginBinding(Object bindingComponent, View root, int localFieldCount, CardView card, ImageView iconView, TextView titleView, View placeholderView) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.iconView = iconView;
        this.titleView = titleView;
        this.placeholderView = placeholderView;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setIconColor(Integer iconColor);

    public abstract void setIconDrawable(Drawable iconDrawable);

    public abstract void setHeaderOffset(Float headerOffset);

    /**
     * There are two title inputs, a resource id here and a string below; how they combine is left
     * to the subclass.
     */
    public abstract void setTitleResId(Integer titleResId);

    public abstract void setTitle(String title);

    public abstract void setHasConnection(Boolean hasConnection);

    public abstract void setContentOffset(Integer contentOffset);

    public abstract void setCounter(Integer counter);
}
