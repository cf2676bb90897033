package com.velsazo.mijnstucommapp.controller.screens.results.overview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.FragmentResultsListItemBinding;
import com.velsazo.mijnstucommapp.databinding.ResultsCardSearchTabsBinding;
import com.velsazo.mijnstucommapp.models.results.Result;
import com.velsazo.mijnstucommapp.bindingadapters.ResizableViewHolder;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter positions: 0 is the transparent header, 1 the search/tab card, and 2 onward the results
 * (index position - 2). The first and last result cards get special margins and heights.
 */
public class ResultsOverviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String logTag = ResultsOverviewAdapter.class.getSimpleName();
    private final ResultsOverviewViewModel viewModel;
    private LifecycleOwner lifecycleOwner;
    private List<Result> results;
    private int headerHeight;
    /**
     * headerHeight minus the bottom of the last card at its first layout. Positive means free
     * space below the card; negative means the card overflows.
     */
    private int headerOffset;

    ResultsOverviewAdapter(ResultsOverviewViewModel viewModel, LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * One-shot. Grows the last card by headerOffset when there is space left; otherwise collapses
     * its margins.
     */
    private void adjustHeightOnGlobalLayout(ResultViewHolder holder) {
        holder.getItemView()
                .getRootView()
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (headerOffset > 0) {
                            // Add offset to card height
                            holder.getItemView().setMinimumHeight(holder.getItemView().getMeasuredHeight() + headerOffset);
                        } else {
                            holder.applyCollapsedMargins();
                        }
                        // Removed after the first call. Otherwise each later layout would add the
                        // offset again on top of the new minimum height.
                        holder.getItemView().getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    /**
     * Never removed, so it recalculates on every layout of the lone card: the card grows to reach
     * headerHeight (1000, bottom 800 and measured 600 give 800) and never grows past it.
     */
    private void adjustHeightOnLayoutChange(ResultViewHolder holder) {
        holder.getItemView()
                .addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    int bottom2 = holder.getItemView().getBottom();

                    int offset = headerHeight - bottom2;

                    // Add offset to card height
                    int newValue;
                    if (offset > 0) {
                        newValue = holder.getItemView().getMeasuredHeight() + offset;
                    } else {
                        newValue = holder.getItemView().getMeasuredHeight();
                    }
                    // Every layout pass calls this listener; only a new height lays the card out again.
                    if (holder.getItemView().getMinimumHeight() == newValue) return;

                    holder.getItemView().setMinimumHeight(newValue);
                    holder.getItemView().getLayoutParams().height = newValue;

                    // Adjust margins to accommodate rounded corners
                    holder.applyTopCornerMargins();
                });
    }

    private void measureHeaderOffset(ResultViewHolder holder) {
        // Wait until the layout is drawn so we are sure the final height is known
        holder.getItemView()
                .getRootView()
                .addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Removed first so the offset is recorded from the first layout only. It is
                        // removed from v, the view it was added to: added while the card was not yet
                        // attached, that is the card itself, whose root is the window once attached.
                        v.removeOnLayoutChangeListener(this);

                        // Record this value, since it's needed later on to adjust the header
                        int bottom2 = holder.getItemView().getBottom();
                        headerOffset = headerHeight - bottom2;

                        // Collapse the margins if the card overflows the available height
                        if (headerOffset < 0) {
                            holder.applyCollapsedMargins();
                        }
                    }
                });
    }

    private boolean isFirstResultPosition(RecyclerView.ViewHolder holder) {
        // Position 2 is the first row after the header and the search card.
        return holder.getAdapterPosition() == 2;
    }

    private boolean isLastResultPosition(RecyclerView.ViewHolder holder) {
        // True when position == results.size() + 1, the final row. With 3 results the rows are 2,
        // 3 and 4.
        return (holder.getAdapterPosition() - results.size()) == 1;
    }

    private void bindResultViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ResultViewHolder && results != null && !results.isEmpty()) {
            ResultViewHolder resultViewHolder = ((ResultViewHolder) holder);
            resultViewHolder.bind(this.results.get(position - 2));

            // A single result is both first and last. Edge cards are kept out of recycling because
            // they carry changed margins and layout listeners.
            if (isFirstResultPosition(holder) && isLastResultPosition(holder)) {
                // View is both the top and bottom of the list
                adjustHeightOnLayoutChange(resultViewHolder);
                resultViewHolder.setIsRecyclable(false);
            } else if (isFirstResultPosition(holder)) {
                // View is at the top of the list
                resultViewHolder.applyRoundedMargins();
                resultViewHolder.setIsRecyclable(false);
            } else if (isLastResultPosition(holder)) {
                // View is at the bottom of the list
                adjustHeightOnGlobalLayout(resultViewHolder);
                measureHeaderOffset(resultViewHolder);
                resultViewHolder.setIsRecyclable(false);
            } else {
                // View is somewhere between the list
                resultViewHolder.setIsRecyclable(true);
                // Middle holders only reset the inner margins. Outer margins and corners are never
                // changed on them, because edge holders are not recycled.
                resultViewHolder.resetMargins();
            }

            return;
        }

        viewModel.config.logError(logTag
                + "onBindViewHolder: Unable to determine view type. Should never happen!! Inspection required + " +
                "position: " + position
                + " holderType" + getItemViewType(position), new IllegalStateException()
        );
    }

    @Override
    public int getItemCount() {
        // Zero until setResults has run. After that the header and search card always show, even
        // for an empty list (2 rows).
        if (results != null) {
            return results.size() + 2;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return 0;
            case 1:
                return results == null ? 2 : 1;
        }

        return 2;
    }

    public void setResults(List<Result> results) {
        // Copies into the adapter's own list. A null argument would throw in addAll; bindResults
        // filters that out.
        if (this.results == null) {
            this.results = new ArrayList<>();
        }

        this.results.clear();
        this.results.addAll(results);

        // Full rebind, since every row after position 1 may shift.
        notifyDataSetChanged();
    }

    public void setHeaderHeight(int height) {
        this.headerHeight = height;
    }

    /**
     * The search card's focused field holds transient state. Without recycling it anyway, every
     * change of the list would build a new card, whose tab observer clears the search and so
     * changes the list again.
     */
    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type comes from the holder's adapter position, while results are indexed from
        // the given position.
        int type = getItemViewType(holder.getAdapterPosition());

        switch (type) {
            case 0: // Transparent Header
                // Transparent header, nothing to do
                return;
            case 1:
                // SearchTabs, nothing to do
                return;
            default:
                // All the results
                bindResultViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0: {
                View view = layoutInflater.inflate(R.layout.recycler_item_transparent_header, parent, false);

                return new ResizableViewHolder(view);
            }
            case 1: {
                ResultsCardSearchTabsBinding binding = ((ResultsCardSearchTabsBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.results_card_search_tabs,
                        parent,
                        false
                ));

                // Binding variable id of the view model
                binding.setVariable(47, viewModel);

                return new SearchTabsViewHolder(binding, viewModel, lifecycleOwner);
            }
            case 2: {
                FragmentResultsListItemBinding binding = ((FragmentResultsListItemBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.fragment_results_list_item,
                        parent,
                        false
                ));

                // Binding variable id of the view model
                binding.setVariable(47, viewModel);

                return new ResultViewHolder(binding);
            }
            // Still returns a holder so the list does not fail on an unknown type.
            default: {
                // Should never be reached!
                viewModel.config.logError(logTag
                        + "onCreateViewHolder: Unable to determine view type. Should never happen!! Inspection required; " +
                        "viewType: " + viewType, new IllegalStateException()
                );

                View view = layoutInflater.inflate(R.layout.item_generic_detail, parent, false);

                return new ResizableViewHolder(view);
            }
        }
    }
}
