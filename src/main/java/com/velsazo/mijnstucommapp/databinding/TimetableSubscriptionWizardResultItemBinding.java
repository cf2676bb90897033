/*
 * Shows one search result in the subscription wizard. setResult and setViewModel store their value
 * and invalidate everything; executeBindings then writes the result's name into title and asks the
 * view model for the icon resource. The click listener is set once on the root and reads the
 * current fields at tap time.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;

/**
 * Binds timetable_subscription_wizard_result_item: the timetable's name, a plus (or a chevron when
 * it has options) and a tap that selects it.
 */
public class TimetableSubscriptionWizardResultItemBinding extends SearchResultBinding {

    public TimetableSubscriptionWizardResultItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TimetableSubscriptionWizardResultItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2]);
        for (int i = 0; i < 3; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Attached in the constructor, so a tap before both the view model and the result are set
        // does nothing.
        root.setOnClickListener(v -> {
            if (mViewModel != null && mResult != null) {
                mViewModel.selectResult(mResult);
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setResult(SearchResult result) {
        this.mResult = result;
        invalidateAll();
    }

    @Override
    public void setViewModel(TimetableSubscriptionWizardViewModel viewModel) {
        this.mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // There is a single dirty bit, so any change redraws both the title and the icon.
            mDirtyFlags = 1;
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
        if (18 == variableId) {
            setResult((SearchResult) variable);
        } else if (47 == variableId) {
            setViewModel((TimetableSubscriptionWizardViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is observed (local field count 0), so there is never anything to mark.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        this.title.setText(mResult != null ? mResult.getName() : null);
        // Without a view model the icon keeps its previous image, while the title is still cleared
        // to null when there is no result.
        if (mViewModel != null) {
            this.icon.setImageResource(mViewModel.getResultIcon(mResult));
        }
    }

    private long mDirtyFlags = 1;
}
