/*
 * Abstract data-binding base for the more-menu screen. It exposes the header, the about and menu
 * cards, a list, two version texts, a footer text and an included ActionHeaderBinding. It also has
 * fields for a view model, a back action and an about-section handler.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuAboutSectionItems;
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

/**
 * More-menu screen binding. It keeps a view model, a back action and an about-section handler;
 * footer is an included ActionHeaderBinding.
 */
public abstract class MoreMenuBinding extends ViewDataBinding {
  protected MoreMenuViewModel mViewModel;

  protected Runnable onBack;

  protected MoreMenuAboutSectionItems handler;

  public final CustomHeader header;

  public final TextView version;

  public final CardView aboutCard;

  public final CardView menuCard;

  public final TextView footerText;

  public final RecyclerView list;

  public final ActionHeaderBinding footer;

  public final TextView versionText;

  /**
   * Several arguments are stored under new names: app becomes header, tableCardView becomes
   * aboutCard, other becomes menuCard, tvAppFooter becomes footerText, item becomes footer and
   * tvAppVersion becomes versionText.
   */
  protected MoreMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomHeader app, TextView textHeading, CardView tableCardView, CardView other,
      NestedScrollViewWithTransparentHeader nsScrollView, TextView tvAppFooter, RecyclerView list,
      ActionHeaderBinding item, TextView tvAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = app;
    // version holds the view passed in as textHeading.
    this.version = textHeading;
    this.aboutCard = tableCardView;
    this.menuCard = other;
    this.footerText = tvAppFooter;
    this.list = list;
    this.footer = item;
    // Setting footer as a contained binding makes its binding execution run through this binding
    // instead of separately.
    setContainedBinding(this.footer);
    // versionText is a separate view from version; both are TextViews, so their arguments must not
    // be swapped.
    this.versionText = tvAppVersion;
  }
}
