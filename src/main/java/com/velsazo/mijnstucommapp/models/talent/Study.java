/*
 * Serializable study record holding course, year and level as IDName values, either set one by one
 * or built from three answers.
 */
package com.velsazo.mijnstucommapp.models.talent;

import java.io.Serializable;

public class Study implements Serializable {
    private IDName course;
    private IDName year;
    private IDName level;

    public IDName getCourse() {
        return course;
    }

    public IDName getLevel() {
        return level;
    }

    public IDName getYear() {
        return year;
    }

    public void setCourse(IDName course) {
        this.course = course;
    }

    public void setLevel(IDName level) {
        this.level = level;
    }

    public void setYear(IDName year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "Study(course=" + this.getCourse() + ", year=" + this.getYear() + ", level=" + this.getLevel() + ")";
    }

    public Study() {

    }

    /**
     * The parameter order is level, course, year, which differs from the field order; swapping two
     * arguments still compiles but stores the values under the wrong fields.
     */
    public Study(Answer levelAnswer, Answer courseAnswer, Answer yearAnswer) {
        this.level = new IDName(levelAnswer);
        this.course = new IDName(courseAnswer);
        this.year = new IDName(yearAnswer);
    }
}
