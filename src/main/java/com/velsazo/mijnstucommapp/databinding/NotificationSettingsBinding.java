/*
 * Abstract binding for the notification settings screen that exposes only its recycler view, plus
 * a view-model slot for a subclass.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.settings.notifications.NotificationSettingsViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class NotificationSettingsBinding extends ViewDataBinding {
    
    public final RecyclerView recyclerView;
    
    protected NotificationSettingsViewModel viewModel;
    
    /**
     * container and scrollView are accepted to match the layout but discarded; only the recycler
     * view is stored.
     */
    protected NotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          LinearLayout container,
                                          NestedScrollViewWithTransparentHeader scrollView,
                                          RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    
}
