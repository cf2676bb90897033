/*
 * Abstract binding for the passcode entry shown at startup. It holds the PassCodeStartupViewModel
 * and exposes the card, input, icon, container, root layout and label as public fields. The card
 * background, main layout, keyboard icon and three numbered icons are passed in but not stored.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_enter.PassCodeStartupViewModel;

public abstract class PassCodeStartupBinding extends ViewDataBinding {

    @Bindable
    protected PassCodeStartupViewModel mViewModel;

    @NonNull
    public final CardView card;

    @NonNull
    public final EditText input;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView label;

    protected PassCodeStartupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card, EditText input, ImageView icon, LinearLayout container
        , LinearLayout cardBackground, ImageView icon1, ImageView icon2, ImageView icon3, ImageView keyboardIcon
        , LinearLayout mainLayout, RelativeLayout rootLayout, TextView label) {
        // Six of the twelve view parameters become fields. The rest are reachable only through the
        // root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.input = input;
        this.icon = icon;
        this.container = container;
        this.rootLayout = rootLayout;
        this.label = label;
    }
}
