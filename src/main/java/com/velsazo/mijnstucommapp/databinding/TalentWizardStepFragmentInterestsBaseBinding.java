/*
 * Wraps the interests step layout of a talent wizard for data binding. It exposes a next button, a
 * search field, containers, a header, a footer and two lists, one for interests and one for
 * selected items. It holds a TalentWizardStepInterestsViewModel and the current Step. Subclasses
 * implement setStep to store the step.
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

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests.TalentWizardStepInterestsViewModel;
import com.velsazo.mijnstucommapp.models.talent.Step;

public abstract class TalentWizardStepFragmentInterestsBaseBinding extends ViewDataBinding {
    public final Button nextButton;
    public final EditText searchField;
    public final LinearLayout container;
    public final RelativeLayout headerLayout;
    public final RecyclerView interestList;
    public final RecyclerView selectedList;
    public final LinearLayout footerLayout;
    public final TextView titleView;
    protected TalentWizardStepInterestsViewModel viewModel;
    /**
     * This class never assigns it; setStep is the only setter declared here.
     */
    protected Step step;

    protected TalentWizardStepFragmentInterestsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button nextButton
        , EditText searchField
        , LinearLayout container
        , RelativeLayout spacerLayout
        , RelativeLayout headerLayout
        , RecyclerView interestList
        , RecyclerView selectedList
        , LinearLayout footerLayout
        , TextView titleView
    ) {
        // Nine views are passed in but spacerLayout is not stored, so only the other eight can be
        // reached as fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.searchField = searchField;
        this.container = container;
        this.headerLayout = headerLayout;
        this.interestList = interestList;
        this.selectedList = selectedList;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
    }
    /**
     * Abstract, so a concrete binding decides how the step is stored and when views refresh.
     */
    public abstract void setStep(Step step);

}
