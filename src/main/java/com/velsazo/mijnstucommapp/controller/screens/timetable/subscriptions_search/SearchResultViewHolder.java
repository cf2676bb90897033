/*
 * Wraps one search result row and changes how its card looks depending on where the row sits. The
 * adapter calls bind to set the result, then one style method. Each style method rewrites the
 * margins of the card's first child; the top and bottom styles also rewrite the card's own
 * margins. The casts require the child's layout params to be FrameLayout params and the card's to
 * be RecyclerView params, otherwise they throw.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.TimetableSubscriptionSearchResultItemBaseBinding;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;
import com.velsazo.mijnstucommapp.util.AndroidUtil;
import com.velsazo.studentapp.R;

class SearchResultViewHolder extends RecyclerView.ViewHolder {

    private TimetableSubscriptionSearchResultItemBaseBinding binding;
    private View itemView;

    public SearchResultViewHolder(TimetableSubscriptionSearchResultItemBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.itemView = binding.getRoot();
    }

    /**
     * Sets the content's top margin to 0 and its bottom margin to 30 dp, keeping start and end.
     * The card's own margins and background are left unchanged.
     */
    public void removeTopSpacing() {
        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) binding.card.getChildAt(0).getLayoutParams();
        layoutParams.setMargins(
                layoutParams.getMarginStart(),
                0,
                layoutParams.getMarginEnd(),
                AndroidUtil.dpToPx(30));
        binding.card.getChildAt(0).setLayoutParams(layoutParams);

    }

    /**
     * Gives the content 30 dp above and below. It sets the card's top margin to 0 and its bottom
     * margin to -5 dp so the next row overlaps it slightly. It then swaps in a background with
     * only the top corners rounded.
     */
    public void applyTopCardStyle() {
        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) binding.card.getChildAt(0).getLayoutParams();
        layoutParams.setMargins(
                layoutParams.getMarginStart(),
                AndroidUtil.dpToPx(30),
                layoutParams.getMarginEnd(),
                AndroidUtil.dpToPx(30));
        binding.card.getChildAt(0).setLayoutParams(layoutParams);

        // Card bottom margin of -5
        ViewGroup.MarginLayoutParams cardParams = (RecyclerView.LayoutParams) binding.card.getLayoutParams();
        cardParams.setMargins(
                cardParams.getMarginStart(),
                0,
                cardParams.getMarginEnd(),
                AndroidUtil.dpToPx(-5));
        binding.card.setLayoutParams(cardParams);
        binding.card.setBackgroundResource(R.drawable.card_view_top_corners_rounded);
    }

    /**
     * Used by the adapter for the first of several results. It puts 30 dp above the content and
     * none below, uses the same -5 dp card margin, and sets a 5 dp corner radius instead of
     * changing the background.
     */
    public void applyBottomCardStyle() {
        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) binding.card.getChildAt(0).getLayoutParams();
        layoutParams.setMargins(
                layoutParams.getMarginStart(),
                AndroidUtil.dpToPx(30),
                layoutParams.getMarginEnd(),
                0);
        binding.card.getChildAt(0).setLayoutParams(layoutParams);

        // Card bottom margin of -5
        ViewGroup.MarginLayoutParams cardParams = (RecyclerView.LayoutParams) binding.card.getLayoutParams();
        cardParams.setMargins(
                cardParams.getMarginStart(),
                0,
                cardParams.getMarginEnd(),
                AndroidUtil.dpToPx(-5));
        binding.card.setLayoutParams(cardParams);

        binding.card.setRadius(AndroidUtil.dpToPx(5));
    }

    public View getItemView() {
        return this.itemView;
    }

    /**
     * Clears both vertical margins of the content so middle rows stack without gaps. The card's
     * own margins are not touched here.
     */
    public void applyMiddleStyle() {
        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) binding.card.getChildAt(0).getLayoutParams();
        layoutParams.setMargins(
                layoutParams.getMarginStart(),
                0,
                layoutParams.getMarginEnd(),
                0);
        binding.card.getChildAt(0).setLayoutParams(layoutParams);
    }

    public void bind(SearchResult searchResult) {

        // Passes the result to the layout's binding variable; the bound views read their text and
        // icon from it.
        binding.setSearchResult(searchResult);

    }
}
