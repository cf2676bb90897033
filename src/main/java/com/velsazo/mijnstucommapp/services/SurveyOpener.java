/*
 * Stateless singleton Consumer that sets a given Survey's state to OPEN through SurveyRepository.
 * It is passed to ifPresent on an Optional-style result, and andThen chains it with a further
 * consumer.
 */
package com.velsazo.mijnstucommapp.services;

import com.velsazo.mijnstucommapp.data.survey.SurveyRepository;
import com.velsazo.mijnstucommapp.models.survey.Survey;

import java8.util.function.Consumers;
import java8.util.function.Consumer;

public final class SurveyOpener implements Consumer {

    public static final SurveyOpener INSTANCE = new SurveyOpener();

    @Override
    public final void accept(Object obj) {
        SurveyRepository.updateState((Survey) obj, Survey.State.OPEN);
    }

    public Consumer andThen(Consumer other) {
        return Consumers.andThen(this, other);
    }

    private SurveyOpener() {
    }
}
