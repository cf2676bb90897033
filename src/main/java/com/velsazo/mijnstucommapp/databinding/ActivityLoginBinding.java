/*
 * Declares the view references and the view-model slot of a login-screen layout binding, which a
 * subclass fills in through the protected constructor. The nested layout bindings for the logo,
 * footer, options, fields and spinner are registered as contained bindings, so they are bound
 * together with this one.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel;
import com.velsazo.mijnstucommapp.views.LoginBackgroundSliderView;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    public final com.velsazo.mijnstucommapp.databinding.LoginBinding logoView;
    public final LoginBackgroundSliderView backgroundSlider;
    public final RelativeLayout root;
    public final LoginFooterView footerView;
    public final LinearLayout formLayout;
    public final LoginOptionsView optionsView;
    public final com.velsazo.mijnstucommapp.databinding.ActivityLoginExternalBaseBinding fieldsView;
    public final com.velsazo.mijnstucommapp.databinding.ActivityLoginSurfBaseBinding spinnerView;
    public final RelativeLayout containerLayout;
    public final Spinner spinner;

    /**
     * Left for subclasses to set and read when they evaluate binding expressions; nothing in this
     * class assigns it.
     */
    protected LoginViewModel viewModel;

    // the image view is passed in but not kept
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout root
            , ImageView imageView
            , LinearLayout _containerLayout
            , com.velsazo.mijnstucommapp.databinding.LoginBinding logoView
            , LoginBackgroundSliderView backgroundSlider
            , LoginFooterView footerView, LoginOptionsView optionsView, ActivityLoginExternalBaseBinding fieldsView, ActivityLoginSurfBaseBinding spinnerView, RelativeLayout containerLayout, Spinner spinner) {
        // _localFieldCount tells the base class how many observable fields subclasses will
        // register listeners for.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        // formLayout takes the LinearLayout parameter, while containerLayout below takes the
        // separate RelativeLayout parameter, so they are two different views despite the similar
        // names.
        this.formLayout = _containerLayout;
        this.logoView = logoView;
        // setContainedBinding makes this binding the container of the nested one, so the nested
        // binding runs its pending bindings during this binding's pass; each included binding
        // below gets the same call, and the plain views do not.
        setContainedBinding(this.logoView);
        this.backgroundSlider = backgroundSlider;
        this.footerView = footerView;
        setContainedBinding(this.footerView);
        this.optionsView = optionsView;
        setContainedBinding(this.optionsView);
        this.fieldsView = fieldsView;
        setContainedBinding(this.fieldsView);
        this.spinnerView = spinnerView;
        setContainedBinding(this.spinnerView);
        this.containerLayout = containerLayout;
        this.spinner = spinner;
    }

}
