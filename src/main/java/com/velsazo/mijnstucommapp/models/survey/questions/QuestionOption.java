package com.velsazo.mijnstucommapp.models.survey.questions;

import java.util.Arrays;

/**
 * Holds range bounds from, to and stepSize as strings alongside an answerAmount count and a
 * possibleAnswers array; the class never checks that these agree with each other.
 */
public class QuestionOption {
    private String from;
    private String to;
    /**
     * Kept as strings, so callers must parse them before doing arithmetic, and no number format is
     * enforced here.
     */
    private String stepSize;
    private int answerAmount;
    /**
     * The getter and setter pass this same array reference through, so changes a caller makes to
     * it show up in this object.
     */
    private String[] possibleAnswers;

    public int getAnswerAmount() {
        return answerAmount;
    }

    public String getFrom() {
        return from;
    }

    public String[] getPossibleAnswers() {
        return possibleAnswers;
    }

    public String getStepSize() {
        return stepSize;
    }

    public String getTo() {
        return to;
    }

    public void setAnswerAmount(int answerAmount) {
        this.answerAmount = answerAmount;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setPossibleAnswers(String[] possibleAnswers) {
        this.possibleAnswers = possibleAnswers;
    }

    public void setStepSize(String stepSize) {
        this.stepSize = stepSize;
    }

    public void setTo(String to) {
        this.to = to;
    }

    @Override
    public String toString() {
        // deepToString prints the array contents, for example [a, b], and prints null for a null
        // array instead of throwing.
        return "QuestionOption(from=" + this.getFrom() + ", to=" + this.getTo() + ", stepSize=" + this.getStepSize() + ", answerAmount=" + this.getAnswerAmount() + ", possibleAnswers=" + Arrays.deepToString(this.getPossibleAnswers()) + ")";
    }
}
