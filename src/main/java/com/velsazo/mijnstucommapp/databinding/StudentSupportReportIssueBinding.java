/*
 * Declares the icon and title views of a report-issue layout, together with category,
 * selected-state and view-model variables, for a concrete binding to fill and bind.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue.StudentSupportReportIssueViewModel;
import com.velsazo.mijnstucommapp.models.student_support.Category;

public abstract class StudentSupportReportIssueBinding extends ViewDataBinding {
    public final ImageView icon;

    public final TextView title;

    protected Category mCategory;
    protected Category category;

    /**
     * Boxed Boolean, so the selected state can also be null, which is distinct from false.
     */
    protected Boolean mSelected;
    protected Boolean selected;

    protected StudentSupportReportIssueViewModel mViewModel;
    protected StudentSupportReportIssueViewModel viewModel;

    protected StudentSupportReportIssueBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }
}
