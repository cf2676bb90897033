/*
 * Abstract data binding for one row of the timetable subscription wizard list, exposing its
 * container, label and icon. It holds a KeyValue and the wizard's view model, which subclasses set
 * through the abstract setters. Rows are created with inflate, which inflates
 * R.layout.timetable_subscription_wizard_list_item through ViewDataBinding.inflateInternal and
 * casts the result to this type.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel;
import com.velsazo.mijnstucommapp.models.timetable.KeyValue;
import com.velsazo.studentapp.R;

public abstract class TimetableSubscriptionWizardItemBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final TextView label;
    public final ImageView icon;
    protected KeyValue mKeyValue;
    protected TimetableSubscriptionWizardViewModel mViewModel;

    protected TimetableSubscriptionWizardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , TextView label
        , ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
        this.icon = icon;
    }

    /**
     * Supplies the key and value pair that this row displays.
     */
    public abstract void setKeyValue(KeyValue KeyValue);

    public abstract void setViewModel(TimetableSubscriptionWizardViewModel ViewModel);

    /**
     * Delegates with DataBindingUtil's default component, the usual way to create a row.
     */
    public static TimetableSubscriptionWizardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TimetableSubscriptionWizardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the row layout against root and attaches it only when
        // attachToRoot is true. The cast throws ClassCastException if the layout's binding is not
        // this type.
        return (TimetableSubscriptionWizardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.timetable_subscription_wizard_list_item, root, attachToRoot, component);
    }
}
