package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The issue-report success overlay: the same views and ids as the failed one
 * (modal_overlay_issue_report_failed), so it binds as DialogTryConfigBinding does.
 */
public class ModalOverlayIssueReportSuccesBinding extends DialogTryConfigBinding {

    public ModalOverlayIssueReportSuccesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
