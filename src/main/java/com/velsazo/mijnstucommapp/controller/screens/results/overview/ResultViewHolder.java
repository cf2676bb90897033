/*
 * Wraps the data binding of one result list item and reshapes its card for its place in the list.
 * Each apply or reset method rewrites the top and bottom margins of the card's first child and
 * keeps its start and end margins. Two of them also move the card inside the RecyclerView and
 * round its corners. The adapter picks which method to call from the holder's position, and bind
 * hands the result to the layout's data binding.
 */
package com.velsazo.mijnstucommapp.controller.screens.results.overview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.FragmentResultsListItemBinding;
import com.velsazo.mijnstucommapp.models.results.Result;
import com.velsazo.mijnstucommapp.util.AndroidUtil;
import com.velsazo.studentapp.R;

public class ResultViewHolder extends RecyclerView.ViewHolder {
    private FragmentResultsListItemBinding binding;
    /**
     * The binding root, the same view passed to super, so getItemView returns the holder's item
     * view.
     */
    private View rootView;

    ResultViewHolder(FragmentResultsListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        rootView = binding.getRoot();
    }

    void applyCollapsedMargins() {
        // The cast needs the card's first child to carry FrameLayout params; any other params type
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) binding.cardView.getChildAt(0).getLayoutParams();

        // Inner content gets no top spacing and 30dp below it, converted to pixels by dpToPx.
        layoutParams.setMargins(layoutParams.getMarginStart(), 0, layoutParams.getMarginEnd(), AndroidUtil.dpToPx(30));
        // Setting the modified params back makes the new margins take effect on the next layout.
        binding.cardView.getChildAt(0).setLayoutParams(layoutParams);
    }

    void applyTopCornerMargins() {
        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) binding.cardView.getChildAt(0).getLayoutParams();

        layoutParams.setMargins(layoutParams.getMarginStart(), AndroidUtil.dpToPx(30), layoutParams.getMarginEnd(), AndroidUtil.dpToPx(30));
        binding.cardView.getChildAt(0).setLayoutParams(layoutParams);

        // Adjust the card's margins within the RecyclerView
        ViewGroup.MarginLayoutParams recyclerLayoutParams = (RecyclerView.LayoutParams) binding.cardView.getLayoutParams();
        // A -5dp bottom margin lets the following item start 5dp before this card's bottom edge.
        recyclerLayoutParams.setMargins(recyclerLayoutParams.getMarginStart(), 0, recyclerLayoutParams.getMarginEnd(), AndroidUtil.dpToPx(-5));
        binding.cardView.setLayoutParams(recyclerLayoutParams);

        // Replaces the card background with a drawable that rounds only the top corners.
        binding.cardView.setBackgroundResource(R.drawable.card_view_top_corners_rounded);
    }

    void applyRoundedMargins() {
        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) binding.cardView.getChildAt(0).getLayoutParams();

        // The mirror of the collapsed margins: 30dp above the content, none below.
        layoutParams.setMargins(layoutParams.getMarginStart(), AndroidUtil.dpToPx(30), layoutParams.getMarginEnd(), 0);
        binding.cardView.getChildAt(0).setLayoutParams(layoutParams);

        // Adjust the card's margins within the RecyclerView
        ViewGroup.MarginLayoutParams recyclerLayoutParams = (RecyclerView.LayoutParams) binding.cardView.getLayoutParams();
        recyclerLayoutParams.setMargins(recyclerLayoutParams.getMarginStart(), 0, recyclerLayoutParams.getMarginEnd(), AndroidUtil.dpToPx(-5));
        binding.cardView.setLayoutParams(recyclerLayoutParams);

        // Rounds all corners of the card with a 5dp radius, given in pixels.
        binding.cardView.setRadius(AndroidUtil.dpToPx(5));
    }

    View getItemView() {
        return rootView;
    }

    void resetMargins() {
        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) binding.cardView.getChildAt(0).getLayoutParams();

        // Only the inner child's top and bottom are zeroed; the card margins, background and
        // radius set by the other methods are left as they were.
        layoutParams.setMargins(layoutParams.getMarginStart(), 0, layoutParams.getMarginEnd(), 0);
        binding.cardView.getChildAt(0).setLayoutParams(layoutParams);
    }

    void bind(Result result) {
        binding.setResult(result);
    }
}
