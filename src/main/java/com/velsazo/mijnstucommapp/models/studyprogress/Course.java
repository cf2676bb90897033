/*
 * Holds one course's result data as strings, with its tests in an array, and relies on Lombok for
 * accessors and toString so it can be stored or passed as a Serializable object.
 */
package com.velsazo.mijnstucommapp.models.studyprogress;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class Course implements Serializable {
    private String name;
    private String shortName;
    private String shortNameNl;
    private String shortNameEn;
    private String result;
    private String passed;
    private String testDate;
    private String points;
    private String category;
    private String ordering;
    private String specialization;
    private String printOrder;
    private String type;
    private Test[] tests;
    private boolean isVisible;

    /**
     * Returns shortNameNl whenever shortName is null or empty, so a course with shortName ""
     * reports shortNameNl instead; Lombok keeps this hand-written getter, and shortNameEn is never
     * consulted here.
     */
    public String getShortName() {
        return (shortName == null || shortName.equals("")) ? shortNameNl : shortName;
    }
}
