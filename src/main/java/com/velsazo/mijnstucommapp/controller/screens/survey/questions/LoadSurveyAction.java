package com.velsazo.mijnstucommapp.controller.screens.survey.questions;

import g.b.u0.f_2;
import g.b.u0.g_2;

/**
 * Loads the survey whose id it receives. The value must be a String, or the cast throws.
 */
public final class LoadSurveyAction implements g_2 {
    public final SurveyViewModel viewModel;

    public LoadSurveyAction(SurveyViewModel surveyViewModel) {
        this.viewModel = surveyViewModel;
    }

    @Override
    public final void o(Object obj) {
        viewModel.loadSurvey((String) obj);
    }

    @Override
    public g_2 u(g_2 other) {
        return f_2.a(this, other);
    }
}
