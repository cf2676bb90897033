/*
 * Abstract binding for a campus map overview list item. The constructor receives eleven views but
 * keeps only the two linear layouts and two text views as public fields. The bindable fields hold
 * the enabled flag, click action, building and view model. Values are pushed in through the
 * abstract setters, which a concrete binding implements to update the views.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel;
import com.velsazo.mijnstucommapp.models.campus_map.Building;

public abstract class CampusMapOverviewListItemBaseBinding extends ViewDataBinding {

    @Bindable
    protected Boolean mEnabled;
    @Bindable
    protected Runnable mOnClick;
    @Bindable
    protected Building mBuilding;
    @Bindable
    protected CampusMapViewModel mViewModel;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    protected CampusMapOverviewListItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton firstTooltip, ImageView firstTooltipText, ImageView secondTooltip
        , LinearLayout secondTooltipText, LinearLayout firstLayout, LinearLayout secondLayout
        , RelativeLayout head, RelativeLayout firstTooltipLayout
        , RelativeLayout secondTooltipLayout, TextView firstText, TextView secondText) {
        // The tooltip views, tooltip layouts and head are taken but not stored, so they are
        // reached only through the root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setOnClick(@Nullable Runnable onClick);

    public abstract void setBuilding(@Nullable Building building);

    public abstract void setViewModel(@Nullable CampusMapViewModel viewModel);
}
