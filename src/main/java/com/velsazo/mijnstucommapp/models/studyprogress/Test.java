/*
 * Holds one test's result data for a course, all as strings, with Lombok accessors and
 * Serializable support.
 */
package com.velsazo.mijnstucommapp.models.studyprogress;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class Test implements Serializable {
    private String description;
    private String descriptionEn;
    private String specialization;
    /**
     * Gson maps the JSON key "test" onto testType, so the key and field name differ.
     */
    @SerializedName(value = "test")
    private String testType;
    private String testDate;
    private String number;
    private String weight;
    private String result;
    private String courseResult;
    private String ordering;
    private String validResult;
    private String points;
    private String passed;
}
