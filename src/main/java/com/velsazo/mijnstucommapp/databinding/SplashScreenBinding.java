/*
 * Declares the splash screen binding, with a SplashScreenViewModel slot. A subclass passes in the
 * logo images and two containers; of these, the logo image and the content layout are kept as
 * public fields.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.splash_screen.SplashScreenViewModel;

public abstract class SplashScreenBinding extends ViewDataBinding {

    protected SplashScreenViewModel viewModel;

    protected SplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logoImage
        , ImageView mainLogoImage
        , RelativeLayout childContainer
        , RelativeLayout contentLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
    }

    public final ImageView logoImage;
    public final RelativeLayout contentLayout;
}
