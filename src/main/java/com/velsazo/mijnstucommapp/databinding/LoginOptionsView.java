/*
 * Abstract binding that holds the demo login form: a title, six EditTextBackEvent inputs for name,
 * institution, job title, phone and e-mail, an opt-in checkbox, a login button and a progress bar.
 * The constructor stores each view in the field of the same name. A concrete subclass implements
 * setViewModel to attach a LoginViewModel and bind these views to it. Because several arguments
 * share the type EditTextBackEvent, their order in the constructor is the only thing that decides
 * which input ends up in which field.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel;
import com.velsazo.mijnstucommapp.views.EditTextBackEvent;

/**
 * Views of the demo panel of the login screen (activity_login_demo): the lead form that is sent to
 * the contact-sync service before the demo account logs in.
 */
public abstract class LoginOptionsView extends ViewDataBinding {

    public final LinearLayout loginPanel;
    public final TextView titleView;
    public final EditTextBackEvent firstNameInput;
    public final EditTextBackEvent lastNameInput;
    public final EditTextBackEvent institutionInput;
    public final EditTextBackEvent jobTitleInput;
    public final EditTextBackEvent phoneInput;
    public final EditTextBackEvent emailInput;
    /**
     * Unlike the inputs, the opt-in is a CheckBox, so its state is a boolean rather than text.
     */
    public final CheckBox optInCheckBox;
    public final Button loginButton;
    public final ProgressBar progressBar;
    protected LoginViewModel viewModel;

    protected LoginOptionsView(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout loginPanel,
            TextView titleView, EditTextBackEvent firstNameInput, EditTextBackEvent lastNameInput,
            EditTextBackEvent institutionInput, EditTextBackEvent jobTitleInput, EditTextBackEvent phoneInput,
            EditTextBackEvent emailInput, CheckBox optInCheckBox, Button loginButton, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginPanel = loginPanel;
        this.titleView = titleView;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.institutionInput = institutionInput;
        this.jobTitleInput = jobTitleInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.optInCheckBox = optInCheckBox;
        this.loginButton = loginButton;
        this.progressBar = progressBar;
    }

    /**
     * Each concrete subclass stores the given model in viewModel and schedules a rebind.
     */
    public abstract void setViewModel(LoginViewModel viewModel);
}
