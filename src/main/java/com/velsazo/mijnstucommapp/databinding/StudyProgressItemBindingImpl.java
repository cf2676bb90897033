/*
 * Concrete binding for a study-programme row in a dropdown list. setItem, setViewModel and
 * setActive store their value and set a dirty bit, and executeBindings reads and clears those bits
 * to update only the affected views. The programme's name fills the title. The active flag
 * switches the icon's visibility and the title colour. A click on the row passes the stored
 * programme to the view model's selectProgram. setVariable maps numeric variable ids to the three
 * setters.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgram;
import com.velsazo.studentapp.R;

public class StudyProgressItemBindingImpl extends StudyprogressDetailDropdownDialogListItemBinding implements com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @NonNull
    private final View.OnClickListener mCallback93;

    public StudyProgressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: slot 0 is the root RelativeLayout, slot 1 the title text and
        // slot 2 the icon, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StudyProgressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // This binding is the click handler with source id 1, so a row click arrives in onClick2.
        mCallback93 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener(this, 1);
        // The full-rebind bit makes the first pass set the name, colour, visibility and click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches every mask tested later (0x9, 0xc and 0x8), so assigning it is
                // enough to rebind everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including one added by a setter after the last
            // pass cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 18, 47 and 35 route to the item, viewModel and active setters; any other id returns
        // false. A value of the wrong type throws ClassCastException at the cast.
        if (18 == variableId) {
            setItem((StudyProgram) variable);
        }
        else if (47 == variableId) {
            setViewModel((StudyProgressDetailViewModel) variable);
        }
        else if (35 == variableId) {
            setActive((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable StudyProgram Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps bits from earlier setters until executeBindings clears them together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setActive(@Nullable java.lang.Boolean Active) {
        this.mActive = Active;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setViewModel(@Nullable StudyProgressDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no field change ever marks bits.
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // item
        StudyProgram item = mItem;
        // viewModel
        StudyProgressDetailViewModel viewModel = mViewModel;

        // Without a view model the click is ignored; a null item is passed to selectProgram as it
        // is.
        if (viewModel != null) {
            viewModel.selectProgram(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs mid-pass queue a new rebind instead
            // of having its bit wiped after the fact.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        StudyProgram item = mItem;
        // item.name
        String itemName = null;
        // active
        java.lang.Boolean active = mActive;
        // activeBoolean ? View.VISIBLE : View.GONE
        int activeBooleanViewVISIBLEViewGONE = 0;
        // title color for the active state
        int titleTextColor;

        // The name is read only when the item or full-rebind bit is set. A null item leaves
        // itemName null, which clears the title.
        if ((dirtyFlags & 0x9L) != 0 && item != null) {
            itemName = item.getName();
        }
        // Example: setActive(true) leaves 0x4, which gives a VISIBLE icon and the selected colour.
        // setActive(null) unboxes to false, which gives GONE and the normal title colour.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean activeBoolean = safeUnbox(active);
            if(activeBoolean) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            activeBooleanViewVISIBLEViewGONE = ((activeBoolean) ? (View.VISIBLE) : (View.GONE));
            titleTextColor = getColorFromResource(this.titleView, activeBoolean ? R.color.dropdown_dialog_selected_color : R.color.dropdown_dialog_title_text_color);
        }
        else {
            // The colour is applied only under the same 0xc test, so this 0 never reaches the
            // view.
            titleTextColor = 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.iconView.setVisibility(activeBooleanViewVISIBLEViewGONE);
            this.titleView.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener reads item and viewModel only when clicked, so it is attached once on a
            // full rebind and not after each setter.
            this.mboundView0.setOnClickListener(mCallback93);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // This goes through TextViewBindingAdapter, which skips the update when the name is
            // unchanged.
            TextViewBindingAdapter.setText(this.titleView, itemName);
        }
    }
    // dirty flag: 0x1 item, 0x2 viewModel, 0x4 active, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
