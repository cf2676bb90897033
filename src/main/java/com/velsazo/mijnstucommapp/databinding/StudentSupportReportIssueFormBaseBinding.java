/*
 * Holds the views of a report-issue form, which are a description field and an attachment image
 * with a remove image, along with the view model that a subclass binds to them.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue.StudentSupportReportIssueViewModel;
import com.velsazo.mijnstucommapp.views.DashDividerLine;

public abstract class StudentSupportReportIssueFormBaseBinding extends ViewDataBinding {

  // views
  public final EditText descriptionInput;
  public final ImageView attachmentImage;
  public final ImageView removeImage;

  /**
   * Takes five views but keeps three: dividerBottom1 and line1 are not stored, so no field of this
   * class can reach them.
   */
  protected StudentSupportReportIssueFormBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText descriptionInput,
      DashDividerLine dividerBottom1, ImageView attachmentImage,
      ImageView removeImage, CardView line1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionInput = descriptionInput;
    this.attachmentImage = attachmentImage;
    this.removeImage = removeImage;
  }

  public abstract void setViewModel(StudentSupportReportIssueViewModel viewModel);

  protected StudentSupportReportIssueViewModel viewModel;
}
