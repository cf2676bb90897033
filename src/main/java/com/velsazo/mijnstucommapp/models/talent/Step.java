/*
 * Serializable survey step holding question text, an answer type string, a category name, the
 * current step id, the possible answers and a searchable flag. Gson maps the JSON keys category
 * and current_step onto categoryName and currentStepId, while the other fields are matched by
 * their own names.
 */
package com.velsazo.mijnstucommapp.models.talent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Step implements Serializable {
    @SerializedName("category")
    private String categoryName;
    private String question;
    private String answerType;
    @SerializedName("current_step")
    private int currentStepId;
    /**
     * Not transient, so Java serialization of a Step also writes this list and every Answer in it,
     * and each must be serializable.
     */
    private List<Answer> possibleAnswers;
    /**
     * Defaults to false when the JSON omits the key, so a missing flag reads as not searchable.
     */
    private boolean searchable;

    public String getAnswerType() {
        return answerType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCurrentStepId() {
        return currentStepId;
    }

    public List<Answer> getPossibleAnswers() {
        return possibleAnswers;
    }

    public String getQuestion() {
        return question;
    }

    public boolean isSearchable() {
        return searchable;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCurrentStepId(int currentStepId) {
        this.currentStepId = currentStepId;
    }

    public void setPossibleAnswers(List<Answer> possibleAnswers) {
        this.possibleAnswers = possibleAnswers;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSearchable(boolean searchable) {
        this.searchable = searchable;
    }

    @Override
    public String toString() {
        // Prints possibleAnswers through the list's toString, which calls toString on each Answer
        // in turn.
        return "Step(question=" + this.getQuestion() + ", possibleAnswers=" + this.getPossibleAnswers() + ", currentStepId=" + this.getCurrentStepId() + ", categoryName=" + this.getCategoryName() + ", searchable=" + this.isSearchable() + ", answerType=" + this.getAnswerType() + ")";
    }
}
