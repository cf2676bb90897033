/*
 * Abstract data binding for one walkthrough slide: it keeps the slide's title, description and
 * image views, declares setters for the slide listener and view model that a concrete binding
 * implements, and offers static inflate helpers that build the binding from the
 * fragment_walkthrough_slide_mvvm layout.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.walkthrough.WalkThroughSlide;
import com.velsazo.mijnstucommapp.controller.screens.walkthrough.WalkThroughViewModel;
import com.velsazo.studentapp.R;

public abstract class FragmentWalkthroughSlideBinding extends ViewDataBinding {
    public final TextView description;

    public final ImageView image;

    public final TextView title;

    protected WalkThroughSlide mListener;

    protected WalkThroughViewModel mViewModel;

    protected FragmentWalkthroughSlideBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, ImageView image, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.image = image;
        this.title = title;
    }

    public abstract void setListener(WalkThroughSlide listener);

    public abstract void setViewModel(WalkThroughViewModel viewModel);

    /**
     * Uses the default binding component set through DataBindingUtil, if any.
     */
    public static FragmentWalkthroughSlideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the slide layout and casts its binding; with attachToRoot true the inflated view is
     * added to root.
     */
    @Deprecated
    public static FragmentWalkthroughSlideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentWalkthroughSlideBinding) inflateInternal(inflater, R.layout.fragment_walkthrough_slide_mvvm, root, attachToRoot, component);
    }
}
