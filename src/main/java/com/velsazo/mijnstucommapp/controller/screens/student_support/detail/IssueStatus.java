/*
 * Gives each support issue status the string resource of its label. StudentSupportDetailViewModel
 * looks up a constant from an upper-cased status string and falls back to the unknown label.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_support.detail;

import com.velsazo.studentapp.R;

public enum IssueStatus {
    OPEN(R.string.student_support_detail_status_open),
    IN_PROGRESS(R.string.student_support_detail_status_in_progress),
    CLOSED(R.string.student_support_detail_status_closed),
    UNKNOWN(R.string.student_support_detail_status_unknown);
    public final int stringResId;
    IssueStatus(int stringResId) {
        this.stringResId = stringResId;
    }
}
