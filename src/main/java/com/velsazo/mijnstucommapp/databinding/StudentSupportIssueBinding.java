/*
 * Declares a student support issue card binding whose only exposed view is the card, with slots
 * for the Issue and the overview view model.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.student_support.overview.StudentSupportOverviewViewModel;
import com.velsazo.mijnstucommapp.models.student_support.Issue;

public abstract class StudentSupportIssueBinding extends ViewDataBinding {

    protected Issue issue;
    protected StudentSupportOverviewViewModel viewModel;

    protected StudentSupportIssueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
    }

    /**
     * The subclass implements how an Issue is applied to the card.
     */
    public abstract void setIssue(Issue Issue);

    public final CardView card;
}
