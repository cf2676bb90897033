/*
 * Declares one multiple-choice step of the talent wizard, with a Step and a view model for a
 * subclass to bind. The layout has two buttons, a filter field, a bottom bar, header and content
 * layouts, an answers list and two step counter labels. Most views are exposed under more than one
 * name that refers to the same object, so code written against either naming reaches the same
 * view.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.multiple_choice.TalentWizardStepMultipleChoiceViewModel;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class TalentWizardMultipleChoiceBinding extends ViewDataBinding {

    protected Step item;
    protected TalentWizardStepMultipleChoiceViewModel viewModel;

    protected TalentWizardMultipleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button selectAllButton
        , Button submitButton
        , EditText answerFilterField
        , LinearLayout bottomBar
        , NestedScrollViewWithTransparentHeader scrollView
        , RelativeLayout headerLayout
        , RelativeLayout contentLayout
        , RecyclerView answersList
        , TextView stepPositionView
        , TextView stepCountView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectAllButton = selectAllButton;
        // retryButton is the same Button as selectAllButton, and nextButton is the same as
        // submitButton.
        this.retryButton = selectAllButton;
        this.submitButton = submitButton;
        this.nextButton = submitButton;
        this.answerFilterField = answerFilterField;
        // answerFilterField has two extra names, searchInput and searchEditText; all three refer
        // to one EditText.
        this.searchInput = answerFilterField;
        this.searchEditText = answerFilterField;
        this.bottomBar = bottomBar;
        // searchContainer aliases bottomBar, and rootLayout aliases contentLayout.
        this.searchContainer = bottomBar;
        this.contentLayout = contentLayout;
        this.rootLayout = contentLayout;
        this.answersList = answersList;
        this.answersRecyclerView = answersList;
        this.stepPositionView = stepPositionView;
        // selectAllText aliases stepPositionView and searchPlaceholderText aliases stepCountView,
        // so setting text through one name changes what the other shows.
        this.selectAllText = stepPositionView;
        this.stepCountView = stepCountView;
        this.searchPlaceholderText = stepCountView;
    }

    /**
     * The subclass implements how a Step is applied to the views.
     */
    public abstract void setStep(Step Step);

    public final Button selectAllButton;
    public final Button retryButton;
    public final Button submitButton;
    public final Button nextButton;
    public final EditText answerFilterField;
    public final EditText searchInput;
    public final EditText searchEditText;
    public final LinearLayout bottomBar;
    public final LinearLayout searchContainer;
    public final RelativeLayout contentLayout;
    public final RelativeLayout rootLayout;
    public final RecyclerView answersList;
    public final RecyclerView answersRecyclerView;
    public final TextView stepPositionView;
    public final TextView selectAllText;
    public final TextView stepCountView;
    public final TextView searchPlaceholderText;
}
