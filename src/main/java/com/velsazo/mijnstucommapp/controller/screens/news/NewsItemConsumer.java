/*
 * Adapts the news view model to a raw java8 Consumer: accept casts each value to News and opens
 * its detail screen, so any other type fails with ClassCastException, and andThen chains another
 * consumer after it.
 */
package com.velsazo.mijnstucommapp.controller.screens.news;

import com.velsazo.mijnstucommapp.models.news.News;

import java8.util.function.Consumers;
import java8.util.function.Consumer;

public final class NewsItemConsumer implements Consumer {

    public final NewsViewModel viewModel;

    public NewsItemConsumer(NewsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object message) {
        viewModel.openNewsDetail((News) message);
    }

    public Consumer andThen(Consumer next) {
        return Consumers.andThen(this, next);
    }

}
