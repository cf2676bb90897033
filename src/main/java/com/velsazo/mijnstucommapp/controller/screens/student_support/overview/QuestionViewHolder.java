/*
 * Holds one issue row of the support overview list. The adapter uses it to switch the card's
 * bottom margin between 30dp and zero, depending on whether the row is the last one and lacks room
 * below it.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_support.overview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.StudentSupportIssueBinding;
import com.velsazo.mijnstucommapp.models.student_support.Issue;
import com.velsazo.mijnstucommapp.util.AndroidUtil;

class QuestionViewHolder extends RecyclerView.ViewHolder {
    private StudentSupportIssueBinding binding;
    private View rootView;

    public QuestionViewHolder(StudentSupportIssueBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        rootView = binding.getRoot();
    }

    /**
     * Keeps the start and end margins and gives the card's first child a 30dp bottom margin with
     * no top margin. The adapter calls this for the last row when the space below that row is not
     * positive.
     */
    public void adjustMargins() {
        ViewGroup.MarginLayoutParams cardParams = (FrameLayout.LayoutParams) binding.card.getChildAt(0).getLayoutParams();
        int startMargin = cardParams.getMarginStart();
        int endMargin = cardParams.getMarginEnd();
        cardParams.setMargins(startMargin, 0, endMargin, AndroidUtil.dpToPx(30));
        binding.card.getChildAt(0).setLayoutParams(cardParams);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Needed because holders are reused: a holder that was the last row may now show another issue
     * and must drop the 30dp margin.
     */
    public void resetMargins() {
        ViewGroup.MarginLayoutParams cardParams = (FrameLayout.LayoutParams) binding.card.getChildAt(0).getLayoutParams();
        int startMargin = cardParams.getMarginStart();
        int endMargin = cardParams.getMarginEnd();
        cardParams.setMargins(startMargin, 0, endMargin, 0);
        binding.card.getChildAt(0).setLayoutParams(cardParams);
    }

    public void bind(Issue issue) {
        binding.setIssue(issue);
    }
}
