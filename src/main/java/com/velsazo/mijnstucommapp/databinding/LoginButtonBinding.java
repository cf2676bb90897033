/*
 * Binds the login layout's login button, register button, progress bar and root to a
 * LoginViewModel using Android data binding. Setting the view model, or a change of its isLoading
 * LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views whose inputs changed. Clicks reach the view
 * model through two IndexedClickListener callbacks whose ids arrive in onClick2. The constructor
 * calls invalidateAll only after the callbacks exist, so the first pass can attach them as
 * listeners.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.studentapp.R;

public class LoginButtonBinding extends LoginBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit layout: 0x1 means the isLoading LiveData changed, 0x2 a new view model, 0x4 a full
     * rebind. The initial -1 is replaced by 0x4 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public LoginButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a four-slot array with its views, which the private
        // constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LoginButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single LiveData slot 0 that
        // executeBindings registers for isLoading.
        super(bindingComponent, root, 1
                , (Button) bindings[1]
                , (Button) bindings[3]
                , (ProgressBar) bindings[2]
                , (RelativeLayout) bindings[0]
        );
        // Clearing the tags removes the data binding markers from the views once they have been
        // mapped.
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // These indexes are the sourceId values onClick2 receives: 1 (login button) triggers login
        // and 2 (register button) toggles the account type.
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending partial bits collapse into a full rebind;
            // 0x4 falls inside every mask, so this rebind also re-attaches the click listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 47 is handled, the same id setViewModel passes to notifyPropertyChanged; any
        // other id leaves variableSet false.
        if (47 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property observers are told first; the views themselves only change on the next
        // executeBindings pass, not during this call.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the isLoading LiveData registered in executeBindings; no other slot is
                // registered, so any other id reports no change.
                return onChangeLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> Loading, int fieldId) {
        // fieldId 0 means the LiveData value itself changed, and returning true tells the base
        // class a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                LoginViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.onLoginClicked();
                }
                break;
            }
            case 2: {
                LoginViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleAccountType();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means changes that arrive during this pass
            // set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LoginViewModel viewModel = this.viewModel;
        String loginButtonText = null;
        boolean loginButtonEnabled = false;
        boolean viewModelRegistrationAvailable;
        int buttonColor;
        int progressBarVisibility;

        if ((dirtyFlags & 0x7L) != 0L) {
            // Registration availability and button color are re-read only for a new view model or
            // a full rebind (0x6). On a loading-only change (0x1) they keep defaults that are
            // never applied, because their views are only updated under 0x6 below.
            if ((dirtyFlags & 0x6L) != 0L && viewModel != null) {
                viewModelRegistrationAvailable = viewModel.isExternalLoginAvailable();
                buttonColor = viewModel.getLoginButtonColor();
            } else {
                viewModelRegistrationAvailable = false;
                buttonColor = 0;
            }
            LiveData viewModelLoading;
            if (viewModel != null) {
                viewModelLoading = viewModel.isLoading;
            } else {
                viewModelLoading = null;
            }
            // Re-registering slot 0 on each pass moves the observer to the current view model's
            // isLoading, or drops it when the view model is null.
            updateLiveDataRegistration(0, viewModelLoading);
            // A null LiveData or a null value unboxes to false, so the button then shows as not
            // loading.
            boolean loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0L) {
                if (loading) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // The button shows no text while loading; the progress bar takes its place.
            if (!loading) {
                loginButtonText = loginButton.getResources().getString(R.string.login_text_button);
            }
            // Example: loading true gives null text, a VISIBLE progress bar and a disabled button;
            // loading false gives the login string, GONE and enabled.
            progressBarVisibility = loading ? View.VISIBLE : View.GONE;
            loginButtonEnabled = ViewDataBinding.safeUnbox(!loading);
        } else {
            progressBarVisibility = 0;
            viewModelRegistrationAvailable = false;
            buttonColor = 0;
        }
        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // guarantees at least once.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.loginButton.setOnClickListener(mCallback1);
            this.registerButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            // setBackgroundTintList exists only from API 21, so older devices keep the layout's
            // own background.
            if (getBuildSdkInt() >= 21) {
                this.loginButton.setBackgroundTintList(Converters.convertColorToColorStateList(buttonColor));
            }
            BindingAdapters.setVisible(this.registerButton, viewModelRegistrationAvailable);
        }
        // Text, enabled state and progress visibility all depend on loading, so they are applied
        // for any of the three input bits.
        if ((dirtyFlags & 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.loginButton, loginButtonText);
            this.loginButton.setEnabled(loginButtonEnabled);
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
}
