/*
 * Gson-mapped form of a survey question. The annotations bind the JSON keys id, question and
 * options onto questionId, questionText and questionOptions, while answerType is matched by its
 * field name under Gson's default naming. Renaming the annotated fields leaves the JSON mapping
 * intact, but renaming answerType changes the key Gson looks for.
 */
package com.velsazo.mijnstucommapp.models.survey.questions;

import com.google.gson.annotations.SerializedName;

public class QuestionEntity {
    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public AnswerType getAnswerType() {
        return answerType;
    }

    public QuestionOption getQuestionOptions() {
        return questionOptions;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setAnswerType(AnswerType answerType) {
        this.answerType = answerType;
    }

    public void setQuestionOptions(QuestionOption questionOptions) {
        this.questionOptions = questionOptions;
    }

    /**
     * A missing id key leaves questionId at 0, which cannot be told apart from a real id of 0.
     */
    @SerializedName("id") private int questionId;
    @SerializedName("question") private String questionText;
    private AnswerType answerType;
    @SerializedName("options") private QuestionOption questionOptions;


    @Override
    public String toString() {
        return "QuestionEntity(questionId=" + this.getQuestionId() + ", questionText=" + this.getQuestionText() + ", answerType=" + this.getAnswerType() + ", questionOptions=" + this.getQuestionOptions() + ")";
    }
}
