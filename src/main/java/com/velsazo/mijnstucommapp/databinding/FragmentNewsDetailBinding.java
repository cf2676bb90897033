/*
 * Holds the views of the news detail layout as public final fields, plus the news and view-model
 * variables that a concrete subclass binds. The constructor hands the binding component, root and
 * local field count to ViewDataBinding, then stores each view passed in. Fragment code can then
 * reach the header, card and text views without lookups. Binding a News to those views is left to
 * the subclass through setNews.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel;
import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

/**
 * Abstract binding for the news detail layout: a header image behind a scrolling card, and a
 * header bar with a back and a share icon.
 */
public abstract class FragmentNewsDetailBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final CardView card;
    public final RelativeLayout headerBar;
    public final ImageView backButton;
    public final RelativeLayout headerBackground;
    public final ImageView actionButton;
    public final ImageView headerImage;
    public final FrameLayout headerOverlay;
    public final LinearLayout itemContainer;
    public final TextView descriptionView;
    public final TextView subTitleView;
    public final TextView dateView;
    public final TextView titleView;
    public final NestedScrollViewWithTransparentHeader scrollView;
    /** Spacer above the card: the header height, or the image height less 20dp once it loads. */
    public final View headerSpacer;

    /**
     * Current news item, read by the subclass when binding. It is replaced through setNews.
     */
    protected News news;

    /**
     * View model slot for the subclass. This class declares no setter for it.
     */
    protected NewsViewModel viewModel;

    /**
     * Each view parameter is stored unchanged in the field of the same name. _localFieldCount goes
     * to the base class, which sizes its observed-field slots with it.
     */
    protected FragmentNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, CardView card, RelativeLayout headerBar, ImageView backButton, RelativeLayout headerBackground, ImageView actionButton, ImageView headerImage, FrameLayout headerOverlay, LinearLayout itemContainer, TextView descriptionView, TextView subTitleView, TextView dateView, TextView titleView, NestedScrollViewWithTransparentHeader scrollView, View headerSpacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.card = card;
        this.headerBar = headerBar;
        this.backButton = backButton;
        this.headerBackground = headerBackground;
        this.actionButton = actionButton;
        this.headerImage = headerImage;
        this.headerOverlay = headerOverlay;
        this.itemContainer = itemContainer;
        this.descriptionView = descriptionView;
        this.subTitleView = subTitleView;
        this.dateView = dateView;
        this.titleView = titleView;
        this.scrollView = scrollView;
        this.headerSpacer = headerSpacer;
    }

    /**
     * Abstract, so each concrete binding decides how a News reaches the title, subtitle, date and
     * description views.
     */
    public abstract void setNews(News news);
}
