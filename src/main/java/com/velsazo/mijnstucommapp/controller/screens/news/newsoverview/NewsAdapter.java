/*
 * Shows a news list as a header row followed by one row per group. buildGroups walks the flat
 * list: each highlighted item gets its own group, and each run of consecutive non-highlighted
 * items becomes one shared card group. Adapter position 0 is always the transparent header, and
 * position p maps to groups.get(p - 1). View type 1 is the header, 2 a highlighted group and 3 a
 * card. setNews rebuilds every group and redraws the whole list, and a scroll listener asks the
 * view model for more news whenever the list cannot scroll further down.
 */
package com.velsazo.mijnstucommapp.controller.screens.news.newsoverview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.ResizableViewHolder;
import com.velsazo.mijnstucommapp.databinding.NewsHighlightedItemBinding;
import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String tag = NewsAdapter.class.getSimpleName();
    private final Context context;
    private final NewsViewModel viewModel;
    /**
     * Rebuilt from scratch on each setNews; the group at index i is shown at adapter position i +
     * 1.
     */
    private final ArrayList<NewsGroup> groups = new ArrayList<>();

    public NewsAdapter(Context context, NewsViewModel newsViewModel) {
        this.viewModel = newsViewModel;
        this.context = context;
    }

    /**
     * Example: [A, B, H, C] with only H highlighted yields a card [A, B], then [H] alone, then a
     * card [C]. An empty list yields no groups, which leaves only the header.
     */
    private void buildGroups(List<News> newsList) {
        groups.clear();
        ArrayList<News> items = new ArrayList<>();
        for (int i = 0, n = newsList.size(); i < n; i++) {
            News item = newsList.get(i);
            if (item.isHighlighted()) {
                ArrayList<News> highlightedGroup = new ArrayList<>();
                highlightedGroup.add(item);
                groups.add(new NewsGroup(highlightedGroup, true));
            } else {
                items.add(item);
                // Look ahead: a run of plain items ends where a highlighted item follows. When the
                // last item is itself highlighted, this flush has already closed the run, so the
                // end-of-list case below is needed only for a plain last item.
                if (i < n - 1
                    && newsList.get(i + 1).isHighlighted()) {
                    // The clone is required because items is cleared right after; without it this
                    // group would end up empty.
                    groups.add(new NewsGroup((ArrayList<News>) items.clone(), false));
                    items.clear();
                }
                if (i == n - 1) {
                    // last element: add the remaining items as a group
                    groups.add(new NewsGroup(items, false));
                }
            }
        }
    }

    private boolean isAtBottom(RecyclerView recyclerView) {
        // canScrollVertically(1) is false when no more downward scrolling is possible, which also
        // holds when the content is shorter than the list.
        return !(recyclerView.canScrollVertically(1));
    }

    public void setNews(List<News> newsList) {
        buildGroups(newsList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header at position 0; with no groups the count is 1.
        return groups.size() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The check runs on every scroll state change, not just when scrolling stops, so
        // loadMoreNews can be called several times for one gesture at the bottom.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isAtBottom(recyclerView)) {
                    viewModel.loadMoreNews();
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 1: // transparent header
                break; // no binding required
            case 3: // card with several items
                NewsCardViewHolder cardViewHolder = (NewsCardViewHolder) holder;
                // position - 1 skips the header; the card inflates its rows with this adapter's
                // context.
                cardViewHolder.bindItems(groups.get(position - 1), LayoutInflater.from(context));
                break;
            case 2: // single highlighted item
                NewsItemViewHolder itemViewHolder = (NewsItemViewHolder) holder;
                itemViewHolder.bind(groups.get(position - 1));
                break;
            default:
                // Unknown types are only logged, and the holder is left unbound.
                viewModel.config.logError(tag + "onBindViewHolder: Unable to determine view type. Should never happen!! Inspection required", new IllegalStateException());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 1: // transparent header
                View transparentView = inflater.inflate(R.layout.recycler_item_transparent_header, parent, false);
                return new ResizableViewHolder(transparentView);
            case 3: // card with several items
                View cardView = inflater.inflate(R.layout.news_item_default, parent, false);
                return new NewsCardViewHolder(cardView, viewModel);
            case 2: // single highlighted item
                NewsHighlightedItemBinding itemViewBinding = NewsHighlightedItemBinding.inflate(inflater, parent, false);
                return new NewsItemViewHolder(itemViewBinding, viewModel);
            default:
                viewModel.config.logError(tag + "onCreateViewHolder: Unable to determine view type. Should never happen!! Inspection required; viewType: " + viewType, new IllegalStateException());
                // return place holder view to avoid exceptions in production!
                View placeholderHeight = inflater.inflate(R.layout.item_generic_detail, parent, false);
                return new ResizableViewHolder(placeholderHeight);
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        // Card versus highlighted comes from the flag set in buildGroups, not from the group's
        // item count.
        return groups.get(position - 1).isHighlighted() ? 2 : 3;
    }
}
