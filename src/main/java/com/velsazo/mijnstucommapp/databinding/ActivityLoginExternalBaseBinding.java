/*
 * Stores the ten views of the external login layout in public final fields and the current
 * LoginViewModel in a protected field. Activity code can reach the views directly, while a
 * subclass maps them from the inflated layout, passes them up through this constructor and binds
 * them to the model. The subclass's setViewModel stores the model and schedules a rebind, and its
 * binding pass reads the model from the shared field.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel;
import com.velsazo.mijnstucommapp.views.EditTextBackEvent;

/**
 * holds the views of the login layout; a subclass does the binding and implements setViewModel
 */
public abstract class ActivityLoginExternalBaseBinding extends ViewDataBinding {
  public final Button loginButton;

  public final Button forgotPasswordButton;

  public final ImageButton togglePasswordButton;

  public final EditTextBackEvent usernameField;

  public final EditTextBackEvent passwordField;

  public final ImageView logoImage;

  public final ImageView helpImage;

  public final LinearLayout formContainer;

  public final ProgressBar progressBar;

  public final CardView cardContainer;

  /**
   * Written only by the subclass's setViewModel. Each binding pass copies it into a local once and
   * treats null as no model, which leaves the fields empty and the login button disabled.
   */
  protected LoginViewModel viewModel;

  protected ActivityLoginExternalBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, Button forgotPasswordButton, ImageButton togglePasswordButton,
      EditTextBackEvent usernameField, EditTextBackEvent passwordField, ImageView logoImage,
      ImageView helpImage, LinearLayout formContainer, ProgressBar progressBar,
      CardView cardContainer, RelativeLayout rootLayout) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track; the root layout
    // argument is not kept in a field
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.forgotPasswordButton = forgotPasswordButton;
    this.togglePasswordButton = togglePasswordButton;
    this.usernameField = usernameField;
    this.passwordField = passwordField;
    this.logoImage = logoImage;
    this.helpImage = helpImage;
    this.formContainer = formContainer;
    this.progressBar = progressBar;
    this.cardContainer = cardContainer;
  }

  /**
   * Implementations store the model, mark their new-model flag and request a rebind. The listeners
   * and button tint for that model appear on the next pass.
   */
  public abstract void setViewModel(LoginViewModel viewModel);
}
