/*
 * Wraps a "call me" form layout for data binding. It exposes a submit button, a dropdown card, a
 * text input, an icon, a scroll view that supports a transparent header, and a content view. It
 * also holds a TalentCallMeViewModel variable.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.talent.detail.call_me.TalentCallMeViewModel;
import com.velsazo.mijnstucommapp.views.DropdownCard;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class TalentCallMeBinding extends ViewDataBinding {
    public final Button submitButton;
    public final DropdownCard dropdown;
    public final EditText inputField;
    public final ImageView iconView;
    public final NestedScrollViewWithTransparentHeader scrollView;
    public final View contentView;
    /**
     * This class never assigns it, so it starts as null until something in the hierarchy sets it.
     */
    protected TalentCallMeViewModel viewModel;

    protected TalentCallMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , DropdownCard dropdown
        , EditText inputField
        , ImageView iconView
        , NestedScrollViewWithTransparentHeader nestedscrollheaderscrollView
        , View contentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.dropdown = dropdown;
        this.inputField = inputField;
        this.iconView = iconView;
        // The scroll view arrives under the parameter name nestedscrollheaderscrollView and is
        // exposed as scrollView.
        this.scrollView = nestedscrollheaderscrollView;
        this.contentView = contentView;
    }
}
