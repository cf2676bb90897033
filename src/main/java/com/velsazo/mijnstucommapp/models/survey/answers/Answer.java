/*
 * Abstract survey answer holding a raw value and an optional comment that subclasses inherit
 * together with the accessors and toString.
 */
package com.velsazo.mijnstucommapp.models.survey.answers;

public abstract class Answer {
    public String getComment() {
        // A missing comment reads back as an empty string, so toString prints "comment=" rather
        // than null; value gets no such default.
        return comment == null ? "" : comment;
    }

    public String getValue() {
        return value;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private String comment;
    protected String value;

    @Override
    public String toString() {
        return "Answer(value=" + this.getValue() + ", comment=" + this.getComment() + ")";
    }
}
