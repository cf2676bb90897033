/*
 * Declares the views a student support detail binding exposes (question card, dotted divider,
 * result indicator and title) and the Issue and view model it binds. The constructor sets up
 * ViewDataBinding and then stores the four view references. Subclasses must supply setIssue and
 * setViewModel.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.student_support.detail.StudentSupportDetailViewModel;
import com.velsazo.mijnstucommapp.models.student_support.Issue;
import com.velsazo.mijnstucommapp.views.DashDividerLine;

/**
 * Base for student_support_detail_fragment: one issue, its status and its attachment.
 */
public abstract class StudentSupportDetailBinding extends ViewDataBinding {
    public final CardView questionCard;
    public final DashDividerLine dottedLine;
    public final ImageView resultIndicator;
    public final TextView titleView;
    protected Issue mIssue;
    protected StudentSupportDetailViewModel mViewModel;

    protected StudentSupportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView questionCard
        , DashDividerLine dottedLine
        , ImageView resultIndicator
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionCard = questionCard;
        this.dottedLine = dottedLine;
        this.resultIndicator = resultIndicator;
        this.titleView = titleView;
    }

    /**
     * Declared abstract, so callers can set the issue through this base type without knowing the
     * concrete binding.
     */
    public abstract void setIssue(Issue issue);

    public abstract void setViewModel(StudentSupportDetailViewModel viewModel);
}
