/*
 * Holds the login layout's views: two buttons, a progress bar and the root layout, all fixed when
 * the binding is built. It also keeps a LoginViewModel that a concrete subclass binds to those
 * views.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {

    public final Button loginButton;
    public final Button registerButton;
    public final ProgressBar progressBar;
    public final RelativeLayout rootLayout;
    protected LoginViewModel viewModel;

    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button loginButton, Button registerButton, ProgressBar progressBar, RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }

    /**
     * Abstract, so the concrete binding decides how the model reaches the views. The protected
     * viewModel field stays null until something assigns it.
     */
    public abstract void setViewModel(LoginViewModel ViewModel);

}
