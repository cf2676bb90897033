/*
 * Binds the single-choice wizard step layout to a Step and to a view model whose three LiveData
 * values (answers, empty state, online) drive the list, the empty text and the offline retry
 * button. Setters and LiveData callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose mask matches. The category colour, icon and progress structure are set only when a view
 * model is present, while the step's question and progress fall back to null or zero.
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

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.single_choice.TalentWizardStepSingleChoiceFragment;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.single_choice.TalentWizardStepSingleChoiceViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.mijnstucommapp.views.SectionedProgressIndicator;

import java.util.List;

/**
 * Binds talent_wizard_step_fragment_single_choice: the step's progress, category icon and question,
 * the search field of a searchable step, the answers (filtered by the view model) or an empty text,
 * and offline a button that closes the wizard. The background takes the step's category colour.
 * Dirty bits: 0x1 answers, 0x2 empty state, 0x4 online, 0x8 step, 0x10 view model, 0x20 full rebind.
 */
public class TalentWizardStepFragmentSingleChoiceBinding extends TalentWizardStepSingleChoiceBinding {
    private final ImageView backView;
    private final SectionedProgressIndicator progressIndicator;
    private final ImageView categoryIcon;
    private final LinearLayout searchContainer;
    private final TextView emptyText;
    /**
     * Three LiveData slots, indexed like local fields 0 to 2, so a change in slot i sets dirty bit
     * 1 << i (answers 0x1, empty state 0x2, online 0x4).
     */
    private final LiveData<?>[] sources = new LiveData<?>[3];
    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x20 before
     * the first bind.
     */
    private long mDirtyFlags = -1L;

    public TalentWizardStepFragmentSingleChoiceBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen tagged views are located in the layout, and the casts below rely on their array
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }

    private TalentWizardStepFragmentSingleChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields reserve the observer slots that updateLiveDataRegistration uses for
        // the three LiveData sources.
        super(bindingComponent, root, 3
            , (Button) bindings[10]
            , (CardView) bindings[3]
            , (EditText) bindings[7]
            , (NestedScrollViewWithTransparentHeader) bindings[12]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[5]
            );
        this.backView = (ImageView) bindings[1];
        this.progressIndicator = (SectionedProgressIndicator) bindings[2];
        this.categoryIcon = (ImageView) bindings[4];
        this.searchContainer = (LinearLayout) bindings[6];
        this.emptyText = (TextView) bindings[9];
        // Tags used only to find the views are cleared once the views are mapped.
        for (int i = 0; i < 13; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x20 matches every mask in executeBindings, so any pending bits
            // are redundant.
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
        // 39 is the step id and 47 the view model id. Any other id returns false, so the caller
        // knows the variable was not bound here.
        if (39 == variableId) {
            setStep((Step) variable);
        } else if (47 == variableId) {
            mViewModel = (TalentWizardStepSingleChoiceViewModel) variable;
            // The getters build a new LiveData on every call, so each is read once per view model.
            sources[0] = mViewModel != null ? mViewModel.getAnswersLiveData() : null;
            sources[1] = mViewModel != null ? mViewModel.getEmptyStateLiveData() : null;
            sources[2] = mViewModel != null ? mViewModel.isOnline : null;
            // Bit 0x10 makes the next pass re-register observers on the new sources and rebuild
            // the listeners and category visuals.
            rebind(0x10L, 47);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setStep(Step step) {
        mStep = step;
        rebind(0x8L, 39);
    }

    private void rebind(long flag, int variableId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 counts as a change. For example, the online LiveData firing in local
        // field 2 sets 1 << 2 = 0x4, so only the card and the retry button refresh.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private Object value(int slot) {
        // An absent source yields null, which safeUnbox turns into false and setAnswers receives
        // unchanged.
        return sources[slot] != null ? sources[slot].getValue() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so bits set while the views update are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TalentWizardStepSingleChoiceViewModel viewModel = mViewModel;
        Step step = mStep;
        // Runs on a new view model or a full rebind. Passing a null source unregisters the old
        // observer in that slot.
        if ((dirtyFlags & 0x30L) != 0) {
            for (int i = 0; i < sources.length; i++) {
                updateLiveDataRegistration(i, sources[i]);
            }
            // The listeners read mViewModel at click time rather than the local copy, so they
            // follow later view model changes and do nothing while it is null.
            backView.setOnClickListener(view -> {
                if (mViewModel != null) mViewModel.goBack();
            });
            submitButton.setOnClickListener(view -> {
                if (mViewModel != null) mViewModel.onRetry();
            });
            TextViewBindingAdapter.setTextWatcher(answerInput, null, null, text -> {
                if (mViewModel != null) mViewModel.filterAnswers(text);
            }, null);
        }
        // Without a view model, nothing here is set, even on a full rebind.
        if ((dirtyFlags & 0x38L) != 0 && viewModel != null) {
            // The view model reads the step's category colour and icon from the step it was given.
            getRoot().setBackgroundColor(viewModel.isDarkMode() ? Color.BLACK : viewModel.getCategoryColor());
            BindingAdapters.setImageRes(categoryIcon, viewModel.getCategoryIcon());
            progressIndicator.setFillStructure(viewModel.getStepStructure());
        }
        if ((dirtyFlags & 0x28L) != 0) {
            title.setText(step != null ? step.getQuestion() : null);
            // A null step hides the search field, clears the question and sets progress to 0.
            BindingAdapters.setVisible(searchContainer, step != null && step.isSearchable());
            progressIndicator.setProgress(step != null ? step.getCurrentStepId() : 0);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            //noinspection unchecked
            TalentWizardStepSingleChoiceFragment.setAnswers(choicesList, (List<Answer>) value(0));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setVisible(emptyText, safeUnbox((Boolean) value(1)));
        }
        // When offline, or before any online value arrives, the card is hidden and the submit
        // button that calls onRetry is shown.
        if ((dirtyFlags & 0x34L) != 0) {
            boolean online = safeUnbox((Boolean) value(2));
            BindingAdapters.setVisible(card, online);
            BindingAdapters.setVisible(submitButton, !online);
        }
    }
}
