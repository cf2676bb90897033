/*
 * Binds a dropdown row from three variables set through setVariable: the programme (title), an
 * active flag (mark icon and title colour) and the view model, which the row's click reads when it
 * fires. Each setter ORs in its own dirty bit, and executeBindings redraws only the views tied to
 * the bits it took.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.controller.screens.studyprogress.main.StudyProgressViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress;
import com.velsazo.studentapp.R;

/**
 * One row of the study progress dropdown (studyprogress_dropdown_dialog_list_item): the
 * programme's name, a mark on the active row, and a tap that selects the programme.
 */
public class StudyprogressDropdownDialogListItemBinding extends ViewDataBinding implements IndexedClickListener.ClickHandler {
    public final TextView titleView;
    public final ImageView iconView;
    private final RelativeLayout rowLayout;
    private final View.OnClickListener clickListener;
    private StudyProgress item;
    private Boolean active;
    private StudyProgressViewModel viewModel;
    // 0x1 item, 0x2 view model, 0x4 active, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public StudyprogressDropdownDialogListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private StudyprogressDropdownDialogListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rowLayout = (RelativeLayout) bindings[0];
        this.titleView = (TextView) bindings[1];
        this.iconView = (ImageView) bindings[2];
        this.rowLayout.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // onClick2 ignores the index and treats every click the same way.
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids: 18 is the item, 47 the view model, 35 the active flag. Unknown ids return false and
        // touch no flags; known ones share the lock, notify and rebind steps below.
        long flag;
        if (18 == variableId) {
            item = (StudyProgress) variable;
            flag = 0x1L;
        } else if (47 == variableId) {
            viewModel = (StudyProgressViewModel) variable;
            flag = 0x2L;
        } else if (35 == variableId) {
            active = (Boolean) variable;
            flag = 0x4L;
        } else {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs on an item change or a full rebind; a null item clears the title.
            TextViewBindingAdapter.setText(this.titleView, item != null ? item.getLongName() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox maps a null active flag to false, so a row whose flag was never set shows
            // no mark and the unselected colour. Example: TRUE gives a visible icon and the
            // selected colour; FALSE or null gives GONE and the title colour.
            boolean isActive = safeUnbox(active);
            this.iconView.setVisibility(isActive ? View.VISIBLE : View.GONE);
            this.titleView.setTextColor(getColorFromResource(this.titleView, isActive ? R.color.dropdown_dialog_selected_color : R.color.dropdown_dialog_title_text_color));
        }
        // Set once per full rebind. The view model bit 0x2 drives no view here, since onClick2
        // reads the field at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rowLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        // Selection goes through the view model with this row's item. Nothing here changes active,
        // so the mark moves only when a new active value is set.
        if (viewModel != null) {
            viewModel.setSelectedPosition(item);
        }
    }
}
