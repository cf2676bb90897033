/*
 * Abstract binding for the talent start screen. It holds the TalentStartViewModel as its bindable
 * value and exposes the single image view passed to the constructor as a public field.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.talent.start.TalentStartViewModel;

public abstract class TalentStartBinding extends ViewDataBinding {

    @Bindable
    protected TalentStartViewModel mViewModel;

    @NonNull
    public final ImageView image;

    protected TalentStartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
