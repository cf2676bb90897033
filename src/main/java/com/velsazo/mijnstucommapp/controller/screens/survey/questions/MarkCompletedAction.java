/*
 * Stateless singleton Consumer that sets a Survey's state to COMPLETED through the static
 * SurveyRepository.updateState. It lets a found survey be handled with ifPresentOrElse. Any
 * argument that is not a Survey fails at the cast.
 */
package com.velsazo.mijnstucommapp.controller.screens.survey.questions;

import com.velsazo.mijnstucommapp.data.survey.SurveyRepository;
import com.velsazo.mijnstucommapp.models.survey.Survey;

import java8.util.function.Consumers;
import java8.util.function.Consumer;

public final class MarkCompletedAction implements Consumer {
    public static final MarkCompletedAction INSTANCE = new MarkCompletedAction();

    private MarkCompletedAction() {
    }

    @Override
    public final void accept(Object obj) {
        SurveyRepository.updateState((Survey) obj, Survey.State.COMPLETED);
    }

    public Consumer andThen(Consumer other) {
        return Consumers.andThen(this, other);
    }
}
