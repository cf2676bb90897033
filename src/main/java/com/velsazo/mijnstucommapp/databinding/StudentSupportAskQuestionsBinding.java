/*
 * Keeps the ask-questions card's report button and the overview view model that a subclass binds.
 * The constructor passes the binding component, root and field count up, then stores the button
 * reference.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.student_support.overview.StudentSupportOverviewViewModel;

/**
 * Base for student_support_overview_ask_questions_card: the card with the report-an-issue button.
 */
public abstract class StudentSupportAskQuestionsBinding extends ViewDataBinding {
    public final Button reportButton;
    protected StudentSupportOverviewViewModel viewModel;

    protected StudentSupportAskQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button reportButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reportButton = reportButton;
    }
}
