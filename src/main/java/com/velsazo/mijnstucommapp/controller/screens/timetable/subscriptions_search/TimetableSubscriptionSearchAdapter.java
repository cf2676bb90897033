/*
 * Feeds the search screen's RecyclerView. Position 0 is a transparent header, position 1 the
 * search card, and positions from 2 on are results, so adapter position p shows results index p-2.
 * setResults refills the list and rebinds everything. When a result is bound, its place decides
 * its treatment: a lone result, the first of several, the last of several, or a middle row. The
 * lone and last rows get layout listeners that compare the item's bottom with headerHeight, which
 * the fragment sets from the list's measured height. Those listeners then stretch the item over
 * the blank space below. The special rows are marked non-recyclable; only middle rows go back to
 * the pool.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.ResizableViewHolder;
import com.velsazo.mijnstucommapp.databinding.TimetableSubscriptionSearchSearchCardBaseBinding;
import com.velsazo.mijnstucommapp.databinding.TimetableSubscriptionSearchResultItemBaseBinding;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

class TimetableSubscriptionSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_HEADER_CARD = 1;
    private static final int TYPE_SEARCH_RESULT = 2;

    final private String TAG = TimetableSubscriptionSearchAdapter.class.getSimpleName();

    private final TimetableSubscriptionSearchViewModel viewModel;
    /**
     * Height of the list as last reported by the fragment's layout listener; 0 until the first
     * layout.
     */
    private int headerHeight;
    /**
     * Space left below the last item. It is written by the attach listener and read by the
     * global-layout listener; a positive value is how much the last item grows.
     */
    private int extraHeight;
    /**
     * Null until the first setResults call; after that the same list is cleared and refilled.
     */
    private List<SearchResult> results;
    private LifecycleOwner lifecycleOwner;


    public TimetableSubscriptionSearchAdapter(TimetableSubscriptionSearchViewModel viewModel, LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }


    // ////////////////////////////////////////////////////////////////////
    // ////////////////////////////////////////////////////////////////////
    //                  Adapter
    // ////////////////////////////////////////////////////////////////////
    // ////////////////////////////////////////////////////////////////////

    @Override
    public int getItemCount() {
        // Search header (transparent) + search card + results
        if (results != null && !results.isEmpty()) {
            // Example: 3 results give 5 items, with results at positions 2, 3 and 4.
            return results.size() + 2;
        }

        // Header + search card only
        return 2;
    }

    /**
     * Replaces the shown search results.
     *
     * @param r List<SearchResult> results
     */
    public void setResults(List<SearchResult> r) {
        // r must not be null, because addAll reads it. The fragment's setSearchResults filters
        // null out before calling. Elements are copied into the adapter's own list, so later
        // changes to r do not reach the adapter.
        if (results == null) {
            results = new ArrayList<>();
        }
        results.clear();
        results.addAll(r);

        // Rebinds every visible row, so the position-based styles and listeners in
        // bindResultHolder are applied again after each search.
        notifyDataSetChanged();

    }

    /**
     * Height of the list, used by the layout listeners to stretch the last result.
     *
     * @param h (int)
     */
    public void setHeaderHeight(int h) {
        headerHeight = h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The items of the header and initial header card don't have to be bound
        int holderType = getItemViewType(holder.getAdapterPosition());
        // The header and the search card need no per-position data, so binding stops here for
        // them.
        if (holderType == TYPE_HEADER || holderType == TYPE_HEADER_CARD) {
            return;
        }

        // Bind results
        bindResultHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int holderType) {

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (holderType) {

            case TYPE_HEADER:
                // Transparent header
                View header = inflater.inflate(R.layout.recycler_item_transparent_header_default, parent, false);
                return new ResizableViewHolder(header);

            case TYPE_HEADER_CARD:
                TimetableSubscriptionSearchSearchCardBaseBinding headerCard = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.timetable_subscription_search_search_card, parent, false);
                headerCard.setVariable(47, viewModel);
                return new SearchCardViewHolder(headerCard, viewModel, lifecycleOwner);

            case TYPE_SEARCH_RESULT:
                TimetableSubscriptionSearchResultItemBaseBinding resultBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.timetable_subscription_search_result_item, parent, false);
                resultBinding.setVariable(47, viewModel);
                return new SearchResultViewHolder(resultBinding);

            // getItemViewType returns only the three known types, so this branch is not reached
            // with the current mapping. If it were, it logs and falls back to a generic layout
            // instead of throwing.
            default:
                String msg = TAG + "onCreateViewHolder: Unable to determine view type. Should never happen!! Inspection required; viewType: " + holderType;
                viewModel.config.log(msg, new IllegalStateException());

                View noData = inflater.inflate(R.layout.item_generic_detail, parent, false);
                return new ResizableViewHolder(noData);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position, not on results. Positions 0 and 1 always exist
        // because getItemCount never returns less than 2.
        switch (position) {
            case 0:
                return TYPE_HEADER;
            case 1:
                return TYPE_HEADER_CARD;
            default:
                return TYPE_SEARCH_RESULT;
        }
    }

    // ////////////////////////////////////////////////////////////////////
    // ////////////////////////////////////////////////////////////////////
    //                  Internal methods
    // ////////////////////////////////////////////////////////////////////
    // ////////////////////////////////////////////////////////////////////

    /*
     * Once the root is laid out, stretches the item by the remaining space,
     * or removes its top spacing when there is none.
     * */
    private void adjustHeightOnGlobalLayout(SearchResultViewHolder holder) {
        // Registered for the last of several results. It fires on the next global layout of the
        // root view and removes itself, so it acts once per bind. It reads extraHeight as last
        // written by adjustHeightOnLayoutAttach. Example: extraHeight 200 and a measured height of
        // 150 give a minimum height of 350. An extraHeight of 0 or less removes the top spacing
        // instead.
        holder.getItemView().getRootView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (extraHeight > 0) {
                            holder.getItemView().setMinimumHeight(holder.getItemView().getMeasuredHeight() + extraHeight);
                        } else {
                            holder.removeTopSpacing();
                        }
                        holder.getItemView().getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
        );


    }

    /**
     * Registered for a lone result and never removed, so it runs on every layout of this holder
     * that moves its top or bottom. Example: headerHeight 1000 and an item bottom of 700 give h =
     * 300, so a 200 px item gets a minimum height of 500. The top style is then applied whether or
     * not the item grew.
     */
    private void adjustHeightOnLayoutChange(SearchResultViewHolder holder) {
        holder.getItemView().addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // applyTopCardStyle asks for a new layout; one that leaves the bounds as they were is
            // skipped, so the item is not laid out again and again.
            if (top == oldTop && bottom == oldBottom) {
                return;
            }
            // getBottom is measured from the top of the RecyclerView, so headerHeight minus it is
            // the blank space under the item.
            int heightLastViewHolder = holder.getItemView().getBottom();
            int h = headerHeight - heightLastViewHolder;
            if (h > 0) {
                holder.getItemView().setMinimumHeight(holder.getItemView().getMeasuredHeight() + h);
            }
            holder.applyTopCardStyle();
        });
    }

    /**
     * Fires on the next layout change of the root view, then removes itself. It stores
     * headerHeight minus the item's bottom in extraHeight. A negative value means the last item
     * already extends past the list's bottom, so its top spacing is removed.
     */
    private void adjustHeightOnLayoutAttach(SearchResultViewHolder holder) {
        holder.getItemView().getRootView().addOnLayoutChangeListener(
                new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        holder.getItemView().getRootView().removeOnLayoutChangeListener(this);
                        int heightLastViewHolder = holder.getItemView().getBottom();
                        extraHeight = headerHeight - heightLastViewHolder;
                        if (extraHeight < 0) {
                            holder.removeTopSpacing();
                        }
                    }
                }
        );
    }

    /**
     * FirstResult position is the first result after the search card
     *
     * @param holder RecyclerView.ViewHolder
     * @return true if result is first result
     */
    private boolean isFirstResultPosition(RecyclerView.ViewHolder holder) {
        // Position 2 is the first result, because positions 0 and 1 are the header and the search
        // card.
        return holder.getAdapterPosition() == 2;
    }

    private boolean isLastItem(RecyclerView.ViewHolder holder) {
        // With n results the last adapter position is n+1, so position minus n equals 1 only
        // there. Example: with 3 results, position 4 is the last. results must be non-null;
        // bindResultHolder checks this before calling.
        return holder.getAdapterPosition() - results.size() == 1;
    }

    private void bindResultHolder(RecyclerView.ViewHolder holder, int position) {

        // Guards the cast and the list access below. A holder of another type, or a null or empty
        // list, is logged and left unbound.
        if (!(holder instanceof SearchResultViewHolder) || results == null || results.isEmpty()) {
            String msg = TAG + "onBindViewHolder: Unable to determine view type. Should never happen!! Inspection required + " +
                    "position: " + position + " holderType" + getItemViewType(position);
            viewModel.config.log(msg, new IllegalStateException());
            return;
        }

        // Search result item
        SearchResultViewHolder searchResultViewHolder = (SearchResultViewHolder) holder;
        searchResultViewHolder.bind(results.get(getResultListIndex(position)));

        // A single result is stretched to fill the remaining height
        if (isFirstResultPosition(holder) && isLastItem(holder)) {
            adjustHeightOnLayoutChange(searchResultViewHolder);
            searchResultViewHolder.setIsRecyclable(false);
        } else if (holder.getAdapterPosition() == 2) {
            searchResultViewHolder.applyBottomCardStyle();
            searchResultViewHolder.setIsRecyclable(false);
        } else if (isLastItem(holder)) {
            adjustHeightOnGlobalLayout(searchResultViewHolder);
            adjustHeightOnLayoutAttach(searchResultViewHolder);
            searchResultViewHolder.setIsRecyclable(false);
        } else {
            searchResultViewHolder.applyMiddleStyle();
            searchResultViewHolder.setIsRecyclable(true);
        }


    }

    /**
     * Returns index of clicked position starting from 0
     *
     * @param adapterPosition (int); clicked position
     * @return (int) index in the results list
     */
    private int getResultListIndex(int adapterPosition) {
        // Results start after the header and the search card
        return adapterPosition - 2;
    }
}
