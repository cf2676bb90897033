/*
 * Binds one notification-setting row. The switch shows the setting's name and enabled state, and a
 * tap on the row asks the view model to toggle that setting. The setting and the view model each
 * set their own dirty bit. executeBindings reads only the setting, while the view model is read
 * when a click arrives.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.settings.notifications.NotificationSettingsViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.models.notifications.NotificationSetting;

public class FragmentNotificationsSettingsItemBindingImpl extends NotificationSettingBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout mboundView0;
    // callbacks
    private final View.OnClickListener mCallback2;

    public FragmentNotificationsSettingsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root RelativeLayout at 0 and the SwitchCompat at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationsSettingsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "all" bit. It matches mask 0x4, which attaches the click listener and
                // bold typeface, and mask 0x5, which sets the checked state and text.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 18 is the setting variable and 47 is the view model variable. Any other id returns
        // false.
        if (18 == variableId) {
            setSetting((NotificationSetting) variable);
        }
        else if (47 == variableId) {
            setViewModel((NotificationSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSetting(NotificationSetting Setting) {
        this.mSetting = Setting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setViewModel(NotificationSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so setting only the view model redraws
            // nothing. The new view model takes effect at the next click, because onClick2 reads
            // mViewModel then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        NotificationSettingsViewModel viewModel = mViewModel;
        // setting
        NotificationSetting setting = mSetting;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.toggleSetting(setting);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingGetName = null;
        boolean settingIsEnabled = false;
        NotificationSetting setting = mSetting;

        // 0x5 is the setting or the all bit. A null setting leaves the name null and enabled
        // false, so the switch shows null text and is unchecked.
        if ((dirtyFlags & 0x5L) != 0) {



                if (setting != null) {
                    // read setting.name
                    settingGetName = setting.getName();
                    // read setting.isEnabled()
                    settingIsEnabled = setting.isEnabled();
                }
        }
            if ((dirtyFlags & 0x4L) != 0) {

                // The listener is set on the whole row, not the switch, and it is attached only on
                // a full rebind.
                this.mboundView0.setOnClickListener(mCallback2);
                BindingAdapters.setBoldTypeface(this.toggle, true);
            }
            if ((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, settingIsEnabled);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toggle, settingGetName);
            }
    }
    // dirty flag: 0x1 setting, 0x2 viewModel, 0x4 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
