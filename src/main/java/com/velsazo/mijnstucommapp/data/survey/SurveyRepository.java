package com.velsazo.mijnstucommapp.data.survey;

import com.restclient.core.CacheManager;
import com.velsazo.mijnstucommapp.config.ConfigProviderSurvey;
import com.velsazo.mijnstucommapp.models.storage.FileLocalStorage;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.models.survey.Survey;
import com.velsazo.mijnstucommapp.util.TimeZoneUtils;

import java8.util.Optional;
import java8.util.function.Consumer;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import java8.util.Lists;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Responsible for handling data for the feedback feature: cached surveys, fetching remote
 * surveys and storing their state.
 *
 * Usage is limited to static access, except for visibility and cache resets.
 */
public class SurveyRepository {

    /**
     * Used only by the feedback visibility check.
     */
    private ConfigProviderSurvey surveyConfig = new ConfigProviderSurvey();

    /**
     * Entry function for loading surveys available to the user.
     * The first open cached survey is passed to the consumer, otherwise surveys are fetched from remote.
     *
     * @param firstOpenSurvey consumer of the first open survey
     */
    public static void loadSurveys(final Consumer<Survey> firstOpenSurvey) {
        if (firstOpenSurvey(readCachedSurveys()) != null) {
            firstOpenSurvey(readCachedSurveys()).ifPresentOrElse(firstOpenSurvey,
                    () -> fetchRemote(firstOpenSurvey));
        }
    }

    /* Return:
        Stream producing the first open survey that has started and not yet ended,
        or empty stream.
    */
    static Optional<Survey> firstOpenSurvey(final List<Survey> surveys) {
        // A null list yields an empty stream instead of an exception. The state check runs before
        // the two date checks.
        return surveys == null ? Optional.empty()
            : StreamSupport.stream(surveys)
            .filter(s -> Survey.State.OPEN.equals(s.getState()))
            .filter(s -> new DateTime(s.getStartDate(), DateTimeZone.UTC).isBeforeNow())
            .filter(s -> new DateTime(s.getEndDate(), DateTimeZone.UTC).isAfterNow())
            .findFirst();
    }

    /**
     * Reads FileLocalStorage on each call; this class holds no copy.
     */
    public static List<Survey> readCachedSurveys() {
        return FileLocalStorage.getInstance().getSurveys();
    }

    /**
     * Gets a list of active surveys.
     *
     * @return A list of surveys which are not completed and currently running
     */
    public static List<Survey> getActiveSurveys() {
        List<Survey> surveys = firstOpenSurvey(null) == null ? null : readCachedSurveys();
        // Unlike firstOpenSurvey, this keeps every state except COMPLETED.
        return (List<Survey>) StreamSupport.stream(surveys)
            .filter(s -> !Survey.State.COMPLETED.equals(s.getState())
                && new DateTime(s.getStartDate(), DateTimeZone.UTC).isBeforeNow()
                && new DateTime(s.getEndDate(), DateTimeZone.UTC).isAfterNow()
            ).collect(Collectors.toList());
    }

    public static Optional<String> getSurveyIds() {
        return firstOpenSurvey(readCachedSurveys()) == null ? Optional.empty()
            // Map the first open survey to its id
            : firstOpenSurvey(readCachedSurveys())
            .map(Survey::getId);
    }

    /**
     * The argument may be null, but every stored survey needs a non-null id.
     */
    public static Optional<Survey> findSurvey(final String surveyId) {
        return StreamSupport.stream(readCachedSurveys())
            // Match
            .filter(s -> s.getId().equals(surveyId))
            .findFirst();
    }

    /**
     * Method used in menu view models to determine visibility
     * @return true if there is an active survey
     */
    public static boolean hasActiveSurveys() {
        // Relies on getActiveSurveys returning a list, never null.
        return !getActiveSurveys().isEmpty();
    }

    /**
     * Stored surveys win over fresh ones with the same id, so local state survives a refresh.
     * Storage then holds only the fresh list's ids. Example: stored A as COMPLETED, fresh A as
     * OPEN plus B, saved A as COMPLETED plus B.
     */
    public static List<Survey> mergeSurveys(List<Survey> freshSurveys) {
        List<Survey> oldSurveys = readCachedSurveys();
        // Ids are collected once so each fresh survey needs only a contains check.
        List<String> oldSurveyIds = (List<String>) StreamSupport.stream(oldSurveys)
            .map(Survey::getId).collect(Collectors.toList());
        // Surveys that are already stored locally keep their stored version
        Lists.replaceAll(freshSurveys, s -> oldSurveyIds.contains(s.getId()) ?
            (Survey) StreamSupport.stream(oldSurveys).filter(os -> os.getId().equals(s.getId()))
            .findFirst().get() : s
        );

        // Save the surveys: only overwrite local storage once.
        saveSurveys(freshSurveys);
        return freshSurveys;
    }

    /**
     * The observer saves the fetched surveys before passing the first open one on.
     */
    private static void fetchRemote(final Consumer<Survey> addSurvey) {
        new com.velsazo.mijnstucommapp.repository.SurveyRepository().fetchSurveys(new SurveyListObserver(addSurvey));
    }

    private static void saveSurveys(final List<Survey> surveys) {
        FileLocalStorage.getInstance().replaceSurveys(surveys);
    }

    /**
     * Replaces the stored survey with the same id; a survey not yet in storage is not added.
     */
    private static void saveSurvey(final Survey survey) {
        List<Survey> surveys = readCachedSurveys();
        // Find survey and write info to local storage
        Lists.replaceAll(surveys, s -> s.getId().equals(survey.getId()) ? survey : s);
        saveSurveys(surveys);
    }

    /**
     * Changes the passed object as well as storage, so callers holding it see the new state.
     */
    public static void updateState(final Survey survey, final Survey.State state) {
        survey.setState(state);
        saveSurvey(survey);
    }

    /**
     * Visible when any current selection is in the configured list, or when that list is empty.
     */
    public boolean isVisibleForFeedback() {
        List<String> feedbackVisibility = surveyConfig.getVisibilityForFeedbackModule();
        for (String selection : SharedPreferencesLocalStorage.getInstance().getCurrentVisibility()) {
            if (feedbackVisibility.contains(selection)) return true;
        }
        // An empty list evaluates as visible
        return feedbackVisibility.isEmpty();
    }

    /**
     * After clearing, the cache date is refreshed and the device time zone is stored again.
     */
    public void resetCaches() {
        FileLocalStorage.getInstance().flush();
        CacheManager.getInstance().clear();
        SharedPreferencesLocalStorage.getInstance().cacheDateRefresh();
        SharedPreferencesLocalStorage.getInstance().storeUserTimeZone(TimeZoneUtils.getDeviceTimeZoneId());
    }
}
