/*
 * Abstract binding for the main screen that exposes the bottom navigation view and a MainViewModel
 * slot. A concrete subclass supplies the view and does the binding.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainViewModel;

/**
 * Main screen binding: the bottom bar; the nav host is looked up by id.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;
    /**
     * Protected and never set here; only a subclass can assign it.
     */
    protected MainViewModel mViewModel;

    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomNavigationView bottomNavigation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
    }
}
