/*
 * Abstract data-binding class for one news list row. It exposes the row's image, title, date,
 * description and root layout views, and holds the News item and NewsViewModel that a subclass
 * binds through setNews and setViewModel. Instances come from the static inflate methods, which
 * inflate R.layout.news_list_item through the data-binding machinery.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel;
import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.studentapp.R;

public abstract class NewsListItemBinding extends ViewDataBinding {
    public final ImageView image;

    public final TextView title;

    public final TextView date;

    public final TextView description;

    /**
     * Holds the RelativeLayout passed as root2, which is a different argument from the root View
     * handed to the superclass.
     */
    public final RelativeLayout root;

    protected News news;

    protected NewsViewModel viewModel;

    protected NewsListItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final LinearLayout thumbnail, final ImageView image, final TextView title, final TextView date, final TextView description, final RelativeLayout root2) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.title = title;
        this.date = date;
        this.description = description;
        this.root = root2;
    }

    public abstract void setNews(final News p0);

    public abstract void setViewModel(final NewsViewModel p0);

    /**
     * Uses the process-wide default binding component from DataBindingUtil.
     */
    public static NewsListItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsListItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        // The cast holds only because inflateInternal returns the binding class registered for
        // news_list_item, which extends this one.
        return (NewsListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item, root, attachToRoot, bindingComponent);
    }
}
