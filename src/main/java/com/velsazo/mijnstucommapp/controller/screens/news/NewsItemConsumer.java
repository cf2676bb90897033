package com.velsazo.mijnstucommapp.controller.screens.news;

import com.velsazo.mijnstucommapp.models.news.News;

import g.b.u0.f_2;
import g.b.u0.g_2;

/**
 * Opens the detail screen for the news item it receives. The value is cast to News, so any other
 * type throws ClassCastException.
 */
public final class NewsItemConsumer implements g_2 {

    public final NewsViewModel viewModel;

    public NewsItemConsumer(NewsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void o(Object message) {
        viewModel.openNewsDetail((News) message);
    }

    @Override
    public g_2 u(g_2 next) {
        return f_2.a(this, next);
    }

}
