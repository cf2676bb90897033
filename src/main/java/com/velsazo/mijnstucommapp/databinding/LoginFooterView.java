/*
 * Abstract binding that holds the user name and password panel of the login screen: the two input
 * fields, the login, external and help buttons, and a progress bar. A concrete subclass supplies
 * the views and implements setViewModel to store a LoginViewModel and bind it.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel;
import com.velsazo.mijnstucommapp.views.EditTextBackEvent;

/**
 * Views of the user name and password panel of the login screen (activity_login_ldap).
 */
public abstract class LoginFooterView extends ViewDataBinding {

    public final LinearLayout loginPanel;
    /**
     * The two inputs use EditTextBackEvent rather than a plain EditText, so callers can react to
     * that view's back key events.
     */
    public final EditTextBackEvent usernameInput;
    public final EditTextBackEvent passwordInput;
    public final Button loginButton;
    public final ProgressBar progressBar;
    public final Button externalButton;
    public final Button helpButton;
    protected LoginViewModel viewModel;

    protected LoginFooterView(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout loginPanel,
            EditTextBackEvent usernameInput, EditTextBackEvent passwordInput, Button loginButton, ProgressBar progressBar,
            Button externalButton, Button helpButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginPanel = loginPanel;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.loginButton = loginButton;
        this.progressBar = progressBar;
        this.externalButton = externalButton;
        this.helpButton = helpButton;
    }

    /**
     * Each concrete subclass stores the given model in viewModel and schedules a rebind.
     */
    public abstract void setViewModel(LoginViewModel viewModel);
}
