/*
 * Wires the interests step screen to a step and a view model. setVariable stores either one. For
 * the view model it also captures three LiveData sources in the sources array, and each slot index
 * is that source's local field id. onFieldChange turns source updates into dirty bits.
 * executeBindings snapshots and clears those bits, re-registers observers and listeners after a
 * view model change, and refreshes only the views whose mask intersects the snapshot.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests.TalentWizardStepInterestsFragment;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests.TalentWizardStepInterestsViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.views.SectionedProgressIndicator;

import java.util.List;

/**
 * Binds talent_wizard_step_fragment_interests: the step's progress, category icon and question, the
 * chosen interests, the search field and the interests still to choose (or an empty text), and the
 * next button, enabled once one is chosen. The background takes the step's category colour.
 * Dirty bits: 0x1 interests to choose, 0x2 chosen ones, 0x4 none to choose, 0x8 step, 0x10 view
 * model, 0x20 full rebind.
 */
public class TalentWizardStepFragmentInterestsBinding extends TalentWizardStepFragmentInterestsBaseBinding {
    private final ImageView backView;
    private final SectionedProgressIndicator progressIndicator;
    private final ImageView categoryIcon;
    private final TextView emptyText;
    /**
     * Slot i sets bit 1L << i in onFieldChange, giving 0x1, 0x2 and 0x4.
     */
    private final LiveData<?>[] sources = new LiveData<?>[3];
    private long mDirtyFlags = -1L;

    public TalentWizardStepFragmentInterestsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }

    private TalentWizardStepFragmentInterestsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per source slot; the view arguments follow the base
        // constructor's order.
        super(bindingComponent, root, 3
            , (Button) bindings[12]
            , (EditText) bindings[8]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[7]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[6]
            );
        this.backView = (ImageView) bindings[3];
        this.progressIndicator = (SectionedProgressIndicator) bindings[4];
        this.categoryIcon = (ImageView) bindings[5];
        this.emptyText = (TextView) bindings[10];
        for (int i = 0; i < 13; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 is enough, as it is part of every mask in executeBindings.
            mDirtyFlags = 0x20L;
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
        if (39 == variableId) {
            setStep((Step) variable);
        } else if (47 == variableId) {
            viewModel = (TalentWizardStepInterestsViewModel) variable;
            // The getters build a new LiveData on every call, so each is read once per view model.
            sources[0] = viewModel != null ? viewModel.getFilteredAnswers() : null;
            sources[1] = viewModel != null ? viewModel.getSelectedAnswers() : null;
            sources[2] = viewModel != null ? viewModel.hasNoAvailableAnswers() : null;
            // With a null view model the three slots are cleared. The next pass then drops their
            // observers, the lists receive null, the next button is disabled and the empty text is
            // hidden.
            rebind(0x10L, 47);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setStep(Step step) {
        this.step = step;
        // setStep is public on the base class and can be called directly, so it raises 0x8 itself
        // instead of relying on setVariable.
        rebind(0x8L, 39);
    }

    private void rebind(long flag, int variableId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        // Notifies listeners of the variable id, then schedules executeBindings; bits raised by
        // several calls before that pass are merged.
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private Object value(int slot) {
        return sources[slot] != null ? sources[slot].getValue() : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TalentWizardStepInterestsViewModel viewModel = this.viewModel;
        Step step = this.step;
        // 0x30 covers a view model change or a full rebind. The listeners read this.viewModel when
        // fired, not the local copy, so they act on whatever view model is set at click time.
        if ((dirtyFlags & 0x30L) != 0) {
            for (int i = 0; i < sources.length; i++) {
                updateLiveDataRegistration(i, sources[i]);
            }
            backView.setOnClickListener(view -> {
                if (this.viewModel != null) this.viewModel.goBack();
            });
            nextButton.setOnClickListener(view -> {
                if (this.viewModel != null) this.viewModel.saveAnswer();
            });
            // The lambda is passed as the after-text-changed hook, so the view model filters after
            // each edit.
            TextViewBindingAdapter.setTextWatcher(searchField, null, null, text -> {
                if (this.viewModel != null) this.viewModel.filterAnswers(text);
            }, null);
        }
        // Skipped without a view model, which leaves the background, icon and progress structure
        // as they were last set.
        if ((dirtyFlags & 0x38L) != 0 && viewModel != null) {
            // The view model reads the step's category colour and icon from the step it was given.
            getRoot().setBackgroundColor(viewModel.isDarkMode() ? Color.BLACK : viewModel.getCategoryColor());
            BindingAdapters.setImageRes(categoryIcon, viewModel.getCategoryIcon());
            progressIndicator.setFillStructure(viewModel.getStepStructureJson());
        }
        if ((dirtyFlags & 0x28L) != 0) {
            titleView.setText(step != null ? step.getQuestion() : null);
            // A null step clears the question and sets progress 0.
            progressIndicator.setProgress(step != null ? step.getCurrentStepId() : 0);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // 0x31 covers the interests to choose, a view model change or a full rebind.
            TalentWizardStepInterestsFragment.setListAnswers(interestList, (List<Answer>) value(0));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            List<Answer> chosen = (List<Answer>) value(1);
            TalentWizardStepInterestsFragment.setInterestAnswers(selectedList, chosen);
            // Example: one chosen interest enables next; a null or empty list disables it.
            nextButton.setEnabled(chosen != null && !chosen.isEmpty());
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // A missing source or a null value hides the empty text.
            BindingAdapters.setVisible(emptyText, safeUnbox((Boolean) value(2)));
        }
    }
}
