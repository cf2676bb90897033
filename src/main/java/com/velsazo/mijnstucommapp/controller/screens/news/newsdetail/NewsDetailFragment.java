/*
 * Shows one news article passed in the "news" argument and styles its header. The header image
 * loads through Glide. A failed load hides the image and logs the error, while a successful one
 * tints the back and action icons white and adds a gradient overlay. A global layout listener
 * keeps a spacer sized to the measured header height minus 20dp, and it is kept on the view's
 * observer across attach and detach. Each selected-news event from the view model shares that
 * article.
 */
package com.velsazo.mijnstucommapp.controller.screens.news.newsdetail;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel;
import com.velsazo.mijnstucommapp.databinding.FragmentNewsDetailBinding;
import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.util.AndroidUtil;
import com.velsazo.mijnstucommapp.util.IntentUtils;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

public class NewsDetailFragment extends BaseFragment<FragmentNewsDetailBinding, NewsViewModel> {

    private void loadHeaderImage(final String imageUrl) {
        final Context context = getContext();
        // A null context means the fragment is not attached, so no request is started.
        if (context == null) return;

        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(imageUrl)
                .apply(new RequestOptions().dontTransform());

        requestBuilder.listener(new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                binding.headerImage.setVisibility(View.GONE);
                String message = tag + "_handleUiUpdateForImageFromUrl_onError: Issue loading image for url: " + imageUrl + " exception: " + e;
                viewModel.config.logException(message, new Throwable(e));
                // Returning false lets Glide carry on with its normal failure handling on the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The back and share icons turn white, with a gradient over the image, only once an
                // image is actually shown behind them.
                binding.backButton.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                binding.actionButton.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                binding.headerOverlay.setForeground(ResourcesUtils.getDrawable(R.drawable.header_gradient));
                // Returning false lets Glide still set the drawable on headerImage.
                return false;
            }
        });

        // into starts the load, so the listener has to be set before this call.
        requestBuilder.into(binding.headerImage);
    }

    private void bindNewsItem() {
        if (getArguments() != null) {
            News passedNews = (News) getArguments().getSerializable("news");
            binding.setNews(passedNews);
            // executePendingBindings applies the news to the views right away instead of on the
            // next frame.
            binding.executePendingBindings();


            // A missing "news" value binds null and skips the image; a null or empty URL also
            // skips it, leaving the default icon colours and no gradient.
            if (passedNews != null && passedNews.getImageUrl() != null && !passedNews.getImageUrl().isEmpty()) {
                loadHeaderImage(passedNews.getImageUrl());
            }

        } else {
            String message = tag + "_setPassedNewsItemOnBinding: getArguments == null!";
            viewModel.config.logException(message, new IllegalStateException(message));
        }
    }

    /**
     * Sets the height of the content container to the measured header image height minus 20dp.
     */
    private void adjustHeaderHeight() {

        ViewTreeObserver headerImageVto = binding.getRoot().getViewTreeObserver();

        // Adding a listener to an observer that is no longer alive throws IllegalStateException,
        // hence the check.
        if (headerImageVto.isAlive()) {
            // The listener runs on every global layout pass while the view is attached. Example: header
            // 600px at density 2, 20dp = 40px, content 560px.
            final ViewTreeObserver.OnGlobalLayoutListener headerLayoutListener = () -> {
                int headerMeasuredHeight = binding.headerImage.getMeasuredHeight();
                // Before the header is measured its height is 0, and the spacer keeps its current
                // height.
                if (headerMeasuredHeight > 0) {
                    int headerOffsetPx = AndroidUtil.dpToPx(20);
                    int newContentHeight = headerMeasuredHeight - headerOffsetPx;
                    // Only a new height lays the spacer out again (each layout pass calls this).
                    if (binding.headerSpacer.getLayoutParams().height == newContentHeight) return;

                    binding.headerSpacer.getLayoutParams().height = newContentHeight;
                    binding.headerSpacer.requestLayout();
                }
            };
            headerImageVto.addOnGlobalLayoutListener(headerLayoutListener);
            // The observer fetched before attaching may not be the one the view uses once
            // attached, so on attach the listener moves onto the current observer. Removing it
            // first keeps it from running twice. Detaching removes it so it does not outlive the
            // view.
            binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.getViewTreeObserver().removeOnGlobalLayoutListener(headerLayoutListener);
                    v.getViewTreeObserver().addOnGlobalLayoutListener(headerLayoutListener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.getViewTreeObserver().removeOnGlobalLayoutListener(headerLayoutListener);
                }
            });
        }
    }

    private void observeNewsItem() {
        // The observer follows the view lifecycle, so it stops with the view and is added again in
        // the next onViewCreated.
        viewModel.getSelectedNews().observe(getViewLifecycleOwner(), this::onNewsLoaded);
    }

    private void onNewsLoaded(News news) {
        IntentUtils.shareNews(news);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindNewsItem();
        observeNewsItem();
        adjustHeaderHeight();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_detail;
    }

}
