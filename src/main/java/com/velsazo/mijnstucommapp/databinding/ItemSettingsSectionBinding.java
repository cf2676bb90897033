/*
 * Concrete binding for one settings section card, driven by a Module and a SettingsViewModel with
 * no observed LiveData. Setting either value marks a dirty bit and requests a rebind.
 * executeBindings then asks the view model whether the module is supported and for its title, icon
 * and colour resources, and applies visibility, tint, icon and title to the card, its root layout
 * and the title view.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.models.config.Module;
import com.velsazo.studentapp.R;

public class ItemSettingsSectionBinding extends SettingsSectionCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The section's RecyclerView carries an id rather than a binding tag, so mapBindings finds it
     * by id and puts it in slot 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_settings_section_card, 4);
    }

    private final LinearLayout mboundView0;

    public ItemSettingsSectionBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: card 0, root layout 1, icon 2, title 3, list 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSettingsSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Binding tags are cleared once the views are mapped.
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 marks a full invalidation; it is in each of the 0x5, 0x6 and 0x7 masks
     * executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 18 is the module and 47 the view model; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setModule((com.velsazo.mijnstucommapp.models.config.Module) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 re-reads the card visibility and everything under 0x7, but not the tint.
     */
    @Override
    public void setModule(Module module) {
        this.module = module;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Bit 0x2 refreshes the tint and everything under 0x7, but not the card visibility.
     */
    @Override
    public void setViewModel(SettingsViewModel viewModel) {
        this.settingsViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * There are no LiveData slots, so no field change needs handling.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock so a change made mid-pass schedules a new
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Module module = this.module;
        SettingsViewModel viewModel = settingsViewModel;
        boolean hasTitle = false;
        int cardVisibility;
        int titleRes;
        int iconRes;
        int tintColor;
        int rootVisibility;
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 is a module change or full invalidation.
            long moduleDirty = dirtyFlags & 0x5L;
            // rootVisibility and hasTitle start at their fallbacks and are flipped below once the
            // view model has answered.
            rootVisibility = View.GONE;
            hasTitle = true;
            if (moduleDirty != 0) {
                boolean moduleIsNull = module == null;
                if (moduleDirty != 0) {
                    dirtyFlags |= moduleIsNull ? 0x40L : 0x20L;
                }
                // A null module hides the card, for example before any module is set.
                cardVisibility = moduleIsNull ? View.GONE : View.VISIBLE;
            } else {
                cardVisibility = 0;
            }
            String moduleName = null;
            String moduleIcon = null;
            // A null module leaves name and icon null for the resource lookups.
            if (module != null) {
                moduleName = module.getName();
                moduleIcon = module.getIcon();
            }
            boolean moduleVisible = false;
            if (viewModel != null) {
                // With no view model the module counts as hidden. A null module is still passed to
                // isModuleSupported.
                moduleVisible = viewModel.isModuleSupported(module);
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(moduleVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Without a view model both resource ids are 0, so the title falls back to the empty
            // string.
            if (viewModel != null) {
                titleRes = viewModel.getTitleResId(moduleName);
                iconRes = viewModel.getIconResId(moduleIcon);
            } else {
                titleRes = 0;
                iconRes = 0;
            }
            if (moduleVisible) {
                rootVisibility = View.VISIBLE;
            }
            // a title resource of 0 means there is no title for this module
            if (titleRes == 0) {
                hasTitle = false;
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(hasTitle) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // The icon colour is re-read only for a new view model or full invalidation.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                tintColor = viewModel.getIconColor();
            } else {
                tintColor = 0;
            }
        } else {
            tintColor = 0;
            rootVisibility = 0;
            cardVisibility = 0;
            titleRes = 0;
            iconRes = 0;
        }
        // Bit 0x10 is set above only when titleRes is nonzero, so getString runs only with a real
        // id. For example titleRes 0 sets 0x8 instead and the title becomes the empty string
        // resource.
        String titleFromRes = (dirtyFlags & 0x10L) != 0 ? getRoot().getContext().getString(titleRes) : null;
        // When nothing in 0x7 is dirty the title stays null, but the apply block below is skipped
        // then too.
        String title = (dirtyFlags & 0x7L) != 0
                ? (hasTitle ? titleFromRes : this.titleView.getResources().getString(R.string.empty))
                : null;

        // Card visibility changes only with the module, tint only with the view model, and icon,
        // root visibility and title with either.
        if ((dirtyFlags & 0x5L) != 0) {
            this.cardView.setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setTint(this.imageView, tintColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setImageRes(this.imageView, iconRes);
            this.mboundView0.setVisibility(rootVisibility);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
