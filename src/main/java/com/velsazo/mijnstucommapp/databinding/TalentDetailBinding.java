/*
 * Declares the talent match detail screen, with a Match and a TalentDetailViewModel for a subclass
 * to bind. The layout has three included ItemBinding sections, title, logo, subtitle and location
 * views, and a tab layout. Several views are exposed under two names that hold the same object,
 * for example primarySection and mailButton.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.controller.screens.talent.detail.TalentDetailViewModel;
import com.velsazo.mijnstucommapp.models.talent.Match;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class TalentDetailBinding extends ViewDataBinding {

    protected TalentDetailViewModel viewModel;
    protected Match item;

    protected TalentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemBinding primarySection
        , ItemBinding secondarySection
        , ItemBinding tertiarySection
        , NestedScrollViewWithTransparentHeader scrollView
        , TextView titleView
        , ImageView logoView
        , TextView subtitleView
        , TextView locationView
        , TabItem detailTab
        , TabItem matchTab
        , TabLayout tabLayout
        , View contentView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primarySection = primarySection;
        // mailButton, phoneButton and applyButton are aliases of the three sections, not separate
        // bindings.
        this.mailButton = primarySection;
        // setContainedBinding links each included section to this binding, so executing this
        // binding also executes the section's pending bindings.
        setContainedBinding(this.primarySection);
        this.secondarySection = secondarySection;
        this.phoneButton = secondarySection;
        setContainedBinding(this.secondarySection);
        this.tertiarySection = tertiarySection;
        this.applyButton = tertiarySection;
        setContainedBinding(this.tertiarySection);
        this.titleView = titleView;
        this.logoView = logoView;
        this.subtitleView = subtitleView;
        // companyNameView, cityView and spacerView alias subtitleView, locationView and
        // contentView in the same way.
        this.companyNameView = subtitleView;
        this.locationView = locationView;
        this.cityView = locationView;
        this.tabLayout = tabLayout;
        this.contentView = contentView;
        this.spacerView = contentView;
    }

    public abstract void setMatch(Match Match);

    /**
     * Each alias pair points at one object, so changing a view through either name changes it for
     * both.
     */
    public final ItemBinding primarySection;
    public final ItemBinding mailButton;
    public final ItemBinding secondarySection;
    public final ItemBinding phoneButton;
    public final ItemBinding tertiarySection;
    public final ItemBinding applyButton;
    public final TextView titleView;
    public final ImageView logoView;
    public final TextView subtitleView;
    public final TextView companyNameView;
    public final TextView locationView;
    public final TextView cityView;
    public final TabLayout tabLayout;
    public final View contentView;
    public final View spacerView;
}
