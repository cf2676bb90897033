/*
 * Binds the SurfConext login screen to a LoginViewModel and observes only its isLoading LiveData.
 * While loading, the login button loses its label and is disabled and the progress bar shows. Taps
 * on the two buttons reach the model through onClick2. setViewModel and observed changes set bits
 * in mDirtyFlags under synchronized (this), and executeBindings consumes them. The constructor's
 * invalidateAll makes the first pass attach the listeners.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.studentapp.R;

/**
 * Binds activity_login_surf: the button that opens the SurfConext sign-in, and the switch to an
 * external account. Slot 0 is isLoading; flag 0x2 is a new view model (or the first pass).
 */
public class ActivityLoginSurfBinding extends ActivityLoginSurfBaseBinding implements IndexedClickListener.ClickHandler {

    /**
     * Index 1 logs in. Index 2, like any index other than 1, switches account type.
     */
    private final View.OnClickListener loginListener = new IndexedClickListener(this, 1);
    private final View.OnClickListener externalListener = new IndexedClickListener(this, 2);
    private long mDirtyFlags = -1L;

    public ActivityLoginSurfBinding(DataBindingComponent bindingComponent, View root) {
        // The four tagged views arrive with the root at index 0. The constructor takes the login
        // button from 1, the progress bar from 2 and the register button from 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActivityLoginSurfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[1], (Button) bindings[3], (ProgressBar) bindings[2], (RelativeLayout) bindings[0]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3 sets slot 0 (isLoading) and the view-model bit 0x2, so the next pass binds
            // everything.
            mDirtyFlags = 0x3L;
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
        // Only id 47 is accepted, as the view model. Other ids return false.
        if (47 == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The 0x2 bit makes the next pass reattach the listeners and reapply the tint and
            // visibility for the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot or a fieldId other than 0 is ignored.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final void onClick2(int index, View view) {
        LoginViewModel viewModel = mViewModel;
        // Taps before a model is set do nothing.
        if (viewModel != null && index == 1) {
            viewModel.onLoginClicked();
        } else if (viewModel != null) {
            viewModel.toggleAccountType();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the flags under the lock lets a change that arrives during this pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        updateLiveDataRegistration(0, viewModel != null ? viewModel.isLoading : null);
        // safeUnbox maps a null value to false, so with no model the button is labelled and
        // enabled.
        boolean loading = safeUnbox(viewModel != null ? viewModel.isLoading.getValue() : null);
        TextViewBindingAdapter.setText(btnLogin, loading ? null : btnLogin.getResources().getString(R.string.login_text_button));
        // There is no form to validate here, so the button is enabled exactly when nothing is
        // loading.
        btnLogin.setEnabled(!loading);
        pbBottomLeft.setVisibility(loading ? View.VISIBLE : View.GONE);
        if ((dirtyFlags & 0x2L) != 0) {
            btnLogin.setOnClickListener(loginListener);
            btnRegister.setOnClickListener(externalListener);
            if (viewModel != null) {
                btnLogin.setBackgroundTintList(Converters.convertColorToColorStateList(viewModel.getLoginButtonColor()));
            }
            // The register button is shown only when external login is available. With no model it
            // stays hidden.
            BindingAdapters.setVisible(btnRegister, viewModel != null && viewModel.isExternalLoginAvailable());
        }
    }
}
