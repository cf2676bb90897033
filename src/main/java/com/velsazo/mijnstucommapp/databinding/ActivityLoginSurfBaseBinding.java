/*
 * Abstract data-binding base for a login screen. The constructor stores the login and register
 * buttons, a progress bar and a top layout as public fields for direct access. setViewModel is
 * declared here for a subclass to implement, and mViewModel can hold the LoginViewModel it
 * receives.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel;

public abstract class ActivityLoginSurfBaseBinding extends ViewDataBinding {
  protected LoginViewModel mViewModel;

  public final Button btnLogin;

  public final Button btnRegister;

  public final ProgressBar pbBottomLeft;

  public final RelativeLayout rlTop;

  protected ActivityLoginSurfBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, Button btnRegister, ProgressBar pbBottomLeft, RelativeLayout rlTop) {
    super(_bindingComponent, _root, _localFieldCount);
    // btnLogin and btnRegister are both Buttons, so swapping their arguments at the call site
    // would compile but wire the wrong button.
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.pbBottomLeft = pbBottomLeft;
    this.rlTop = rlTop;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
