/*
 * Binds the survey screen to a SurveyViewModel. Ten LiveData objects are fetched once per model
 * into values, and each is registered under the slot of the same index. Every pass redraws all
 * views from those ten values. The buttons and rating bar are wired once in the constructor, and
 * their callbacks read the current model at event time. mDirtyFlags, guarded by synchronized
 * (this), holds one bit per slot plus 0x400 for a new model. Registered changes and setViewModel
 * set bits, and executeBindings clears them.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.survey.questions.SurveyViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRatingChangeListener;
import com.velsazo.studentapp.R;

/**
 * Binds activity_survey: the question number and text, the stars of the current answer, previous
 * and next (send on the last question, enabled once rated), and the result panel that replaces the
 * question with thanks, a failed send (its button sends again) or no internet (its button closes).
 * Slots 0-9 are the view model's LiveData in the order read below; flag 0x400 is a new view model.
 */
public class ActivitySurveyBinding extends SurveyQuestionBinding implements IndexedClickListener.ClickHandler, IndexedRatingChangeListener.RatingChangeHandler {

    /** Each getter builds a new LiveData on each call, so they are read once per view model. */
    private LiveData<?>[] values = new LiveData<?>[10];
    /**
     * The question and result panels swap visibility, and resultButton's label changes with the
     * view state.
     */
    private final View questionPanel;
    private final View resultPanel;
    private final CardView resultButton;
    private final TextView resultButtonText;
    private long mDirtyFlags = -1L;

    public ActivitySurveyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }

    private ActivitySurveyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local fields match the ten slots. The constructor passes bindings 6 and 11 to the
        // parent as well as keeping them here.
        super(bindingComponent, root, 10, (Button) bindings[4], (Button) bindings[5], (CardView) bindings[11], (ImageView) bindings[8],
                (TextView) bindings[2], (TextView) bindings[1], (RatingBar) bindings[3], (View) bindings[6], (TextView) bindings[9], (TextView) bindings[10]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        questionPanel = (View) bindings[6];
        resultPanel = (View) bindings[7];
        resultButton = (CardView) bindings[11];
        resultButtonText = (TextView) bindings[12];
        // Attached once, not per model, because the handlers read this.viewModel when the event
        // arrives.
        previousButton.setOnClickListener(new IndexedClickListener(this, 1));
        nextButton.setOnClickListener(new IndexedClickListener(this, 2));
        resultButton.setOnClickListener(new IndexedClickListener(this, 3));
        ratingBar.setOnRatingBarChangeListener(new IndexedRatingChangeListener(this, 4));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x7ff sets bits 0 to 9 for the slots and bit 10 (0x400) for the model, so the next
            // pass refetches and re-registers everything.
            mDirtyFlags = 0x7ffL;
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
        if (47 == variableId) {
            setViewModel((SurveyViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(SurveyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x400 makes the next pass fetch fresh LiveData from this model and register
            // them.
            mDirtyFlags |= 0x400L;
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
            // For slot 8 (isResultVisible) this sets 1 << 8 = 0x100. The pass redraws every view
            // regardless of which bit is set.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        SurveyViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        if (sourceId == 1) {
            viewModel.previousQuestion();
        } else if (sourceId == 2) {
            viewModel.onSurveyButtonPressed();
        } else if (value(0) == SurveyViewModel.ViewState.NO_SUCCESS) {
            viewModel.onSurveyButtonPressed();
        } else {
            viewModel.closeSurvey();
        }
    }

    @Override
    public final void onRatingChanged2(int sourceId, RatingBar bar, float rating, boolean fromUser) {
        // Only the user's stars are answers; the stars shown for another question are not.
        if (fromUser && viewModel != null) {
            viewModel.onRatingChanged(rating);
        }
    }

    /**
     * Returns null for an empty slot, so casts give null and safeUnbox gives false while there is
     * no model.
     */
    private Object value(int slot) {
        return values[slot] != null ? values[slot].getValue() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SurveyViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x400L) != 0) {
            // With no model the array holds ten nulls, and registering them drops the observers
            // kept for the old model.
            values = viewModel == null ? new LiveData<?>[10] : new LiveData<?>[]{viewModel.getViewState(), viewModel.isProgressHidden(),
                    viewModel.isRatingGiven(), viewModel.getResultTitle(), viewModel.getResultDescription(), viewModel.getQuestionNumberText(),
                    viewModel.isLastQuestion(), viewModel.getQuestionText(), viewModel.isResultVisible(), viewModel.getCurrentRating()};
            for (int slot = 0; slot < values.length; slot++) {
                updateLiveDataRegistration(slot, values[slot]);
            }
        }
        // When resultVisible is true, the question panel is hidden and the result panel shown.
        // With no value both flip the other way.
        boolean resultVisible = safeUnbox((Boolean) value(8));
        Integer rating = (Integer) value(9);
        titleView.setText((String) value(5));
        questionView.setText((String) value(7));
        // A null rating shows zero stars. Setting it here reports fromUser false, so it is not
        // taken as an answer.
        RatingBarBindingAdapter.setRating(ratingBar, rating != null ? rating : 0);
        // INVISIBLE keeps the button's space, so the layout does not shift when isProgressHidden
        // turns true.
        previousButton.setVisibility(safeUnbox((Boolean) value(1)) ? View.INVISIBLE : View.VISIBLE);
        nextButton.setEnabled(safeUnbox((Boolean) value(2)));
        // On the last question the next button reads send instead of next, and it is enabled only
        // once a rating is given.
        nextButton.setText(safeUnbox((Boolean) value(6)) ? R.string.feedback_send : R.string.feedback_next);
        BindingAdapters.setVisible(questionPanel, !resultVisible);
        BindingAdapters.setVisible(resultPanel, resultVisible);
        labelView.setText((String) value(3));
        descriptionView.setText((String) value(4));
        // The result button reads try again only for NO_SUCCESS and reads close for every other
        // state, including a missing one.
        resultButtonText.setText(value(0) == SurveyViewModel.ViewState.NO_SUCCESS ? R.string.dialog_feedback_try_again : R.string.dialog_close);
    }
}
