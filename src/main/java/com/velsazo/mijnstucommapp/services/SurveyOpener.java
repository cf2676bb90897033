package com.velsazo.mijnstucommapp.services;

import com.velsazo.mijnstucommapp.data.survey.SurveyRepository;
import com.velsazo.mijnstucommapp.models.survey.Survey;

import g.b.u0.f_2;
import g.b.u0.g_2;

/**
 * Stateless, so one shared instance serves every call. o expects a Survey; any other object throws
 * ClassCastException.
 */
public final class SurveyOpener implements g_2 {

    public static final SurveyOpener INSTANCE = new SurveyOpener();

    @Override
    public final void o(Object obj) {
        SurveyRepository.updateState((Survey) obj, Survey.State.OPEN);
    }

    @Override
    public g_2 u(g_2 other) {
        return f_2.a(this, other);
    }

    private SurveyOpener() {
    }
}
