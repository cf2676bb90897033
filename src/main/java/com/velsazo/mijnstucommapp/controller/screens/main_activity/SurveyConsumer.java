/*
 * Adapts MainViewModel to the java8 Consumer interface that SurveyRepository.loadSurveys takes.
 * Each accepted object is cast to Survey and shown as a survey dialog.
 */
package com.velsazo.mijnstucommapp.controller.screens.main_activity;

import com.velsazo.mijnstucommapp.models.survey.Survey;

import java8.util.function.Consumers;
import java8.util.function.Consumer;

public final class SurveyConsumer implements Consumer {
    public final MainViewModel viewModel;

    public SurveyConsumer(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        viewModel.showSurveyDialog((Survey) obj);
    }

    public Consumer andThen(Consumer after) {
        return Consumers.andThen(this, after);
    }
}
