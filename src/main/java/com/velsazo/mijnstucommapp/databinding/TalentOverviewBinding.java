/*
 * Abstract binding for the talent overview screen: it keeps the image, talent list, scroll view,
 * divider and title views, plus view model fields for a subclass to bind.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class TalentOverviewBinding extends ViewDataBinding {
  public final ImageView image;

  public final RecyclerView talentList;

  public final NestedScrollViewWithTransparentHeader scrollView;

  public final View divider;
  public final View titleText;

  public final TextView title;

  protected TalentOverviewViewModel mViewModel;
  protected TalentOverviewViewModel viewModel;

  protected TalentOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardAbout, TextView description, ImageView image,
      RecyclerView talentList, NestedScrollViewWithTransparentHeader scrollView, View topDimmer,
      View divider, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.talentList = talentList;
    this.scrollView = scrollView;
    this.divider = divider;
    // titleText points to the same view as divider, not a separate one, so changes through either
    // name affect that single view.
    this.titleText = divider;
    this.title = title;
  }
}
