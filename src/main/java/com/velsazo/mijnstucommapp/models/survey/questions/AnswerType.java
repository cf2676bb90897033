/*
 * Plain mutable holder of three strings, major, minor and visual, that QuestionEntity carries as
 * its answerType; nothing here validates them or sets defaults, so any part never set stays null
 * and prints as null.
 */
package com.velsazo.mijnstucommapp.models.survey.questions;

public class AnswerType {
    public String getMajor() {
        return major;
    }

    public String getMinor() {
        return minor;
    }

    public String getVisual() {
        return visual;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }

    public void setVisual(String visual) {
        this.visual = visual;
    }

    private String visual;
    private String minor;
    private String major;

    @Override
    public String toString() {
        return "AnswerType(visual=" + this.getVisual() + ", minor=" + this.getMinor() + ", major=" + this.getMajor() + ")";
    }
}
