package com.velsazo.mijnstucommapp.controller.screens.survey.questions;

import com.velsazo.mijnstucommapp.data.survey.SurveyRepository;
import com.velsazo.mijnstucommapp.models.survey.Survey;

import g.b.u0.f_2;
import g.b.u0.g_2;

public final class MarkCompletedAction implements g_2 {
    /**
     * A single shared stateless instance marks the survey it receives as COMPLETED. The value must
     * be a Survey, or the cast throws.
     */
    public static final MarkCompletedAction INSTANCE = new MarkCompletedAction();

    private MarkCompletedAction() {
    }

    @Override
    public final void o(Object obj) {
        SurveyRepository.updateState((Survey) obj, Survey.State.COMPLETED);
    }

    @Override
    public g_2 u(g_2 other) {
        return f_2.a(this, other);
    }
}
