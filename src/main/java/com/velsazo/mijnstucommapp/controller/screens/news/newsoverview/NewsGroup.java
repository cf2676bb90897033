/*
 * Holds a list of news items together with whether they form a highlighted group; the list is
 * stored as passed, not copied.
 */
package com.velsazo.mijnstucommapp.controller.screens.news.newsoverview;

import com.velsazo.mijnstucommapp.models.news.News;

import java.util.List;

public class NewsGroup {
    private final List<News> items;
    private final boolean highlighted;

    public NewsGroup(List<News> items, boolean highlighted) {
        this.items = items;
        this.highlighted = highlighted;
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty.
     */
    public News getFirstItem() {
        return items.get(0);
    }

    public List<News> getItems() {
        return items;
    }

    public boolean isHighlighted() {
        return highlighted;
    }
}
