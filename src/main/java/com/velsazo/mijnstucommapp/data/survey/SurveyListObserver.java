package com.velsazo.mijnstucommapp.data.survey;

import com.velsazo.mijnstucommapp.models.survey.Survey;

import java8.util.function.Consumer;

import java.util.List;

/**
 * Stores loaded surveys and passes the first open one on to the delegate.
 */
public final class SurveyListObserver implements Consumer<List<Survey>> {

    private final Consumer<Survey> delegate;

    public SurveyListObserver(final Consumer<Survey> delegate) {
        this.delegate = delegate;
    }

    /**
     * mergeSurveys runs first, so storage is updated before the delegate sees a survey.
     */
    @Override
    public final void accept(final List<Survey> remoteSurveys) {
        // Sync storage with the loaded surveys, then pass on the first open one
        SurveyRepository.mergeSurveys(remoteSurveys);
        SurveyRepository.firstOpenSurvey(remoteSurveys).ifPresent(delegate);
    }
}
