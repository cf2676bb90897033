/*
 * Holds the header row that sits above the issues in the support overview list, and trims that
 * row's margins each time it is bound.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_support.overview;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.StudentSupportOverviewHeaderItemBaseBinding;
import com.velsazo.mijnstucommapp.util.AndroidUtil;

class HeaderViewHolder extends RecyclerView.ViewHolder {

    private StudentSupportOverviewHeaderItemBaseBinding binding;

    public HeaderViewHolder(StudentSupportOverviewHeaderItemBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Keeps the start and end margins and rewrites only the vertical ones. The card's first child
     * loses its top and bottom margin, and the card itself gets a -5dp bottom margin, which pulls
     * the next row up by 5dp.
     */
    public void adjustMargins() {
        ViewGroup.MarginLayoutParams cardParams = (FrameLayout.LayoutParams) binding.card.getChildAt(0).getLayoutParams();
        int startMargin = cardParams.getMarginStart();
        int endMargin = cardParams.getMarginEnd();
        cardParams.setMargins(startMargin, AndroidUtil.dpToPx(0), endMargin, AndroidUtil.dpToPx(0));
        binding.card.getChildAt(0).setLayoutParams(cardParams);


        // This cast requires the card to be the row view placed directly in the RecyclerView, just
        // as the cast above requires its first child to sit in a FrameLayout.
        ViewGroup.MarginLayoutParams containerParams = (RecyclerView.LayoutParams) binding.card.getLayoutParams();
        startMargin = containerParams.getMarginStart();
        endMargin = containerParams.getMarginEnd();

        containerParams.setMargins(startMargin, 0, endMargin, AndroidUtil.dpToPx(-5));
        binding.card.setLayoutParams(containerParams);
    }
}
