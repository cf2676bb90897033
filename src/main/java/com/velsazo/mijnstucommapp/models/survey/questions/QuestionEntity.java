package com.velsazo.mijnstucommapp.models.survey.questions;

import d.d.c.y.c_2;

/**
 * Three fields carry a c_2 name that differs from the field name: id, question and options.
 */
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

    @c_2("id") private int questionId;
    @c_2("question") private String questionText;
    /**
     * The only field here without a c_2 annotation.
     */
    private AnswerType answerType;
    @c_2("options") private QuestionOption questionOptions;


    @Override
    public String toString() {
        return "QuestionEntity(questionId=" + this.getQuestionId() + ", questionText=" + this.getQuestionText() + ", answerType=" + this.getAnswerType() + ", questionOptions=" + this.getQuestionOptions() + ")";
    }
}
