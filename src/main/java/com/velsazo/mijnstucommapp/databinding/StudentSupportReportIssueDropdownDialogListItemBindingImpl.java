/*
 * Binds one category row of the report-issue dropdown dialog. The category name goes into the
 * title. The selected flag either shows the icon and colours the title blue, or hides the icon and
 * colours it black. A click on the row container calls selectCategory on the view model with the
 * row's category. Setters mark dirtyFlags bits and request a rebind, and executeBindings updates
 * only the views tied to those bits.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue.StudentSupportReportIssueViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.models.student_support.Category;
import com.velsazo.studentapp.R;

public class StudentSupportReportIssueDropdownDialogListItemBindingImpl extends StudentSupportReportIssueBinding implements IndexedClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds = null;
  private final RelativeLayout container;

  private long dirtyFlags = -1L;
  private final View.OnClickListener clickListener;

  public StudentSupportReportIssueDropdownDialogListItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, includes, viewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private StudentSupportReportIssueDropdownDialogListItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // mapBindings fills three slots: 0 the root RelativeLayout, 1 the title TextView and 2 the
    // icon ImageView; local field count 0 because nothing is observed.
    super(_bindingComponent, _root, 0
        , (ImageView) _bindings[2]
        , (TextView) _bindings[1]
        );
    this.icon.setTag(null);
    this.container = (RelativeLayout) _bindings[0];
    this.container.setTag(null);
    this.title.setTag(null);

    setRootTag(_root);
    // The listener is created once, with this binding as its ClickHandler and id 1, and is
    // attached on the first binding pass.
    this.clickListener = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 stands for a full rebind; the other bits are 0x1 category, 0x2 view model and 0x4
        // selected.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (18 == variableId) {
      setCategory((Category) variable);
    }
    else if (47 == variableId) {
      setViewModel((StudentSupportReportIssueViewModel) variable);
    }
    else if (35 == variableId) {
      setValid((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCategory(Category category) {
    this.category = category;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  /**
   * Stores the selected flag under id 35 and bit 0x4; a null value binds like false.
   */
  public void setValid(Boolean selected) {
    this.selected = selected;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  /**
   * No update block in executeBindings tests 0x2, so a new view model changes no view; it is used
   * only when onClick2 runs.
   */
  public void setViewModel(StudentSupportReportIssueViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onClick2(int callbackId, View view) {
    // Reads category and view model at click time, so a click uses the latest values even if no
    // binding pass has run since they were set; with no view model the click does nothing.
    Category category = this.category;
    StudentSupportReportIssueViewModel viewModel = this.viewModel;

    boolean viewModelNotNull = false;

    viewModelNotNull = (viewModel) != (null);
    if (viewModelNotNull) {
      viewModel.selectCategory(category);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Category category = this.category;
    String categoryName = null;
    Boolean selected = this.selected;

    int iconVisibility = 0;
    int titleColor = 0;

    // 0x9 means the category changed or a full rebind; a null category leaves the title text null.
    if ((dirtyFlags & 0x9L) != 0) {
        if (category != null) {
          // read category.getName()
          categoryName = category.getName();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // Example: setValid(true) sets 0x4, so this block shows the icon and picks default_blue,
        // while the 0x9 text block is skipped.
        boolean isSelected = ViewDataBinding.safeUnbox(selected);
        iconVisibility = isSelected ? android.view.View.VISIBLE : android.view.View.GONE;
        titleColor = isSelected ? getColorFromResource(this.title, R.color.default_blue) : getColorFromResource(this.title, R.color.black);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.icon.setVisibility(iconVisibility);
      this.title.setTextColor(titleColor);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Attached only on full rebinds, since the listener object never changes.
      this.container.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.title, categoryName);
    }
  }
}
