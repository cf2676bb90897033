/*
 * Base binding for a settings section card. It holds the card, image, list and title views, plus a
 * SettingsViewModel and a Module as variables. Callers get an instance through inflate, which
 * inflates R.layout.settings_section_card and casts the result. Subclasses supply setViewModel and
 * setModule.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel;
import com.velsazo.mijnstucommapp.models.config.Module;
import com.velsazo.studentapp.R;

public abstract class SettingsSectionCardBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    protected SettingsViewModel settingsViewModel;
    protected Module module;

    protected SettingsSectionCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , ImageView imageView
        , RecyclerView recyclerView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
    public abstract void setViewModel(SettingsViewModel SettingsViewModel);

    public abstract void setModule(Module Module);

    /**
     * Delegates to the four-argument form, using the default binding component registered with
     * DataBindingUtil.
     */
    public static SettingsSectionCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsSectionCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SettingsSectionCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_section_card, root, attachToRoot, component);
    }
}
