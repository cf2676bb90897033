/*
 * Holds the chevron and title views plus the survey and view model a survey list row binds. The
 * constructor stores the two views and leaves both variables unset.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.survey.overview.SurveyOverviewViewModel;
import com.velsazo.mijnstucommapp.models.survey.Survey;

/**
 * Base for fragment_survey_overview_list_item: a survey's title and end date, with a chevron.
 */
public abstract class SurveyCardBinding extends ViewDataBinding {
    public final ImageView chevron;
    public final TextView titleView;
    /**
     * Nothing in this class assigns mSurvey or mViewModel; they are protected for a subclass to
     * fill.
     */
    protected Survey mSurvey;
    protected SurveyOverviewViewModel mViewModel;

    protected SurveyCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView chevron
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chevron = chevron;
        this.titleView = titleView;
    }
}
