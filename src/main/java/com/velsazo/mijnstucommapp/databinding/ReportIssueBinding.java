/*
 * Abstract binding base for the student support report-issue screen. It keeps the try-again
 * button, the card, the swipe-to-refresh layout and an included form binding, and declares view
 * model fields for subclasses.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue.StudentSupportReportIssueViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class ReportIssueBinding extends ViewDataBinding {

    @NonNull
    public final Button tryAgainButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final StudentSupportReportIssueFormBaseBinding toolbarInclude;
    @Nullable
    protected StudentSupportReportIssueViewModel viewModel;
    protected StudentSupportReportIssueViewModel mViewModel;

    /**
     * The NestedScrollViewWithTransparentHeader parameter is accepted but not stored.
     */
    protected ReportIssueBinding(
          Object bindingComponents, View root_, int localFieldCount
        , Button tryAgainButton
        , CardView cardView
        , NestedScrollViewWithTransparentHeader nestedScrollView
        , SwipeRefreshLayout refreshLayout
        , StudentSupportReportIssueFormBaseBinding toolbarInclude
        ) {
        super(bindingComponents, root_, localFieldCount);
        this.tryAgainButton = tryAgainButton;
        this.cardView = cardView;
        this.refreshLayout = refreshLayout;
        this.toolbarInclude = toolbarInclude;
        // Registers the included form binding as contained in this one, so ViewDataBinding handles
        // its pending bindings as part of this binding's.
        setContainedBinding(this.toolbarInclude);
    }
}
