/*
 * Binds the demo-login form. Text typed in each of the six fields goes to a matching view model
 * setter, each field's invalid flag shows or clears an error on it, and the loading flag swaps the
 * login button's label for a progress bar. Change notifications set dirty bits, and
 * executeBindings reads and clears them. Bit 0x80 marks a new view model or the first pass, and
 * only that bit re-attaches listeners and colors. The order of the inputs array ties the slot
 * numbers, text watcher indices and setter cases together.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedCheckedChangeListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedTextWatcher;
import com.velsazo.mijnstucommapp.views.EditTextBackEvent;
import com.velsazo.studentapp.R;

/**
 * Binds activity_login_demo: each field is handed to the view model's lead form as it is typed,
 * and each field the view model marks invalid shows an error. Slots: 0 isLoading, 1-6 the invalid
 * flags of first name, last name, institution, job title, phone and email; flag 0x80 is a new view
 * model (or the first pass).
 */
public class ActivityLoginDemoBinding extends LoginOptionsView implements IndexedClickListener.ClickHandler,
        IndexedTextWatcher.TextChangedHandler, IndexedCheckedChangeListener.CheckedChangeHandler {

    /**
     * Index 1 comes back as the first argument of onClick2, which ignores it.
     */
    private final View.OnClickListener loginListener = new IndexedClickListener(this, 1);
    /**
     * Order must match the invalid LiveData array and the cases in onTextChanged: position i uses
     * slot i + 1 and watcher index i + 1.
     */
    private final EditText[] inputs;
    private long mDirtyFlags = -1L;

    public ActivityLoginDemoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 11 views, indices 0 to 10, which the private constructor
        // casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private ActivityLoginDemoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 local field slots cover slot 0 (isLoading) and slots 1 to 6 (the invalid flags).
        super(bindingComponent, root, 7, (LinearLayout) bindings[0], (TextView) bindings[1], (EditTextBackEvent) bindings[2],
                (EditTextBackEvent) bindings[3], (EditTextBackEvent) bindings[4], (EditTextBackEvent) bindings[5],
                (EditTextBackEvent) bindings[6], (EditTextBackEvent) bindings[7], (CheckBox) bindings[8], (Button) bindings[9],
                (ProgressBar) bindings[10]);
        inputs = new EditText[] {firstNameInput, lastNameInput, institutionInput, jobTitleInput, phoneInput, emailInput};
        // Clears the tags mapBindings used to locate each view.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bits 0 to 7, every slot plus the view-model bit, so the next pass reapplies
            // errors, listeners and colors.
            mDirtyFlags = 0xffL;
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
        // 47 must match the id passed to notifyPropertyChanged in setViewModel. Any other id
        // returns false.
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
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot n sets bit 1 << n, so a change on the email invalid flag in slot 6 sets 0x40.
            // Only fieldId 0 counts.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void onClick2(int index, View view) {
        if (viewModel != null) {
            viewModel.onLoginClicked();
        }
    }

    @Override
    public final void onCheckedChanged2(int index, CompoundButton compoundButton, boolean checked) {
        if (viewModel != null) {
            viewModel.setOptIn(checked);
        }
    }

    @Override
    public final void onTextChanged(int index, Editable s) {
        LoginViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        // Indices 1 to 6 come from the text watchers created in executeBindings. Any other index
        // is ignored.
        switch (index) {
            case 1:
                viewModel.setFirstName(s);
                break;
            case 2:
                viewModel.setLastName(s);
                break;
            case 3:
                viewModel.setEducationalInstitution(s);
                break;
            case 4:
                viewModel.setJobTitle(s);
                break;
            case 5:
                viewModel.setPhone(s);
                break;
            case 6:
                viewModel.setEmailAddress(s);
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;
        // With no view model the array holds six nulls, so every field's error is cleared.
        LiveData<?>[] invalid = viewModel == null ? new LiveData<?>[6] : new LiveData<?>[] {viewModel.firstNameInvalid,
                viewModel.lastNameInvalid, viewModel.educationalInstitutionInvalid, viewModel.jobTitleInvalid,
                viewModel.phoneInvalid, viewModel.emailInvalid};
        // Registration runs on every pass, not only when dirty, so the observers always follow the
        // current view model's LiveData.
        updateLiveDataRegistration(0, viewModel != null ? viewModel.isLoading : null);
        for (int i = 0; i < 6; i++) {
            updateLiveDataRegistration(i + 1, invalid[i]);
            // 2L << i is the bit of slot i + 1. For i = 5 it is 0x40, the email flag.
            if ((dirtyFlags & (0x80L | 2L << i)) != 0) {
                // Only a value of Boolean.TRUE shows the error. False or null clears it.
                boolean error = invalid[i] != null && Boolean.TRUE.equals(invalid[i].getValue());
                inputs[i].setError(error ? inputs[i].getResources().getString(R.string.demo_field_invalid) : null);
            }
        }
        // A null value unboxes to false. The label, enabled state and progress bar are set on
        // every pass, with no mask check.
        boolean loading = safeUnbox(viewModel != null ? viewModel.isLoading.getValue() : null);
        TextViewBindingAdapter.setText(loginButton, loading ? null : loginButton.getResources().getString(R.string.login_text_button));
        loginButton.setEnabled(!loading);
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Runs on the first pass and on each new view model. A new checked-change listener and six
        // new text watchers are created each time.
        if ((dirtyFlags & 0x80L) != 0) {
            loginButton.setOnClickListener(loginListener);
            optInCheckBox.setOnCheckedChangeListener(new IndexedCheckedChangeListener(this, 1));
            for (int i = 0; i < 6; i++) {
                TextViewBindingAdapter.setTextWatcher(inputs[i], null, null, new IndexedTextWatcher(this, i + 1), null);
            }
            // With a null view model the title and button keep their previous colors.
            if (viewModel != null) {
                titleView.setTextColor(viewModel.getDemoLoginCardTitleColor());
                loginButton.setBackgroundTintList(Converters.convertColorToColorStateList(viewModel.getLoginButtonColor()));
            }
        }
    }
}
