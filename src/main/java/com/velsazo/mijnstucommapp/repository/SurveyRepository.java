package com.velsazo.mijnstucommapp.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.config.ConfigProviderSurvey;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.models.survey.Survey;
import com.velsazo.mijnstucommapp.models.survey.answers.StarAnswer;
import com.velsazo.mijnstucommapp.models.survey.questions.QuestionEntity;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.StringUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java8.util.function.Consumer;

import java.util.List;

public class SurveyRepository extends BaseRepository {

    private ConfigProviderSurvey surveyConfig = new ConfigProviderSurvey();

    /**
     * Pairs questions and answers by index, so answers must hold at least as many entries as
     * questions or get(i) throws. With null or empty questions, the "answers" array is empty, but
     * it is still added along with "type".
     */
    private JsonObject buildAnswersJson(List<QuestionEntity> questions, List<StarAnswer> answers) {
        JsonArray answersArray = new JsonArray();
        JsonObject answersJson = new JsonObject();

        if (questions != null && !questions.isEmpty()) {
            for (int i = 0; i < questions.size(); i++) {
                int questionId = questions.get(i).getQuestionId();
                // The value and comment are sent as strings, not as numbers or objects.
                String answerString = String.valueOf(answers.get(i).getValue());
                String answerComment = String.valueOf(answers.get(i).getComment());

                JsonObject answerObject = new JsonObject();
                answerObject.addProperty("question_id", questionId);
                answerObject.addProperty("comment", answerComment);
                answerObject.addProperty("answer",  answerString);

                answersArray.add(answerObject);
            }
        }
        // Always added, even as an empty array, so the body always has both keys.
        answersJson.add("answers", answersArray);
        answersJson.addProperty("type", "Android");

        return answersJson;
    }

    /**
     * Trimmed before accents are removed; trim() throws if the stored student number is null.
     */
    private String encodedStudentNumber() {
        return StringUtils.removeAccents(SharedPreferencesLocalStorage.getInstance()
                .getStudentNumber().trim());
    }

    /**
     * Same rule as encodedStudentNumber(), applied to the stored username.
     */
    private String encodedUsername() {
        return StringUtils.removeAccents(SharedPreferencesLocalStorage.getInstance()
                .getUsername().trim());
    }

    // Always returns the student number.
    private String studentNumberOnly() {
        return encodedStudentNumber();
    }

    // Only returns the user id (username or student number based on config) if the config prescribes the user_id
    // should be sent. Otherwise always returns null. Used when fetching survey questions and posting answers.
    private String userIdForRequest() {
        return surveyConfig.shouldAddUserIdInRequest()
                ? surveyConfig.shouldUseStudentNumberAsUserId() ? encodedStudentNumber() : encodedUsername()
                : null;
    }

    // Returns either the student number or the username based on what the config
    // thinks the school is using as 'user_id'.
    private String userIdentifier() {
        return surveyConfig.shouldUseStudentNumberAsUserId() ? encodedStudentNumber() : encodedUsername();
    }

    public LiveData<Resource<List<QuestionEntity>>> getSurveyQuestions(String surveyId) {
        // Questions always send the student number. The second identifier is sent only when the
        // config asks for it, and is null otherwise.
        return toLiveData(getConfigService().getSurveyQuestions(surveyId, studentNumberOnly(), userIdForRequest()));
    }

    public MutableLiveData<Resource<List<Survey>>> getSurveys() {
        // Unlike the question and answer requests, the survey list always sends a user identifier,
        // chosen by the config.
        return toLiveData(getConfigService().getSurveys(encodedStudentNumber(), userIdentifier()));
    }

    public void fetchSurveys(final Consumer<List<Survey>> listener) {
        // Perform the network call and get the result and pass on to the listener every time. We don't decide here if the data is recent enough
        getConfigService().getSurveys(encodedStudentNumber(), userIdentifier()).enqueue(surveyListResource -> {

            // The listener is called only when data is present. A null response calls nothing and
            // logs nothing. Errors with code -200 are dropped without logging.
            if (surveyListResource != null && surveyListResource.getData() != null) {
                // Pass the data back up through the listener
                listener.accept(surveyListResource.getData());
            } else if (surveyListResource != null && surveyListResource.getError() != null && surveyListResource.getError().getCode() != -200) {
                String message = logTag + "getSurveys_onResponse: " +
                        "Network call not successful. " +
                        "ErrorCode:" + surveyListResource.getError().getCode() +
                        " msg:" + surveyListResource.getError().getMessage();
                CrashReporter.logError(message, new Exception(message));
            }
        });
    }

    /**
     * Answers are matched to questions by position. Both lists must be in the same order and of
     * compatible length, as in buildAnswersJson().
     */
    public MutableLiveData<Resource<okhttp3.ResponseBody>> submitSurveyAnswers(String surveyId, List<QuestionEntity> questions, List<StarAnswer> answers) {
        JsonObject answersJson = buildAnswersJson(questions, answers);

        // Uses the same identifier rules as getSurveyQuestions().
        return toLiveData(getConfigService().submitSurveyAnswers(surveyId, answersJson, studentNumberOnly(), userIdForRequest()));
    }

}
