/*
 * Serializable description of one study programme on a student card, held entirely as strings such
 * as validity dates, level, faculty and cohort, with Lombok-generated getters, setters and
 * toString.
 */
package com.velsazo.mijnstucommapp.models.user;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class StudentCardStudyProgram implements Serializable {
    private String name;
    private String collegeYear;
    private String validFrom;
    private String validTo;
    private String subscriptionType;
    private String examType;
    private String endDateStudy;
    private String location;
    private String faculty;
    private String learningTrack;
    private String level;
    private String academicAdvisor;
    private String cohort;
    private String code;
}
