/*
 * Declares the fields of a study progress detail list item: a title, three icon and row groups,
 * containers, labels and values. It also holds the course, view model and retry action slots that
 * the subclass binds. The subclass passes the views in through the protected constructor.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel;
import com.velsazo.mijnstucommapp.models.studyprogress.Course;

public abstract class StudyProgressDetailListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Course shown by this row. It is protected so the subclass can read it during binding.
   */
  protected Course course;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView label1;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView value2;

  protected StudyProgressDetailViewModel viewModel;

  @NonNull
  public final ImageView thirdIcon;

  /**
   * Action slot for the row. It is held here, and this class contains no code that runs it.
   */
  protected Runnable retryAction;

  @NonNull
  public final TextView label2;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final RelativeLayout thirdRow;

  @NonNull
  public final TextView value1;

  /**
   * Copies the view parameters that have matching fields, after forwarding the component, root and
   * field count to ViewDataBinding.
   */
  protected StudyProgressDetailListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
      LinearLayout firstContainer, LinearLayout spareContainer, LinearLayout secondContainer,
      RelativeLayout firstRow, RelativeLayout secondRow, RelativeLayout thirdRow, RelativeLayout spareRow,
      TextView label1, TextView label2, TextView label3, TextView value1, TextView value2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.value1 = value1;
    this.value2 = value2;
  }

}
