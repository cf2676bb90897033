package com.velsazo.mijnstucommapp.controller.screens.main_activity;

import com.velsazo.mijnstucommapp.models.survey.Survey;

import g.b.u0.f_2;
import g.b.u0.g_2;

public final class SurveyConsumer implements g_2 {
    public final MainViewModel viewModel;

    public SurveyConsumer(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void o(Object obj) {
        viewModel.showSurveyDialog((Survey) obj);
    }

    @Override
    public g_2 u(g_2 after) {
        return f_2.a(this, after);
    }
}
