/*
 * Abstract binding for the highlighted news list item. It exposes the title, image, subtitle and
 * date views and declares setters for the news view model and the news entry. Its static inflate
 * methods create the concrete binding from the news_list_item_highlighted layout.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel;
import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.studentapp.R;

public abstract class NewsHighlightedItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView subTitleView;
    @NonNull
    public final TextView dateView;
    @Nullable
    protected NewsViewModel viewModel;
    @Nullable
    protected News news;

    protected NewsHighlightedItemBinding(
          Object bindingComponents, View root_, int localFieldCount
        , TextView titleView
        , ImageView imageView
        , TextView subTitleView
        , TextView dateView
        ) {
        super(bindingComponents, root_, localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.subTitleView = subTitleView;
        this.dateView = dateView;
    }
    public abstract void setViewModel(@Nullable NewsViewModel ViewModel);
    public abstract void setNews(@Nullable News News);

    /**
     * Uses the default binding component from DataBindingUtil, for callers that have no component
     * of their own.
     */
    public static NewsHighlightedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewsHighlightedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns the binding for the given layout resource. The cast assumes that
        // layout is bound to this class; if it is not, a ClassCastException is thrown.
        return (NewsHighlightedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_highlighted, root, attachToRoot, bindingComponent);
    }
}
