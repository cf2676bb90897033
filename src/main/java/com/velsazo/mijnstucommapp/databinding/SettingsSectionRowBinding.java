/*
 * Turns one Module into a settings row. setModule and setViewModel each set their dirty bit and
 * request a rebind; executeBindings then rebinds every view in one pass once both are present. A
 * click on the row and a change of the switch come back through onClick2 and onCheckedChanged2,
 * which forward to the view model. On the dark-mode row a LiveData from the view model is observed
 * in slot 0, so its changes re-run the pass through onFieldChange.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedCheckedChangeListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.models.config.Module;

/**
 * Binds one settings row (settings_section_row) to a Module: icon, title, the current theme as
 * subtitle on the dark-mode row, and the switch on the image-download row. A click on the row goes to
 * onSettingsItemClick. Dirty bits: 0x1 the theme title, 0x2 module, 0x4 viewModel, 0x8 full rebind.
 */
public class SettingsSectionRowBinding extends SettingsBinding implements IndexedClickListener.ClickHandler, IndexedCheckedChangeListener.CheckedChangeHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View mboundView0;
    private final View.OnClickListener mCallback1;
    private final CompoundButton.OnCheckedChangeListener mCallback2;

    public SettingsSectionRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SettingsSectionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the LiveData shown as the dark-mode subtitle.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (SwitchCompat) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.toggleSwitch.setTag(null);
        setRootTag(root);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback2 = new IndexedCheckedChangeListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 18 and 47 are the ids the setters pass to notifyPropertyChanged; any other id returns
        // false so the caller knows the variable was not taken.
        if (18 == variableId) {
            setModule((Module) variable);
        } else if (47 == variableId) {
            setViewModel((SettingsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setModule(Module module) {
        this.module = module;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds only the subtitle LiveData, and field 0 is a change of its value; returning
        // true asks for a rebind, which sets the subtitle again.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Module module = this.module;
        SettingsViewModel viewModel = this.viewModel;
        // Any dirty bit rebinds all views. The flags are already cleared, so a row still waiting
        // for its module or view model is bound when the later setter sets its bit again.
        if ((dirtyFlags & 0xfL) == 0 || module == null || viewModel == null) {
            return;
        }
        boolean isDarkMode = viewModel.isDarkModeModule(module);
        boolean isImageDownloads = module.getName() != null && viewModel.isImageDownloadsModule(module);
        // On any other row, registering null drops a LiveData registered by an earlier pass, so a
        // row that stops being the dark-mode row no longer rebinds on its changes.
        LiveData<String> themeTitle = isDarkMode ? viewModel.getErrorMessage() : null;
        updateLiveDataRegistration(0, themeTitle);

        int titleRes = viewModel.getTitleResId(module.getName());
        // A title resource id of 0 leaves the title empty instead of looking up a string.
        TextViewBindingAdapter.setText(this.titleView, titleRes != 0 ? getRoot().getResources().getString(titleRes) : "");
        BindingAdapters.setImageRes(this.iconView, viewModel.getIconResId(module.getIcon()));
        BindingAdapters.setTint(this.iconView, viewModel.getIconColor());
        TextViewBindingAdapter.setText(this.subtitleView, themeTitle != null ? themeTitle.getValue() : null);
        this.subtitleView.setVisibility(isDarkMode ? View.VISIBLE : View.GONE);
        // The listener is removed around setChecked, so putting the stored setting on the switch
        // does not call setImageDownloads; it is set again afterwards for user changes.
        this.toggleSwitch.setOnCheckedChangeListener(null);
        this.toggleSwitch.setChecked(viewModel.isImageDownloadSettingEnabled(module));
        this.toggleSwitch.setVisibility(isImageDownloads ? View.VISIBLE : View.GONE);
        this.toggleSwitch.setOnCheckedChangeListener(mCallback2);
        this.mboundView0.setOnClickListener(mCallback1);
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        SettingsViewModel viewModel = this.viewModel;
        if (viewModel != null && module != null) {
            // On the image-download row a tap toggles the switch instead of opening anything; the
            // toggle fires mCallback2, so the setting is stored through onCheckedChanged2.
            if (viewModel.isImageDownloadsModule(module)) {
                toggleSwitch.toggle();
            } else {
                viewModel.onSettingsItemClick(module);
            }
        }
    }

    @Override
    public final void onCheckedChanged2(int sourceId, CompoundButton compoundButton, boolean checked) {
        SettingsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // module is passed as is, even when null.
            viewModel.setImageDownloads(checked, module);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
