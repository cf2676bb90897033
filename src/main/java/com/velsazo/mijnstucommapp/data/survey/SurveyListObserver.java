package com.velsazo.mijnstucommapp.data.survey;

import com.velsazo.mijnstucommapp.models.survey.Survey;

import g.b.u0.g_2;

import java.util.List;

/**
 * Stores loaded surveys and passes the first open one on to the delegate.
 */
public final class SurveyListObserver implements g_2<List<Survey>> {

    private final g_2<Survey> delegate;

    public SurveyListObserver(final g_2<Survey> delegate) {
        this.delegate = delegate;
    }

    /**
     * mergeSurveys runs first, so storage is updated before the delegate sees a survey.
     */
    @Override
    public final void o(final List<Survey> remoteSurveys) {
        // Sync storage with the loaded surveys, then pass on the first open one
        SurveyRepository.mergeSurveys(remoteSurveys);
        SurveyRepository.firstOpenSurvey(remoteSurveys).c(delegate);
    }
}
