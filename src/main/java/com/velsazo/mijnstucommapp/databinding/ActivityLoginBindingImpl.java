/*
 * Binds the login screen to a LoginViewModel. It shows or hides five included layouts from the
 * model's LiveData, fills the environment spinner and keeps it on the model's position, and
 * forwards three view actions back to the model. Each LiveData change reaches onFieldChange, which
 * sets one bit in mDirtyFlags. setViewModel and invalidateAll set the view-model and
 * initial-binding bits instead. executeBindings later takes and clears those bits under the lock,
 * recomputes only the values whose masks they hit, applies them, and then runs the included
 * bindings. Every mask except the setup block's 0x2000 also contains the view-model bit, so a new
 * model refreshes everything.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.login.AccountType;
import com.velsazo.mijnstucommapp.controller.screens.login.Environment;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginType;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedItemSelectedListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.views.LoginBackgroundSliderView;
import com.velsazo.studentapp.R;

/**
 * Implements the three handler interfaces so that this one instance is the target of the click,
 * runnable and item-selected listeners built in the constructor. Each listener carries its own id.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements IndexedClickListener.ClickHandler, IndexedRunnable.RunHandler, IndexedItemSelectedListener.ItemSelectedHandler {

    private static final ViewDataBinding.IncludedLayouts REQUIRED_BINDINGS;
    static {
        // Eleven view slots are mapped. The slot at index 2, the container layout, holds five
        // included layouts whose bindings land at indices 5 to 9. These are the same slots that
        // the private constructor casts to the included binding types.
        REQUIRED_BINDINGS = new ViewDataBinding.IncludedLayouts(11);
        REQUIRED_BINDINGS.setIncludes(2,
            new String[] {"activity_login_ldap", "activity_login_azure", "activity_login_surf", "activity_login_demo", "activity_login_external"},
            new int[] {5, 6, 7, 8, 9},
            new int[] {R.layout.activity_login_ldap, R.layout.activity_login_azure, R.layout.activity_login_surf, R.layout.activity_login_demo, R.layout.activity_login_external});
    }
    private static final SparseIntArray SPARSE_IDS;
    static {
        SPARSE_IDS = new SparseIntArray();
        // The logo has no binding tag, so it is found by its view id and placed in slot 10, which
        // the constructor casts to ImageView.
        SPARSE_IDS.put(R.id.iv_login_logo, 10);
    }
    // listeners
    private final android.view.View.OnClickListener clickListener;
    /**
     * The three listeners are created once, with ids 1, 2 and 3, and are attached only during the
     * initial binding pass.
     */
    private final java.lang.Runnable retryListener;
    private final AdapterViewBindingAdapter.OnItemSelected itemSelectedListener;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills an 11-slot array from the view tags,
        // REQUIRED_BINDINGS and SPARSE_IDS. The private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, REQUIRED_BINDINGS, SPARSE_IDS));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observed fields, matching onFieldChange ids 0 to 11. The casts
        // depend on the slot indices agreeing with REQUIRED_BINDINGS and SPARSE_IDS, so the
        // indices must be changed together.
        super(bindingComponent, root, 12
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (com.velsazo.mijnstucommapp.databinding.LoginBinding) bindings[6]
            , (com.velsazo.mijnstucommapp.views.LoginBackgroundSliderView) bindings[1]
            , (com.velsazo.mijnstucommapp.databinding.ActivityLoginLdapBinding) bindings[5]
            , (com.velsazo.mijnstucommapp.databinding.ActivityLoginDemoBinding) bindings[8]
            , (com.velsazo.mijnstucommapp.databinding.ActivityLoginExternalBinding) bindings[9]
            , (com.velsazo.mijnstucommapp.databinding.ActivityLoginSurfBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Spinner) bindings[4]
            );
        // Clears the tags that identified these views during mapping, so they no longer carry
        // binding metadata once bound.
        this.root.setTag(null);
        this.formLayout.setTag(null);
        this.backgroundSlider.setTag(null);
        this.containerLayout.setTag(null);
        this.spinner.setTag(null);
        // Links the root view back to this binding, which is how DataBindingUtil.getBinding finds
        // it later.
        setRootTag(root);
        // listeners
        this.clickListener = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener(this, 1);
        this.retryListener = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable(this, 2);
        this.itemSelectedListener = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedItemSelectedListener(this, 3);
        // The field initializer has already set every dirty bit. invalidateAll narrows them to the
        // initial-binding bit, and that bit alone still drives every block in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any earlier bits. Nothing is lost, because
                // 0x2000 is part of every mask tested in executeBindings.
                mDirtyFlags = 0x2000L;
        }
        // The included bindings are invalidated separately, because this binding's flags do not
        // cover their own expressions.
        footerView.invalidateAll();
        logoView.invalidateAll();
        spinnerView.invalidateAll();
        optionsView.invalidateAll();
        fieldsView.invalidateAll();
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or any of the five included bindings is dirty,
            // stopping at the first one that is.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (logoView.hasPendingBindings()) {
            return true;
        }
        if (spinnerView.hasPendingBindings()) {
            return true;
        }
        if (optionsView.hasPendingBindings()) {
            return true;
        }
        if (fieldsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 is the variable id for viewModel. Any other id leaves state untouched and returns
        // false, so the caller knows the variable does not belong to this layout.
        if (47 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 makes every model-dependent value be re-read on the next pass. That
            // includes re-registering the LiveData observers against the new model.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to every included binding, so LiveData inside them is observed
        // with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
        logoView.setLifecycleOwner(lifecycleOwner);
        spinnerView.setLifecycleOwner(lifecycleOwner);
        optionsView.setLifecycleOwner(lifecycleOwner);
        fieldsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, or the slot of an included
        // binding. Each case turns a change on that slot into one dirty bit. For example, slot 2,
        // the environment LiveData, sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeDemoLayout((com.velsazo.mijnstucommapp.databinding.ActivityLoginDemoBinding) object, fieldId);
            case 1 :
                return onChangeLdapEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEnvironment((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeMsalEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeAzureLayout((com.velsazo.mijnstucommapp.databinding.LoginBinding) object, fieldId);
            case 5 :
                return onChangeLdapLayout((com.velsazo.mijnstucommapp.databinding.ActivityLoginLdapBinding) object, fieldId);
            case 6 :
                return onChangeDemoEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeAccountType((androidx.lifecycle.LiveData<com.velsazo.mijnstucommapp.controller.screens.login.AccountType>) object, fieldId);
            case 8 :
                return onChangeLoginType((androidx.lifecycle.LiveData<com.velsazo.mijnstucommapp.controller.screens.login.LoginType>) object, fieldId);
            case 9 :
                return onChangeSurfEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeExternalLayout((com.velsazo.mijnstucommapp.databinding.ActivityLoginExternalBinding) object, fieldId);
            case 11 :
                return onChangeSurfLayout((com.velsazo.mijnstucommapp.databinding.ActivityLoginSurfBinding) object, fieldId);
            default :
                return false;
        }
    }
    private boolean onChangeDemoLayout(com.velsazo.mijnstucommapp.databinding.ActivityLoginDemoBinding DemoLayout, int fieldId) {
        // fieldId 0 means the whole observed object changed. Other field ids are ignored and
        // return false, telling the caller nothing needs rebinding. The methods below follow the
        // same pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLdapEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> LdapEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnvironment(androidx.lifecycle.LiveData<java.lang.Integer> Environment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMsalEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> MsalEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAzureLayout(com.velsazo.mijnstucommapp.databinding.LoginBinding AzureLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLdapLayout(com.velsazo.mijnstucommapp.databinding.ActivityLoginLdapBinding LdapLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDemoEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> DemoEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountType(androidx.lifecycle.LiveData<com.velsazo.mijnstucommapp.controller.screens.login.AccountType> AccountType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginType(androidx.lifecycle.LiveData<com.velsazo.mijnstucommapp.controller.screens.login.LoginType> LoginType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSurfEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> SurfEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExternalLayout(com.velsazo.mijnstucommapp.databinding.ActivityLoginExternalBinding ExternalLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSurfLayout(com.velsazo.mijnstucommapp.databinding.ActivityLoginSurfBinding SurfLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags together under the lock. Changes that arrive while this
            // pass runs set fresh bits and lead to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, so the whole pass works on the same instance even if setViewModel
        // runs meanwhile.
        LoginViewModel viewModel = this.viewModel;
        long initialFlags = dirtyFlags & 0x2000L;
        if (initialFlags != 0L && initialFlags != 0L) {
            dirtyFlags |= 0x1000000L;
        }
        // Each value below is computed only when its mask hits; otherwise it stays 0. The matching
        // apply step further down is gated by the same mask, so that 0, which equals View.VISIBLE,
        // is never applied.
        int ldapVisibility;
        int azureVisibility;
        int bottomMargin;
        int externalVisibility;
        int environmentPosition;
        int surfVisibility;
        int demoVisibility;
        boolean notDemo;

        // 0x33ce covers the initial, view-model and seven LiveData bits but none of the
        // included-layout bits, so a change inside an included binding alone skips all
        // recomputation. Example: if only the environment changes, the flags are 0x4. That passes
        // here, fails the LDAP mask 0x3002 and passes the environment mask 0x3004.
        if ((dirtyFlags & 0x33ceL) != 0) {
            long ldapFlags = dirtyFlags & 0x3002L;
            if (ldapFlags != 0L) {
                LiveData<Boolean> ldapVisible;
                if (viewModel != null) {
                    // Without a model the LiveData is null, the registration on slot 1 is dropped
                    // and the unboxed value is false, so the section is hidden.
                    ldapVisible = viewModel.isLoginTypeVisible(LoginType.LDAP);
                } else {
                    ldapVisible = null;
                }
                // Re-registering slot 1 moves the observer to the current LiveData, so its changes
                // come back through onChangeLdapEnabled.
                updateLiveDataRegistration(1, ldapVisible);
                boolean visible = ViewDataBinding.safeUnbox(ldapVisible != null ? ldapVisible.getValue() : null);
                if (ldapFlags != 0L) {
                    dirtyFlags |= visible ? 0x200000L : 0x100000L;
                }
                ldapVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                ldapVisibility = 0;
            }
            if ((dirtyFlags & 0x3004L) != 0L) {
                LiveData<Integer> environment;
                if (viewModel != null) {
                    environment = viewModel.getEnvironment();
                } else {
                    environment = null;
                }
                updateLiveDataRegistration(2, environment);
                // A null LiveData or null value unboxes to 0, which selects the first spinner
                // entry.
                environmentPosition = ViewDataBinding.safeUnbox(environment != null ? environment.getValue() : null);
            } else {
                environmentPosition = 0;
            }
            long msalFlags = dirtyFlags & 0x3008L;
            if (msalFlags != 0L) {
                LiveData<Boolean> msalVisible;
                if (viewModel != null) {
                    msalVisible = viewModel.isLoginTypeVisible(LoginType.MSAL);
                } else {
                    msalVisible = null;
                }
                updateLiveDataRegistration(3, msalVisible);
                boolean visible = ViewDataBinding.safeUnbox(msalVisible != null ? msalVisible.getValue() : null);
                if (msalFlags != 0L) {
                    dirtyFlags |= visible ? 0x8000L : 0x4000L;
                }
                azureVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                azureVisibility = 0;
            }
            long demoFlags = dirtyFlags & 0x3040L;
            if (demoFlags != 0L) {
                LiveData<Boolean> demoVisible;
                if (viewModel != null) {
                    demoVisible = viewModel.isLoginTypeVisible(LoginType.DEMO);
                } else {
                    demoVisible = null;
                }
                updateLiveDataRegistration(6, demoVisible);
                boolean visible = ViewDataBinding.safeUnbox(demoVisible != null ? demoVisible.getValue() : null);
                if (demoFlags != 0L) {
                    dirtyFlags |= visible ? 0x80000L : 0x40000L;
                }
                demoVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                demoVisibility = 0;
            }
            // The margin comes from a dimension through the model rather than from LiveData, so it
            // is fetched only on the initial pass or after a new model. Without a model it is 0.
            bottomMargin = (dirtyFlags & 0x3000L) != 0L && viewModel != null
                    ? viewModel.getPaddedDimension(R.dimen.activity_vertical_margin) : 0;
            long accountTypeFlags = dirtyFlags & 0x3080L;
            if (accountTypeFlags != 0L) {
                LiveData<AccountType> accountType;
                if (viewModel != null) {
                    accountType = viewModel.getAccountType();
                } else {
                    accountType = null;
                }
                updateLiveDataRegistration(7, accountType);
                // A null value compares unequal to EXTERNAL_USER, so the external section stays
                // hidden until an account type is posted.
                boolean isExternalUser = (accountType != null ? accountType.getValue() : null) == AccountType.EXTERNAL_USER;
                if (accountTypeFlags != 0L) {
                    dirtyFlags |= isExternalUser ? 0x20000L : 0x10000L;
                }
                externalVisibility = isExternalUser ? View.VISIBLE : View.GONE;
            } else {
                externalVisibility = 0;
            }
            if ((dirtyFlags & 0x3100L) != 0L) {
                LiveData<LoginType> loginType;
                if (viewModel != null) {
                    loginType = viewModel.getLoginType();
                } else {
                    loginType = null;
                }
                updateLiveDataRegistration(8, loginType);
                // A null login type counts as not DEMO, so the form layout is visible unless DEMO
                // is the current value.
                notDemo = (loginType != null ? loginType.getValue() : null) != LoginType.DEMO;
            } else {
                notDemo = false;
            }
            long surfFlags = dirtyFlags & 0x3200L;
            if (surfFlags != 0L) {
                LiveData<Boolean> surfVisible;
                if (viewModel != null) {
                    surfVisible = viewModel.isLoginTypeVisible(LoginType.SURFCONEXT);
                } else {
                    surfVisible = null;
                }
                updateLiveDataRegistration(9, surfVisible);
                boolean visible = ViewDataBinding.safeUnbox(surfVisible != null ? surfVisible.getValue() : null);
                if (surfFlags != 0L) {
                    dirtyFlags |= visible ? 0x800000L : 0x400000L;
                }
                surfVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                surfVisibility = 0;
            }
        } else {
            azureVisibility = 0;
            notDemo = false;
            ldapVisibility = 0;
            demoVisibility = 0;
            bottomMargin = 0;
            externalVisibility = 0;
            surfVisibility = 0;
            environmentPosition = 0;
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            BindingAdapters.setVisible(this.formLayout, notDemo);
        }
        // Each included binding gets the same bottom margin and the current model. The model has
        // to be pushed here, before executeBindingsOn at the end, for the included layouts to bind
        // against it in this same pass.
        if ((dirtyFlags & 0x3000L) != 0) {
            View azureRoot = this.logoView.getRoot();
            float margin = bottomMargin;
            BindingAdapters.setBottomMargin(azureRoot, margin);
            this.logoView.setViewModel(viewModel);
            BindingAdapters.setBottomMargin(this.footerView.getRoot(), margin);
            this.footerView.setViewModel(viewModel);
            this.optionsView.setViewModel(viewModel);
            BindingAdapters.setBottomMargin(this.fieldsView.getRoot(), margin);
            this.fieldsView.setViewModel(viewModel);
            BindingAdapters.setBottomMargin(this.spinnerView.getRoot(), margin);
            this.spinnerView.setViewModel(viewModel);
        }
        // Visibility of the included roots follows different sources: logoView follows MSAL,
        // footerView LDAP, optionsView DEMO, fieldsView the external account type, and spinnerView
        // SURFCONEXT.
        if ((dirtyFlags & 0x3008L) != 0) {
            this.logoView.getRoot().setVisibility(azureVisibility);
        }
        // One-time setup on the initial pass. The listeners, spinner entries and spinner
        // visibility do not depend on the model, so later passes skip them.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.backgroundSlider.setOnClickListener(clickListener);
            LoginBackgroundSliderView.bindSliderFinishedRunnable(this.backgroundSlider, retryListener);
            // The entries come from Environment.getCodes(). The positions posted through the
            // environment LiveData and the index given to switchEnvironment both refer to this
            // list.
            AbsSpinnerBindingAdapter.setEntries(this.spinner, Environment.getCodes());
            // The spinner is shown only when the environment_type integer resource is 0. This is
            // read once, on the initial pass.
            this.spinner.setVisibility(getRoot().getResources().getInteger(R.integer.environment_type) == 0 ? View.VISIBLE : View.GONE);
            // Only the selected callback is set. The two null arguments leave no nothing-selected
            // handler and no attribute-change listener.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, itemSelectedListener, null, null);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            this.footerView.getRoot().setVisibility(ldapVisibility);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            this.optionsView.getRoot().setVisibility(demoVisibility);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            this.fieldsView.getRoot().setVisibility(externalVisibility);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            this.spinnerView.getRoot().setVisibility(surfVisibility);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // Position comes straight from the view model's environment value and must be a valid
            // index into Environment.getCodes().
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, environmentPosition);
        }
        // Included bindings run last, after this binding has pushed the model and margins into
        // them.
        executeBindingsOn(footerView);
        executeBindingsOn(logoView);
        executeBindingsOn(spinnerView);
        executeBindingsOn(optionsView);
        executeBindingsOn(fieldsView);
    }
    // callback impls
    @Override
    public final void onItemSelected2(int pId, android.widget.AdapterView sourceView, android.view.View param1, int index, long param3) {
        com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The model is copied to a local so the null check and the call see the same instance.
            // pId is not used, the spinner index goes straight to switchEnvironment, and nothing
            // happens while no model is set.
            viewModel.switchEnvironment(index);
        }
    }
    @Override
    public final void onClick2(int pId, android.view.View view) {
        com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Handles clickListener, which is attached to the background slider. The view and pId
            // are not used, and the call is skipped while no model is set.
            viewModel.dismissDialog();
        }
    }
    @Override
    public final void execute(int pId) {
        com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Handles retryListener, which the background slider receives as its finished
            // runnable. The call is skipped while no model is set.
            viewModel.onLoginTypeSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionsView
        flag 1 (0x2L): viewModel.isLoginTypeVisible(LoginType.LDAP)
        flag 2 (0x4L): viewModel.environment
        flag 3 (0x8L): viewModel.isLoginTypeVisible(LoginType.MSAL)
        flag 4 (0x10L): logoView
        flag 5 (0x20L): footerView
        flag 6 (0x40L): viewModel.isLoginTypeVisible(LoginType.DEMO)
        flag 7 (0x80L): viewModel.accountType
        flag 8 (0x100L): viewModel.getLoginType()
        flag 9 (0x200L): viewModel.isLoginTypeVisible(LoginType.SURFCONEXT)
        flag 10 (0x400L): fieldsView
        flag 11 (0x800L): spinnerView
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): initial binding
    flag mapping end*/
}
