/*
 * Declares the submit button, card, answer input, bottom layout, choices list and title of a
 * single-choice wizard step, and holds the step and its view model for a concrete binding to bind.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.single_choice.TalentWizardStepSingleChoiceViewModel;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class TalentWizardStepSingleChoiceBinding extends ViewDataBinding {
    public final Button submitButton;

    public final CardView card;

    public final EditText answerInput;

    public final RelativeLayout bottomLayout;

    public final RecyclerView choicesList;

    public final TextView title;

    protected Step mStep;

    protected TalentWizardStepSingleChoiceViewModel mViewModel;

    protected TalentWizardStepSingleChoiceBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button submitButton, CardView card, EditText answerInput,
        NestedScrollViewWithTransparentHeader layout, RelativeLayout topLayout,
        RelativeLayout bottomLayout, RecyclerView choicesList, TextView title) {
        // Of the views passed in, only the six stored below become fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.card = card;
        this.answerInput = answerInput;
        this.bottomLayout = bottomLayout;
        this.choicesList = choicesList;
        this.title = title;
    }

    /**
     * Implementations take the Step whose content these views should show.
     */
    public abstract void setStep(Step Step);
}
