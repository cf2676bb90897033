/*
 * Abstract data-binding base for the presence-registration screen. The constructor stores the exit
 * button, an icon, the app bar layout, a container, a swipe-refresh layout, and title and
 * description texts as public fields. The mViewModel field can hold a
 * PresenceRegistrationViewModel.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.presence_registration.PresenceRegistrationViewModel;

public abstract class PresenceRegistrationBinding extends ViewDataBinding {
  protected PresenceRegistrationViewModel mViewModel;

  public final Button buttonExit;

  public final ImageView ivIcon;

  public final RelativeLayout appBarPresenceRegistration;

  public final FrameLayout container;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView tvUiTitle;

  public final TextView tvUiDescription;

  /**
   * clToolbar and mcvStatusCard are part of the argument list, but no field keeps them, so code
   * cannot reach the toolbar or status card through this binding.
   */
  protected PresenceRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonExit, ConstraintLayout clToolbar, CardView mcvStatusCard, ImageView ivIcon,
      RelativeLayout nsvScrollView, FrameLayout container, SwipeRefreshLayout refreshLayout,
      TextView tvUiTitle, TextView tvUiDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonExit = buttonExit;
    this.ivIcon = ivIcon;
    // appBarPresenceRegistration holds the RelativeLayout passed as nsvScrollView, not anything
    // from the clToolbar argument.
    this.appBarPresenceRegistration = nsvScrollView;
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.tvUiTitle = tvUiTitle;
    this.tvUiDescription = tvUiDescription;
  }
}
