/*
 * Binds one card group by filling a container with one data-bound row per news item and loading
 * each row's image with Glide. bindItems first discards the rows of the previous group, since
 * holders are reused, and then sets the card's height from the item count. Images are requested
 * only for non-empty URLs that the view model accepts, and a row's image view is made visible once
 * Glide has a drawable ready.
 */
package com.velsazo.mijnstucommapp.controller.screens.news.newsoverview;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel;
import com.velsazo.mijnstucommapp.databinding.NewsListItemBinding;
import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.studentapp.R;

class NewsCardViewHolder extends RecyclerView.ViewHolder {
    private final ViewGroup itemsContainer;
    private final ViewGroup cardView;
    private final NewsViewModel viewModel;


    NewsCardViewHolder(@NonNull View itemView, NewsViewModel viewModel) {
        super(itemView);
        this.viewModel = viewModel;
        itemsContainer = itemView.findViewById(R.id.news_items_card_items_container);
        cardView = itemView.findViewById(R.id.news_items_card);
    }

    private void bindImage(News news, NewsListItemBinding listItemBinding) {
        if (news != null && news.getImageUrl() != null && !news.getImageUrl().isEmpty()) {
            // The view model decides per URL; when it declines, the row's image view is left as
            // the layout inflated it.
            if (!viewModel.shouldShowNewsImage(news.getImageUrl())) return;

            RequestBuilder<Drawable> imgSource = Glide
                    .with(itemsContainer.getContext())
                    .load(news.getImageUrl())
                    .apply(RequestOptions.centerCropTransform());
            // Both callbacks return false, so Glide still does its default handling: it sets the
            // drawable into the image view or applies its failure handling.
            imgSource.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    listItemBinding.image.setVisibility(View.VISIBLE);
                    return false;
                }
            });
            imgSource.into(listItemBinding.image);
        }
    }

    void bindItems(@NonNull NewsGroup newsGroup, LayoutInflater inflater) {
        // A recycled holder still holds the rows of the group it showed before.
        itemsContainer.removeAllViews();
        for (News item : newsGroup.getItems()) {
            // attachToParent is false because the row is added explicitly once its bindings and
            // image request are set up.
            NewsListItemBinding listItemBinding = NewsListItemBinding.inflate(inflater, itemsContainer, false);
            listItemBinding.setNews(item);
            listItemBinding.setViewModel(viewModel);
            // Applies the bindings now instead of on the next frame, so the row is complete when
            // it is added.
            listItemBinding.executePendingBindings();

            bindImage(item, listItemBinding);

            itemsContainer.addView(listItemBinding.getRoot());
        }
        // Example: a group of 3 items makes the card MATCH_PARENT, and one of 4 or more makes it
        // WRAP_CONTENT. requestLayout is needed because changing the existing LayoutParams object
        // in place does not by itself trigger a new layout pass.
        cardView.getLayoutParams().height = newsGroup.getItems().size() < 4 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        cardView.requestLayout();
    }

}
