/*
 * Survey question model that pairs an id and text with a visual type string, the Answer given and
 * one QuestionOption. Unlike QuestionEntity it has no JSON key annotations and stores the visual
 * type as a bare string rather than an AnswerType.
 */
package com.velsazo.mijnstucommapp.models.survey.questions;

import com.velsazo.mijnstucommapp.models.survey.answers.Answer;

public class Question {
    private int id;
    private String text;
    private String visualType;
    /**
     * Holds whichever Answer subtype was set; it stays null until setAnswer is called.
     */
    private Answer answer;
    /**
     * Singular object despite the plural names: one QuestionOption carries all the range and
     * choice data for this question.
     */
    private QuestionOption options;

    public Answer getAnswer() {
        return answer;
    }

    public int getId() {
        return id;
    }

    public QuestionOption getOptions() {
        return options;
    }

    public String getText() {
        return text;
    }

    public String getVisualType() {
        return visualType;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOptions(QuestionOption options) {
        this.options = options;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVisualType(String visualType) {
        this.visualType = visualType;
    }

    @Override
    public String toString() {
        // Each part prints through its own toString, so a null answer or options appears as the
        // text null rather than throwing.
        return "Question(id=" + this.getId() + ", text=" + this.getText() + ", visualType=" + this.getVisualType() + ", answer=" + this.getAnswer() + ", options=" + this.getOptions() + ")";
    }
}
