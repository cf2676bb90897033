/*
 * Runs one star-rating survey. It fetches the questions for a survey id, steps through them by
 * currentIndex, keeps one StarAnswer per question, and submits all answers after the last one. A
 * rating of 2 or less opens a comment dialog whose OK button saves the comment and advances;
 * higher ratings advance directly. Result panels come from a ViewState built from connectivity and
 * the submitted event. exitAllowed, read by the activity on back press, is cleared while questions
 * are shown and set after submitting, completing without questions, a failed load or closing.
 */
package com.velsazo.mijnstucommapp.controller.screens.survey.questions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.data.survey.SurveyRepository;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.survey.Survey;
import com.velsazo.mijnstucommapp.models.survey.answers.StarAnswer;
import com.velsazo.mijnstucommapp.models.survey.questions.QuestionEntity;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.studentapp.R;

import com.restclient.core.response.ApiError;
import java8.util.Optional;

import java.util.Arrays;
import java.util.List;

public class SurveyViewModel extends BaseViewModel {
    /**
     * Zero-based index into both questions and answers. loadSurvey resets it to 0.
     */
    public final MutableLiveData<Integer> currentIndex = new MutableLiveData<>();
    /**
     * Lowest star count that isRatingGiven accepts as a rating.
     */
    private static final Integer minRating = 1;
    /**
     * The activity observes this. That observation keeps the submit request registered by
     * submitAnswers active.
     */
    private final MediatorLiveData<String> submitResult = new MediatorLiveData<>();
    private final MediatorLiveData<List<QuestionEntity>> questions = new MediatorLiveData<>();
    /**
     * Request currently feeding questions, kept so fetchQuestions can detach it before starting
     * another.
     */
    private LiveData<Resource<List<QuestionEntity>>> questionsSource;
    /**
     * Same length as questions. An entry stays null until a rating is given at that index.
     */
    private final MutableLiveData<List<StarAnswer>> answers = new MutableLiveData<>();

    // True when a back press may leave the screen instead of going to the previous question
    private boolean exitAllowed = false;
    /**
     * Null until loadSurvey runs. A null id makes the retry dialog look for an open survey again
     * and makes onBecameOnline skip fetching.
     */
    private String surveyId;
    private final com.velsazo.mijnstucommapp.repository.SurveyRepository repository;
    // Result of submitting the answers: true on success, false on failure
    private final SingleLiveEvent<Boolean> submitted = new SingleLiveEvent<>();

    /**
     * Each call builds a new combined LiveData. Being offline takes priority, then TRUE gives
     * THANKS, FALSE gives NO_SUCCESS, and null (reset, or not yet submitted) gives DONT_SHOW.
     */
    public LiveData<ViewState> getViewState() {
        return LiveDataMediators.combineLatest(isOnline, submitted, (online, isSuccess) -> {
            if (isOffline()) {
                return ViewState.NO_INTERNET;
            } else if (!isOffline() && Boolean.TRUE.equals(isSuccess)) {
                return ViewState.THANKS;
            } else if (!isOffline() && Boolean.FALSE.equals(isSuccess)) {
                return ViewState.NO_SUCCESS;
            } else {
                return ViewState.DONT_SHOW;
            }
        });
    }

    public LiveData<Boolean> isProgressHidden() {
        // Progress is hidden on the first question (or none yet) and after a successful submit.
        return LiveDataMediators.combineLatest(currentIndex, getViewState(), (current, resultState) -> current == null || current == 0 || resultState == ViewState.THANKS);
    }

    private void submitAnswers() {
        // This keeps an earlier TRUE or FALSE from showing a result panel while the new request
        // runs.
        submitted.setValue(null); // reset value, because we start anew
        submitResult.addSource(repository.submitSurveyAnswers(surveyId, questions.getValue(), answers.getValue()), surveySubmitResponse -> {
            if (surveySubmitResponse == null) {
                return;
            }

            isLoading.setValue(surveySubmitResponse.state == ResourceStatus.LOADING);

            // An empty response counts as success: it emits TRUE and lets back leave the screen. A
            // RESPONSE-state reply that is not empty counts as failure and is logged with the id,
            // questions and answers.
            if (surveySubmitResponse.isEmpty()) {
                submitted.setValue(Boolean.TRUE);
                exitAllowed = true;
            } else if (surveySubmitResponse.state == ResourceStatus.RESPONSE) {
                submitted.setValue(Boolean.FALSE);
                String message = tag + "submitAnswers: Issue handing in survey. surveyDataId=" + surveyId +
                        "  questions.getValue()=" + questions.getValue() +
                        " answers.getValue()=" + answers.getValue();
                errorLogger.log(message, new Exception(message));
            }
        });
    }

    public SurveyViewModel() {
        repository = new com.velsazo.mijnstucommapp.repository.SurveyRepository();
    }

    /**
     * Called by the comment dialog's OK button with the typed text. The StarAnswer at the current
     * index must already exist from onRatingChanged. After storing the comment the flow advances
     * the same way as for a high rating.
     */
    private void saveComment(String comment) {
        if (answers.getValue() == null || currentIndex.getValue() == null) {
            String message = tag + "_userEnteredReason: null check failed, should not be possible";
            errorLogger.log(message, new IllegalStateException(message));
            return;
        }
        List<StarAnswer> tempAnswers = answers.getValue();
        StarAnswer answer = tempAnswers.get(currentIndex.getValue());

        answer.setComment(comment);
        tempAnswers.set(currentIndex.getValue(), answer);
        // Setting the same list instance still notifies observers, so values derived from answers
        // update.
        answers.setValue(tempAnswers);
        advanceQuestion();
    }

    /**
     * On the last index the survey is marked completed and submitted; otherwise the index moves
     * forward by one. With 3 questions, indexes 0 and 1 advance and index 2 submits.
     */
    private void advanceQuestion() {
        Integer index = currentIndex.getValue();
        if (index == null || questions.getValue() == null) {
            String message = tag + "_answeringCurrentQuestionCompleted: Impossible null value - needs investigation";
            errorLogger.log(message, new IllegalStateException(message));
            return;
        }
        if (index == questions.getValue().size() - 1) {
            // The survey is marked completed in the local cache before submission starts, whatever
            // the submit result turns out to be.
            markSurveyCompleted();
            submitAnswers();
        } else {
            currentIndex.setValue(index + 1);
        }
    }

    /**
     * Looks the survey up in the static cache and, if found, sets it to COMPLETED through
     * MarkCompletedAction. A miss is only logged.
     */
    private void markSurveyCompleted() {
        SurveyRepository.findSurvey(surveyId)
                .ifPresentOrElse(MarkCompletedAction.INSTANCE, () -> {
                    String message = tag + "_markSurveyCompleted: Cannot find survey to mark -> needs investigation";
                    errorLogger.log(message, new IllegalStateException(message));
                });
    }

    private void handleFetchError(final ApiError error) {
        // If backend error is 404, we accept
        if (error.getCode() == 404) {
            completeWithoutQuestions();
        } else {
            exitAllowed = true;
            showNoQuestionsDialog();
            String msg = tag + "fetchSurveyQuestions: Error with code: " + error.getCode() + " msg: " + error.getDescription();
            errorLogger.log(msg, new Exception(msg));
        }
    }

    private void completeWithoutQuestions() {
        // This does not dismiss the screen; it only allows back to leave and marks the survey
        // completed.
        exitAllowed = true;
        markSurveyCompleted();
    }

    /**
     * Replaces questions and creates a new answers list of the same size filled with nulls, which
     * discards answers from an earlier load. Arrays.asList gives a fixed-size list: set works, as
     * onRatingChanged and saveComment need, but add or remove would throw. Exit is blocked again
     * while questions are shown.
     */
    private void handleQuestionsLoaded(final Resource<List<QuestionEntity>> fetchQuestionResponse) {
        List<QuestionEntity> fetchedQuestions = fetchQuestionResponse.getData();
        // No questions: just mark the survey as completed
        if (fetchedQuestions.isEmpty()) {
            completeWithoutQuestions();
        } else {
            questions.setValue(fetchedQuestions);
            answers.setValue(Arrays.asList(new StarAnswer[fetchedQuestions.size()]));
            exitAllowed = false;
        }
    }

    /**
     * The rating is formatted into the description resource. The dialog is not cancelable, so it
     * can only be left through OK, which hands the typed text to saveComment.
     */
    private void showCommentDialog(int rating) {
        DialogMessage dialog = new DialogMessage();
        dialog.setTitleId(R.string.dialog_feedback_comment_title);
        dialog.setDescription(String.format(ResourcesUtils.getString(R.string.dialog_feedback_comment_desc), rating));
        dialog.setHasInput(true);
        dialog.setHintId(R.string.dialog_feedback_comment_hint);
        dialog.setCancelable(false);
        dialog.setPositiveButtonTextId(R.string.dialog_feedback_ok);
        dialog.setOnPositiveButtonClickListener(this::saveComment);
        navigateWithArgs(R.id.DynamicDialog, false, "dialog_message", dialog);
    }

    private void showNoQuestionsDialog() {
        DialogMessage dialog = new DialogMessage();
        dialog.setTitleId(R.string.dialog_feedback_no_questions_found_title);
        dialog.setDescriptionId(R.string.dialog_feedback_no_questions_found_desc);
        dialog.setPositiveButtonTextId(R.string.dialog_feedback_try_again);
        // Try again refetches with the same surveyId, or, when no open survey was found, looks again.
        dialog.setOnPositiveButtonRunnable(surveyId == null ? this::loadOpenSurvey : this::fetchQuestions);
        dialog.setNegativeButtonTextId(R.string.dialog_close);
        dialog.setOnNegativeButtonRunnable(this::closeSurvey);
        dialog.setCancelable(false);
        navigateWithArgs(R.id.DynamicDialog, false, "dialog_message", dialog);
    }

    private void fetchQuestions() {
        // Loading is shown at once, before the repository answers. The previous source is detached
        // so only the latest request's responses are handled.
        isLoading.setValue(Boolean.TRUE);
        if (questionsSource != null) questions.removeSource(questionsSource);
        questionsSource = repository.getSurveyQuestions(surveyId);
        questions.addSource(questionsSource, fetchQuestionResponse -> {
            if (fetchQuestionResponse == null) {
                return;
            }
            isLoading.setValue(fetchQuestionResponse.state == ResourceStatus.LOADING);
            // Data and error are checked independently, so a response carrying both runs both
            // handlers.
            if (fetchQuestionResponse.hasData()) {
                handleQuestionsLoaded(fetchQuestionResponse);
            }
            // Errors with code -200 are not handled as fetch errors
            if (fetchQuestionResponse.hasError() && fetchQuestionResponse.getError().getCode() != -200) {
                handleFetchError(fetchQuestionResponse.getError());
            }
        });
    }

    public LiveData<Boolean> isRatingGiven() {
        // False when the current answer is missing; true once it holds at least one star.
        return Transformations.map(getCurrentRating(), r -> r != null && r >= minRating);
    }

    public LiveData<String> getResultTitle() {
        // Anything other than THANKS or NO_SUCCESS, including DONT_SHOW, maps to the no-internet
        // title. isResultVisible decides whether any title is shown at all.
        return Transformations.map(getViewState(), v -> {
            if (v == ViewState.THANKS) {
                return getThanksTitle();
            } else if (v == ViewState.NO_SUCCESS) {
                return ResourcesUtils.getString(R.string.feedback_no_succes_title);
            } else {
                return ResourcesUtils.getString(R.string.placeholder_survey_activity_no_internet);
            }
        });
    }

    public LiveData<String> getResultDescription() {
        return Transformations.map(getViewState(), v ->
            v == ViewState.THANKS ? getThanksDescription() : ResourcesUtils.getString(R.string.empty)
        );
    }

    public LiveData<String> getQuestionNumberText() {
        // Shows a one-based position. For example, index 0 of 5 questions fills the resource with
        // 1 and 5. With no questions or a count of 0, both numbers are 0.
        return LiveDataMediators.combineLatest(currentIndex, getQuestionCount(), (i, c) -> {
            if (c == null || c <= 0) {
                return String.format(ResourcesUtils.getString(R.string.feedback_question_number), 0, 0);
            }
            return String.format(ResourcesUtils.getString(R.string.feedback_question_number), i + 1, c);
        });
    }

    public LiveData<Boolean> isLastQuestion() {
        // Also true while index or questions is still null. With 4 questions, index 3 gives true.
        return LiveDataMediators.combineLatest(currentIndex, questions, (i, q) -> i == null || q == null || i + 1 == q.size());
    }

    /**
     * Prefers the survey's own thanks text from the cache. It falls back to the string resource
     * when the survey is not found or the text is null or empty.
     */
    private String getThanksDescription() {
        Optional<Survey> maybe = SurveyRepository.findSurvey(surveyId);
        if (!maybe.isPresent() || maybe.get().getThanksDescription() == null || maybe.get().getThanksDescription().isEmpty()) {
            return ResourcesUtils.getString(R.string.feedback_provided_thanks_dialog_description);
        }
        return maybe.get().getThanksDescription();
    }

    /**
     * Same fallback rule as getThanksDescription, applied to the title.
     */
    private String getThanksTitle() {
        Optional<Survey> maybe = SurveyRepository.findSurvey(surveyId);
        if (!maybe.isPresent() || maybe.get().getThanksTitle() == null || maybe.get().getThanksTitle().isEmpty()) {
            return ResourcesUtils.getString(R.string.feedback_provided_thanks_dialog_title);
        }
        return maybe.get().getThanksTitle();
    }

    public LiveData<String> getQuestionText() {
        // Empty text until both the index and a non-empty question list are known.
        return LiveDataMediators.combineLatest(currentIndex, questions, (i, q) -> {
            if (q == null || i == null || q.isEmpty() || q.get(i) == null) {
                return "";
            }
            return q.get(i).getQuestionText();
        });
    }

    public LiveData<Boolean> isResultVisible() {
        return Transformations.map(getViewState(), v ->
            v == ViewState.NO_INTERNET || v == ViewState.NO_SUCCESS || v == ViewState.THANKS
        );
    }

    public LiveData<Integer> getQuestionCount() {
        // Emits nothing until questions has a value, because the map only runs on emitted values.
        return Transformations.map(questions, List::size);
    }

    public LiveData<Integer> getCurrentRating() {
        // Null when no rating is stored at the current index; otherwise the stored string parsed
        // back to an int.
        return LiveDataMediators.combineLatest(answers, currentIndex, (as, ci) -> {
            if (ci == null || as == null || as.isEmpty() || as.get(ci) == null) {
                return null;
            }
            return Integer.parseInt(as.get(ci).getValue());
        });
    }

    public boolean canExit() {
        return exitAllowed;
    }

    @Override
    public void onBecameOnline() {
        // Without a survey (none was open) there are no questions to fetch again.
        if (surveyId == null) {
            return;
        }
        fetchQuestions();
    }

    public MediatorLiveData<String> getSubmitResult() {
        return submitResult;
    }

    public void loadSurvey(String surveyId) {
        // The id must be stored before fetchQuestions reads it. The index is reset so the first
        // question shows.
        this.surveyId = surveyId;
        currentIndex.setValue(0);
        fetchQuestions();
    }

    public void loadOpenSurvey() {
        // Loads the id offered by the static repository through LoadSurveyAction. With none, it
        // logs and shows the no-questions dialog, whose retry calls this method again because
        // surveyId is still null.
        SurveyRepository.getSurveyIds().ifPresentOrElse(new LoadSurveyAction(this), () -> {
            String message = tag + "_initWithoutId: Could not find an open survey -- Needs investigation";
            errorLogger.log(message, new IllegalStateException(message));
            showNoQuestionsDialog();
        });
    }

    public void previousQuestion() {
        // Never moves below index 0.
        if (currentIndex.getValue() != null && currentIndex.getValue() > 0) {
            currentIndex.setValue(currentIndex.getValue() - 1);
        }
    }

    public void closeSurvey() {
        // Exit is allowed before dismissEvent fires, so a later back press is not turned into
        // previousQuestion.
        exitAllowed = true;
        dismissEvent.call();
    }

    /**
     * The float rating is truncated by the int cast, so 3.5 is stored as "3". A new StarAnswer
     * replaces the old one, which drops any comment saved for that question.
     */
    public void onRatingChanged(float rating) {
        if (answers.getValue() == null || currentIndex.getValue() == null) {
            String message = tag + "_onRatingChanged: Impossible null value - needs investigation";
            errorLogger.log(message, new IllegalStateException(message));
            return;
        }
        List<StarAnswer> tempAnswers = answers.getValue();
        StarAnswer answer = new StarAnswer();
        answer.setValue(String.valueOf((int)rating));

        // On an empty list there is no slot to fill, so only the unchanged list is re-emitted.
        if (!tempAnswers.isEmpty()) {
            tempAnswers.set(currentIndex.getValue(), answer);
        }
        answers.setValue(tempAnswers);
    }

    /**
     * A rating of 2 or less asks for a comment before moving on: 2 opens the dialog, 3 advances
     * directly. A question with no rating yet is logged and ignored.
     */
    public void onSurveyButtonPressed() {
        Integer index = currentIndex.getValue();
        if (index == null || answers.getValue() == null || answers.getValue().get(index) == null) {
            String message = tag + "_surveyButtonPressed: Impossible null value - needs investigation";
            errorLogger.log(message, new IllegalStateException(message));
            return;
        }
        int rating = Integer.parseInt(answers.getValue().get(index).getValue());
        if (rating <= 2) {
            showCommentDialog(rating);
        } else {
            advanceQuestion();
        }
    }

    /**
     * Result panel states read by isResultVisible, getResultTitle and getResultDescription.
     */
    public enum ViewState {
        NO_INTERNET,
        THANKS,
        NO_SUCCESS,
        WAITING_FOR_RESPONSE,
        DONT_SHOW
    }
}
