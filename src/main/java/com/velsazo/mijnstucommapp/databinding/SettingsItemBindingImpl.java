/*
 * Concrete binding for a settings list row that shows a theme mode. setItem, setViewModel and
 * setActive store their value and set a dirty bit. executeBindings later reads and clears those
 * bits, then updates only the views that depend on them. The active flag switches the icon's
 * visibility and the title colour, and the item supplies the title's string resource. A click on
 * the row passes the stored item to the view model's setThemeType. setVariable maps numeric
 * variable ids to the three setters.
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

import com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel;
import com.velsazo.studentapp.R;

public class SettingsItemBindingImpl extends SettingsItemBinding implements com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @NonNull
    private final View.OnClickListener mCallback6;

    public SettingsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots from the inflated tree, and the private constructor casts them
        // in order: slot 0 is the root RelativeLayout, slot 1 the title text and slot 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clearing the tags removes the binding markers the layout placed on these views once they
        // have been mapped.
        this.iconView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // This binding is passed as the click handler with source id 1, so a row click comes back
        // into onClick2 below.
        mCallback6 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener(this, 1);
        // The constructor ends by marking a full rebind, so the first pass sets text, colour,
        // visibility and the click listener together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because 0x8 alone matches every mask
                // executeBindings tests (0xc, 0x8 and 0x9).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that is still set counts as pending, including one a setter added after the
            // last executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 18, 47 and 35 route to the item, viewModel and active setters. Any other id returns
        // false, telling the caller that this layout has no such variable.
        if (18 == variableId) {
            // The cast throws ClassCastException if a value of another type arrives under this id.
            setItem((com.velsazo.mijnstucommapp.util.ThemeManager.Helper.ThemeMode) variable);
        }
        else if (47 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else if (35 == variableId) {
            setActive((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.velsazo.mijnstucommapp.util.ThemeManager.Helper.ThemeMode Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps bits from earlier setters until executeBindings clears them all at once.
            // For example, setItem followed by setActive leaves 0x5.
            mDirtyFlags |= 0x1L;
        }
        // The value is stored before notifyPropertyChanged runs, so listeners reading mItem see
        // the new item.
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
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered here (local field count 0), so a change event never
        // marks bits and there is nothing to rebind.
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.velsazo.mijnstucommapp.util.ThemeManager.Helper.ThemeMode item = mItem;
        // viewModel
        SettingsViewModel viewModel = mViewModel;

        // Without a view model the click is ignored. A null item is still passed through to
        // setThemeType unchanged.
        if (viewModel != null) {
            viewModel.setThemeType(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under one lock means a setter that runs during this
            // pass adds a fresh bit and queues another rebind, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.velsazo.mijnstucommapp.util.ThemeManager.Helper.ThemeMode item = mItem;
        // active
        java.lang.Boolean active = mActive;
        // activeBoolean ? View.VISIBLE : View.GONE
        int activeBooleanViewVISIBLEViewGONE = 0;
        // item.getTitleResId()
        int itemGetTitleResId = (dirtyFlags & 0x9L) != 0 && item != null ? item.getTitleResId() : 0;
        // title color for the active state
        int titleTextColor;

        // 0xc covers the active bit and the full rebind. Example: setActive(true) leaves 0x4, so
        // the icon becomes VISIBLE and the title takes the selected colour. setActive(null) is
        // unboxed by safeUnbox to false, which gives GONE and the normal title colour.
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
            titleTextColor = getColorFromResource(this.titleView, activeBoolean ? R.color.dropdown_dialog_selected_color : R.color.dropdown_dialog_title_text_color);
            activeBooleanViewVISIBLEViewGONE = ((activeBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            // The colour is only applied under the same 0xc test below, so this 0 never reaches
            // the view.
            titleTextColor = 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.iconView.setVisibility(activeBooleanViewVISIBLEViewGONE);
            this.titleView.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full rebind. It is the same object every time and
            // reads item and viewModel only when clicked, so later setters need not reattach it.
            this.mboundView0.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The int overload of setText treats the value as a string resource id and resolves it
            // through the view's resources.
            this.titleView.setText(itemGetTitleResId);
        }
    }
    // dirty flag: 0x1 item, 0x2 viewModel, 0x4 active, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
