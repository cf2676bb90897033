/*
 * Concrete binding for a student-support issue detail screen. setIssue and setViewModel store
 * their value and set a dirty bit, and executeBindings turns those bits into view updates. The
 * issue supplies the title, description and first attachment. The view model formats the creation
 * date and maps the status to a string resource, so those two views refresh when either variable
 * changes. On a full rebind, the header gets a back chevron whose action calls goBack, and the
 * result icon gets a click listener that calls openFirstAttachment.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.controller.screens.student_support.detail.StudentSupportDetailViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.models.student_support.Issue;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.DashDividerLine;
import com.velsazo.studentapp.R;

import java.util.ArrayList;

public class StudentSupportDetailBindingImpl extends StudentSupportDetailBinding implements com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable.RunHandler, com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cv_student_support_question_card, 7);
        sViewsWithIds.put(R.id.iv_result_indicator, 8);
        sViewsWithIds.put(R.id.iv_dotted_line_under, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomHeader mboundView1;
    @NonNull
    private final TextView tvStudentsSupportText;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView resultIcon;
    @NonNull
    private final TextView tvStudentsSupportTextStatus;
    // variables
    @NonNull
    private final java.lang.Runnable mCallback59;
    @NonNull
    private final View.OnClickListener mCallback60;

    public StudentSupportDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 10: slots 0 to 6 are views that carry binding tags, and slots 7 to 9
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StudentSupportDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the title text, goes to the superclass, which exposes it as titleView. Slots 7,
        // 9 and 8 are passed in the order card, dashed line, indicator image, not in numeric
        // order.
        super(bindingComponent, root, 0
            , (CardView) bindings[7]
            , (DashDividerLine) bindings[9]
            , (ImageView) bindings[8]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomHeader) bindings[1];
        this.mboundView1.setTag(null);
        this.tvStudentsSupportText = (TextView) bindings[3];
        this.tvStudentsSupportText.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.resultIcon = (ImageView) bindings[5];
        this.resultIcon.setTag(null);
        this.tvStudentsSupportTextStatus = (TextView) bindings[6];
        this.tvStudentsSupportTextStatus.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // There are two callbacks, with source ids 1 and 2. The Runnable reaches execute and the
        // click listener reaches onClick2; neither handler checks sourceId, because each serves
        // exactly one view.
        mCallback59 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable(this, 1);
        mCallback60 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes every test in executeBindings (0x4, 0x7, and 0x5 via
                // issueDirtyFlags), so the first pass sets every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 18 routes to setIssue and id 47 to setViewModel. Any other id returns false.
        if (18 == variableId) {
            setIssue((Issue) variable);
        }
        else if (47 == variableId) {
            setViewModel((StudentSupportDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIssue(@Nullable Issue Issue) {
        this.mIssue = Issue;
        synchronized(this) {
            // The issue bit reaches both the 0x5 and the 0x7 tests, so it refreshes the title,
            // description, attachment image, date and status.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setViewModel(@Nullable StudentSupportDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view-model bit only reaches the 0x7 test, which refreshes the date and status
            // texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so there are no observed fields and this never requests a
        // rebind.
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        StudentSupportDetailViewModel viewModel = mViewModel;

        // Until a view model is set, tapping the result icon does nothing.
        if (viewModel != null) {
            viewModel.openFirstAttachment();
        }
    }
    @Override
    public final void execute(int sourceId) {
        // localize variables for thread safety
        // viewModel
        StudentSupportDetailViewModel viewModel = mViewModel;

        // The header's back action does nothing until a view model is set.
        if (viewModel != null) {
            viewModel.goBack();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // issue
        Issue issue = mIssue;
        // viewModel
        StudentSupportDetailViewModel viewModel = mViewModel;
        // !(issue.attachments != null ? issue.attachments.isEmpty() : false)
        boolean issueAttachmentsEmpty;
        // viewModel.formatDate(issue.createdAt)
        String viewModelFormatDateIssueCreatedAt;
        // viewModel.getStatusStringResId(issue.status)
        int viewModelGetStatusStringResIdIssueStatus;
        // issue.title
        String issueTitle;
        // issue.attachments
        ArrayList<String> issueAttachments;
        // issue.description
        String issueDescription;

        // 0x7 means the issue, the view model or a full rebind changed. The date and status depend
        // on both variables, so any of the three bits needs them.
        if ((dirtyFlags & 0x7L) != 0) {
            // Title, description and attachments depend only on the issue, so they are read only
            // under 0x5 (issue or full rebind).
            if ((dirtyFlags & 0x5L) != 0) {
                if (issue != null) {
                    issueTitle = issue.getTitle();
                    issueAttachments = issue.getAttachments();
                    issueDescription = issue.getDescription();
                }
                else {
                    issueTitle = null;
                    issueAttachments = null;
                    issueDescription = null;
                }
                // Despite its name, this flag is true for a null or non-empty list and false only
                // for an empty one. A null list gives !(false) = true, [a] gives !(false) = true,
                // and [] gives !(true) = false.
                issueAttachmentsEmpty = !(issueAttachments != null ? issueAttachments.isEmpty() : false);
                if(issueAttachmentsEmpty) {
                        // 0x10 allows the first attachment to be read below, where a separate null
                        // check keeps a null list from being indexed.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            else {
                // Only the view model changed here. These nulls are never written, because the
                // title, description and image update only under 0x5.
                issueTitle = null;
                issueAttachments = null;
                issueDescription = null;
                issueAttachmentsEmpty = false;
            }
            String issueCreatedAt;
            String issueStatus;
            // Created-at and status are read even when only the view model changed, because
            // formatDate and getStatusStringResId need them as input.
            if (issue != null) {
                issueCreatedAt = issue.getCreatedAt();
                issueStatus = issue.getStatus();
            }
            else {
                issueStatus = null;
                issueCreatedAt = null;
            }
            if (viewModel != null) {
                viewModelFormatDateIssueCreatedAt = viewModel.formatDate(issueCreatedAt);
                viewModelGetStatusStringResIdIssueStatus = viewModel.getStatusStringResId(issueStatus);
            }
            else {
                // With no view model the date text is set to null.
                viewModelGetStatusStringResIdIssueStatus = 0;
                viewModelFormatDateIssueCreatedAt = null;
            }
        }
        else {
            viewModelGetStatusStringResIdIssueStatus = 0;
            issueTitle = null;
            issueDescription = null;
            viewModelFormatDateIssueCreatedAt = null;
            issueAttachments = null;
            issueAttachmentsEmpty = false;
        }
        // issue.attachments.get(0)
        String issueAttachmentsGet0 = (dirtyFlags & 0x10L) != 0 && issueAttachments != null ? issueAttachments.get(0) : null;
        // This is non-zero when the issue bit or the full-rebind bit is set, and it gates both the
        // image choice and the issue-only views.
        long issueDirtyFlags = dirtyFlags & 0x5L;
        // first attachment shown in the result icon, if there are attachments
        String issueAttachmentsEmptyIssueAttachmentsGet0 = issueDirtyFlags != 0 ? ((issueAttachmentsEmpty) ? (issueAttachmentsGet0) : (null)) : null;

        // The back action, chevron icon, its accessibility description and the result-icon
        // listener depend on neither variable, so they are set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            CustomHeader.bindLeftIconClick(this.mboundView1, mCallback59);
            this.mboundView1.setIconLeft(R.drawable.ic_chevron_left);
            CustomHeader.bindLeftIconDescription(this.mboundView1, R.string.access_content_description_icon_back);
            this.resultIcon.setOnClickListener(mCallback60);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one, so a view-model change alone does not reset an unchanged date.
            TextViewBindingAdapter.setText(this.tvStudentsSupportText, viewModelFormatDateIssueCreatedAt);
            this.tvStudentsSupportTextStatus.setText(viewModelGetStatusStringResIdIssueStatus);
        }
        if (issueDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, issueDescription);
            // The image receives the first attachment, or null when there is none.
            BindingAdapters.loadImageWithCorners(this.resultIcon, issueAttachmentsEmptyIssueAttachmentsGet0, true, true);
            TextViewBindingAdapter.setText(this.titleView, issueTitle);
        }
    }
    // dirty flag: 0x1 issue, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
