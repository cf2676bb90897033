/*
 * Wraps SurveyViewModel.loadSurvey as a Consumer so an optional survey id can be handed to
 * ifPresentOrElse. The argument is cast to String.
 */
package com.velsazo.mijnstucommapp.controller.screens.survey.questions;

import java8.util.function.Consumers;
import java8.util.function.Consumer;

public final class LoadSurveyAction implements Consumer {
    public final SurveyViewModel viewModel;

    public LoadSurveyAction(SurveyViewModel surveyViewModel) {
        this.viewModel = surveyViewModel;
    }

    @Override
    public final void accept(Object obj) {
        viewModel.loadSurvey((String) obj);
    }

    public Consumer andThen(Consumer other) {
        return Consumers.andThen(this, other);
    }
}
