/*
 * Hosts the survey questions screen. On creation it shows submitResult messages as toasts, then
 * loads either the survey named by the "survey_id" extra or, when that is absent, an open survey.
 * Back presses are gated by the view model: while exit is not allowed, back goes to the previous
 * question instead of closing.
 */
package com.velsazo.mijnstucommapp.controller.screens.survey.questions;

import android.os.Bundle;

import com.velsazo.mijnstucommapp.bindingadapters.BaseActivity;
import com.velsazo.mijnstucommapp.databinding.SurveyQuestionBinding;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

public class SurveyActivity extends BaseActivity<SurveyQuestionBinding, SurveyViewModel> {

    private void loadSurveyFromIntent() {
        // The observer is registered before any load starts, which keeps submitResult active when
        // submitAnswers attaches the submit request to it.
        viewModel.getSubmitResult().observe(this, UiUtils::showCenteredToast);
        // Missing extras and a missing key both fall back to loadOpenSurvey. A key that is present
        // but holds null still reaches loadSurvey, with null.
        if (getIntent().getExtras() == null || !getIntent().getExtras().containsKey("survey_id")) {
            viewModel.loadOpenSurvey();
        } else {
            viewModel.loadSurvey(getIntent().getExtras().getString("survey_id"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_survey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadSurveyFromIntent();
    }

    @Override
    public void onBackPressed() {
        if (viewModel.canExit()) {
            super.onBackPressed();
        } else {
            // On the first question previousQuestion does nothing, so back is swallowed until
            // canExit turns true.
            viewModel.previousQuestion();
        }
    }
}
