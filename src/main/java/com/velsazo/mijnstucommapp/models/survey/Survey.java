/*
 * Holds a survey's texts, dates and required flag, plus a local State that open, skip, reject and
 * complete set; state starts as OPEN.
 */
package com.velsazo.mijnstucommapp.models.survey;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class Survey implements Serializable {
    public enum State {
        OPEN,
        SKIPPED,
        REJECTED,
        COMPLETED,
    }

    private String id;
    private int surveyTypeId;
    private String startDate;
    private String endDate;
    private String welcomeTitle;
    private String welcomeDescription;
    private String popupTitle;
    private String popupDescription;
    private String popupThanks;
    private String thanksTitle;
    private String thanksDescription;
    private int required;

    private State state = State.OPEN;

    /**
     * required is an int flag, so any nonzero value, such as 1 or -1, counts as required.
     */
    public boolean isRequired() {
        return required != 0;
    }

    public void open() {
        setState(State.OPEN);
    }
    public void skip() {
        setState(State.SKIPPED);
    }
    public void reject() {
        setState(State.REJECTED);
    }
    public void complete() {
        setState(State.COMPLETED);
    }

    /**
     * A null state, such as one set through setState(null), reads as OPEN.
     */
    public State getState() {
        return state == null ? State.OPEN : state;
    }
}
