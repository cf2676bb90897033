/*
 * Binds one row of the timetable subscription search list from a title string, a selected flag and
 * the search view model. The bits are 0x1 title, 0x2 view model, 0x4 selected and 0x8 full
 * invalidation. Setters set their bit and request a rebind, and executeBindings snapshots and
 * clears the bits before updating only the affected views. The selected flag shows or hides the
 * selected icon and switches the title colour. Tapping the row goes through a shared indexed click
 * callback to onClick2, which passes the current title to the view model.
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

import com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.studentapp.R;

public class TimetableSubscriptionSearchItemBinding extends com.velsazo.mijnstucommapp.databinding.TimetableSubscriptionSearchItemBaseBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no id-only views, so no id map is built.
        sViewsWithIds = null;
    }
    private final RelativeLayout rootLayout;
    private final android.view.View.OnClickListener clickCallback;

    public TimetableSubscriptionSearchItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout is 0, the title text 1 and the selected icon 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TimetableSubscriptionSearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.selectedIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Created once with source id 1. It is attached to the root layout only on full
        // invalidation.
        clickCallback = new IndexedClickListener(this, 1);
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
        synchronized (this) {
            // 0x8 is in every mask checked below (0xc, 0x8, 0x9), so the next pass binds all
            // views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setTitle((String) variable);
        }
        else if (47 == variableId) {
            setViewModel((TimetableSubscriptionSearchViewModel) variable);
        }
        else if (35 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * The view model is read only in onClick2, and no mask in executeBindings includes its bit
     * 0x2, so setting it updates no view.
     */
    public void setViewModel(TimetableSubscriptionSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // The fields are read at click time, so the latest title and view model are used.
        String title = this.title;
        TimetableSubscriptionSearchViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the tap does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.selectSearchType(title);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        Boolean selectedValue = this.selected;
        // Mask 0xc covers selected (0x4) and invalidation (0x8).
        long selectedDirty = dirtyFlags & 0xcL;
        int selectedViewVisibilityViewGONEViewVISIBLE = 0;
        int selectedViewColorDropdown_dialog_titleTextColorDropdown_dialog_selected_color;

        if (selectedDirty != 0) {
            // A null selected value unboxes to false, which gives a GONE icon and the
            // dropdown_dialog_title_text_color title.
            boolean selected = ViewDataBinding.safeUnbox(selectedValue);
            if (selectedDirty != 0) {
                if(selected) {
                        // These bits (0x10 to 0x80) lie outside every mask tested below and only
                        // record the chosen branch.
                        dirtyFlags |= 0x20L | 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x40L;
                }
            }

            selectedViewVisibilityViewGONEViewVISIBLE = ((selected) ? (View.VISIBLE) : (View.GONE));
            selectedViewColorDropdown_dialog_titleTextColorDropdown_dialog_selected_color = ViewDataBinding.getColorFromResource(this.titleText, ((selected) ? (R.color.dropdown_dialog_selected_color) : (R.color.dropdown_dialog_title_text_color)));
        } else {
            // Reached only when the 0xc bits are clear, and then the block that would apply this
            // colour does not run.
            selectedViewColorDropdown_dialog_titleTextColorDropdown_dialog_selected_color = 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.selectedIcon.setVisibility(selectedViewVisibilityViewGONEViewVISIBLE);
            this.titleText.setTextColor(selectedViewColorDropdown_dialog_titleTextColorDropdown_dialog_selected_color);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickCallback);
        }
        // The title text needs the title or invalidation bit (mask 0x9), so a change to selected
        // alone does not reset it.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    // one bit per variable that still has to be bound
    private  long dirtyFlags = 0xffffffffffffffffL;
}
