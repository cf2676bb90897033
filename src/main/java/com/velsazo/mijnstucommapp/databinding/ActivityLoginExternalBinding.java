/*
 * Keeps the external login form and a LoginViewModel in step. executeBindings pushes the model's
 * LiveData into the fields, the login button and the progress bar, and the indexed click and text
 * callbacks route user input back to the model. mDirtyFlags, guarded by synchronized (this), is
 * the shared state: observed changes and setViewModel set bits, hasPendingBindings reports them,
 * and executeBindings takes and clears them together. The constructor ends with invalidateAll, so
 * the first pass attaches the listeners even before a model is set.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedTextWatcher;
import com.velsazo.mijnstucommapp.views.EditTextBackEvent;
import com.velsazo.studentapp.R;

/**
 * Binds activity_login_external, the panel of an external user (a parent): user name and login
 * code go both ways to the view model; the back button switches to the student login. Slots:
 * 0 isLoading, 1 username, 2 password, 3 formValid; flag 0x10 is a new view model (or the first pass).
 */
public class ActivityLoginExternalBinding extends ActivityLoginExternalBaseBinding implements IndexedClickListener.ClickHandler, IndexedTextWatcher.TextChangedHandler {

    /**
     * The index passed with each listener selects the branch in onClick2: 1 logs in, 2 opens help,
     * 3 switches account type.
     */
    private final View.OnClickListener loginListener = new IndexedClickListener(this, 1);
    private final View.OnClickListener helpListener = new IndexedClickListener(this, 2);
    private final View.OnClickListener studentListener = new IndexedClickListener(this, 3);
    /** getFormValid() builds a new LiveData on each call, so it is read once per view model. */
    private LiveData<Boolean> formValid;
    private long mDirtyFlags = -1L;

    public ActivityLoginExternalBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 11 tagged views of the layout into an array with the root at
        // index 0, and the private constructor casts each entry to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private ActivityLoginExternalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (Button) bindings[1], (Button) bindings[2], (ImageButton) bindings[3],
                (EditTextBackEvent) bindings[4], (EditTextBackEvent) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7],
                (LinearLayout) bindings[8], (ProgressBar) bindings[9], (CardView) bindings[10], (RelativeLayout) bindings[0]);
        // Clears the tags mapBindings used to find the views. Every slot must hold a view for the
        // cast to succeed.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1f sets the four slot bits and the view-model bit, so the next pass rebinds
            // everything and reattaches the listeners.
            mDirtyFlags = 0x1fL;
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
        // Only id 47 is taken, as the view model. Any other id returns false, telling the caller
        // that this binding has no such variable.
        if (47 == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The 0x10 bit makes the next pass fetch formValid again and reattach the listeners
            // for the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 marks a slot dirty. For slot 2 the bit set is 1 << 2 = 0x4, and returning
        // true lets the base class schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void onClick2(int index, View view) {
        LoginViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        switch (index) {
            case 1:
                viewModel.onLoginClicked();
                break;
            case 2:
                viewModel.openLoginHelp();
                break;
            case 3:
                viewModel.toggleAccountType();
                break;
        }
    }

    @Override
    public final void onTextChanged(int index, Editable s) {
        LoginViewModel viewModel = this.viewModel;
        // Index 1 writes the user name, and any other index writes the password. Watcher callbacks
        // run on the main thread, where setValue must be called.
        if (viewModel != null) {
            (index == 1 ? viewModel.username : viewModel.password).setValue(s.toString());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Because the flags are taken and cleared under the lock, a change that arrives during
            // this pass sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x10L) != 0) {
            formValid = viewModel != null ? viewModel.getFormValid() : null;
        }
        // Slots 0 to 3 match the bits that onFieldChange sets. Passing null after the model is
        // cleared drops the observer held for the old model.
        updateLiveDataRegistration(0, viewModel != null ? viewModel.isLoading : null);
        updateLiveDataRegistration(1, viewModel != null ? viewModel.username : null);
        updateLiveDataRegistration(2, viewModel != null ? viewModel.password : null);
        updateLiveDataRegistration(3, formValid);
        // safeUnbox turns null into false, so with no model or no value yet the form counts as
        // neither loading nor valid.
        boolean loading = safeUnbox(viewModel != null ? viewModel.isLoading.getValue() : null);
        boolean valid = safeUnbox(formValid != null ? formValid.getValue() : null);
        // TextViewBindingAdapter.setText leaves a field alone when its text already matches.
        // Echoing typed text back therefore neither resets the field nor loops through the
        // watcher.
        TextViewBindingAdapter.setText(usernameField, viewModel != null ? viewModel.username.getValue() : null);
        TextViewBindingAdapter.setText(passwordField, viewModel != null ? viewModel.password.getValue() : null);
        TextViewBindingAdapter.setText(loginButton, loading ? null : loginButton.getResources().getString(R.string.login_text_button));
        // For example, valid true and loading true give a disabled button, while valid true and
        // loading false enable it.
        loginButton.setEnabled(valid && !loading);
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // The listeners, watchers, tint and help visibility change only on a new-model pass, never
        // on a plain field change.
        if ((dirtyFlags & 0x10L) != 0) {
            loginButton.setOnClickListener(loginListener);
            forgotPasswordButton.setOnClickListener(helpListener);
            togglePasswordButton.setOnClickListener(studentListener);
            // setTextWatcher replaces the watcher added on the previous such pass, so each field
            // keeps only one.
            TextViewBindingAdapter.setTextWatcher(usernameField, null, null, new IndexedTextWatcher(this, 1), null);
            TextViewBindingAdapter.setTextWatcher(passwordField, null, null, new IndexedTextWatcher(this, 2), null);
            if (viewModel != null) {
                loginButton.setBackgroundTintList(Converters.convertColorToColorStateList(viewModel.getLoginButtonColor()));
            }
            BindingAdapters.setVisible(forgotPasswordButton, viewModel != null && viewModel.hasLoginHelpUrl());
        }
    }
}
