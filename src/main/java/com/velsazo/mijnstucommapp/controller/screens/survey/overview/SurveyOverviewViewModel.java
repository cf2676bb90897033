/*
 * Holds the list of surveys that are not completed. It starts from the cached copy at construction
 * and is then updated by network refreshes. Each refresh replaces the repository LiveData that
 * feeds the MediatorLiveData, so only the newest request writes to the list. Incoming data is
 * merged into the static cache before it is filtered. Loading and error state go to the base class
 * fields. Once a response settles to IDLE and nothing is open, the dismiss event fires.
 */
package com.velsazo.mijnstucommapp.controller.screens.survey.overview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.data.survey.SurveyRepository;
import com.velsazo.mijnstucommapp.models.survey.Survey;
import com.velsazo.studentapp.R;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import java.util.List;

public class SurveyOverviewViewModel extends BaseViewModel {
    /**
     * Network repository. This is a separate class from the data.survey SurveyRepository, which is
     * used statically for cache reads and merges.
     */
    private final com.velsazo.mijnstucommapp.repository.SurveyRepository repository;
    private final MediatorLiveData<List<Survey>> surveys = new MediatorLiveData<>();
    private LiveData<?> surveySource;

    public SurveyOverviewViewModel() {
        repository = new com.velsazo.mijnstucommapp.repository.SurveyRepository();
        surveys.setValue(filterOpenSurveys(SurveyRepository.readCachedSurveys()));
    }

    /**
     * Keeps every survey whose state is anything but COMPLETED, in the original order. For
     * example, [A, B completed, C] yields [A, C].
     */
    private List<Survey> filterOpenSurveys(List<Survey> fetchedSurveys) {
        return StreamSupport.stream(fetchedSurveys)
                .filter(survey -> survey.getState() != Survey.State.COMPLETED)
                .collect(Collectors.toList());
    }

    private void refreshSurveyData() {
        // replaceSurveySource detaches the previous request first. Otherwise responses from older
        // requests would keep writing into surveys alongside the new one.
        surveys.addSource(replaceSurveySource(repository.getSurveys()), surveyResponse -> {
            if (surveyResponse == null) {
                return;
            }
            isLoading.setValue(surveyResponse.state == ResourceStatus.LOADING);

            if (surveyResponse.hasData()) {
                // The list shown is the merged cache result, not the raw response, filtered
                // afterwards.
                surveys.setValue(filterOpenSurveys(SurveyRepository.mergeSurveys(surveyResponse.getData())));
            }
            if (surveyResponse.hasError()) {
                String message = tag + "_refreshSurveyData: Error from network response. Code:" + surveyResponse.getError().getCode() +
                        " message: " + surveyResponse.getError().getDescription();
                errorLogger.log(message, new IllegalStateException(message));
            }
            // Only once the response settles to IDLE does an empty or null list fire
            // dismissEvent.
            if (surveyResponse.state == ResourceStatus.IDLE) {
                dismissIfEmpty();
            }
        });
    }

    /**
     * Records the new source and returns that same object, so the caller can register it in one
     * expression.
     */
    private <T> LiveData<T> replaceSurveySource(LiveData<T> source) {
        if (surveySource != null) {
            surveys.removeSource(surveySource);
        }
        surveySource = source;
        return source;
    }

    /**
     * Reads the value the refresh has just set, so a refresh whose filtered result is empty
     * dismisses the screen.
     */
    private void dismissIfEmpty() {
        List<Survey> data = surveys.getValue();
        if (data == null || data.isEmpty()) {
            dismissEvent.call();
        }
    }

    public MediatorLiveData<List<Survey>> getSurveys() {
        return surveys;
    }

    public void openSurvey(Survey survey) {
        // The id is passed under "survey_id", which is the key SurveyActivity looks for.
        navigateWithArgs(R.id.action_SurveyChooser_to_Survey, false, "survey_id", survey.getId());
    }

    /**
     * Retry and reload both start a new refresh, and that refresh replaces any request still
     * running.
     */
    public void onRetry() {
        refreshSurveyData();
    }

    public void reloadSurveys() {
        refreshSurveyData();
    }
}
