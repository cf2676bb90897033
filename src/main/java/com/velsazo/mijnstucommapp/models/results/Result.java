package com.velsazo.mijnstucommapp.models.results;

import com.google.gson.annotations.SerializedName;
import com.velsazo.mijnstucommapp.util.FrameworkDateTimeUtil;

import g.b.b0;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

import lombok.Setter;

/**
 * Getters are written by hand, so only setters come from Lombok.
 */
@Setter
public class Result implements Serializable, Comparable<Result> {

    /**
     * Read from the JSON key "code", so renaming the field does not change parsing.
     */
    @SerializedName("code")
    private String courseCode;
    private String longName;
    private String shortName;
    private String type;
    private String test;
    /**
     * Read from "european_credits". As a primitive it becomes 0.0 when the key is absent.
     */
    @SerializedName("european_credits")
    private double points;
    private String status;
    private double weight;
    private String testDate;
    private String mutationDate;
    private String period;
    private String year;
    private String mark;
    /**
     * Read from "sufficient". As a primitive it becomes false when the key is absent.
     */
    @SerializedName("sufficient")
    private boolean isSufficient;
    private String[] lecturers;
    private float mean;
    private int totalParticipants;
    private String attempt;
    private String testMoment;

    /**
     * @return Date from mutation date as long (epoch representation)
     */
    private b0<Long> getEpoch() {
        // Parses the mutation date in UTC. A missing mutation date is passed on as an empty
        // string.
        return b0.h(FrameworkDateTimeUtil.parseDateTimeInUTC(getMutationDate().e() ? getMutationDate().b() : "").b());
    }

    public b0<String> getCourseCode() {
        return b0.h(courseCode);
    }

    public b0<String> getLongName() {
        return b0.h(longName);
    }

    public b0<String> getShortName() {
        return b0.h(shortName);
    }

    public b0<String> getType() {
        return b0.h(type);
    }

    public b0<String> getTest() {
        return b0.h(test);
    }

    public b0<Double> getPoints() {
        return b0.h(points);
    }

    public b0<String> getStatus() {
        return b0.h(status);
    }

    public b0<Double> getWeight() {
        return b0.h(weight);
    }

    public b0<String> getTestDate() {
        return b0.h(testDate);
    }

    public b0<String> getMutationDate() {
        return b0.h(mutationDate);
    }

    public b0<String> getPeriod() {
        return b0.h(period);
    }

    public b0<String> getYear() {
        return b0.h(year);
    }

    public b0<String> getMark() {
        return b0.h(mark);
    }

    public b0<Boolean> isSufficient() {
        return b0.h(isSufficient);
    }

    public b0<String[]> getLecturers() {
        return b0.h(lecturers);
    }

    public b0<Float> getMean() {
        return b0.h(mean);
    }

    public b0<Integer> getTotalParticipants() {
        return b0.h(totalParticipants);
    }

    public b0<String> getAttempt() {
        return b0.h(attempt);
    }

    public b0<String> getTestMoment() {
        return b0.h(testMoment);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Result.class != o.getClass()) return false;

        Result result = (Result) o;

        // Double.compare and Float.compare treat NaN as equal to NaN and 0.0 as different from
        // -0.0. Arrays.equals compares lecturers by content, not by identity.
        return (Double.compare(result.points, points) == 0) &&
                (Double.compare(result.weight, weight) == 0) &&
                isSufficient == result.isSufficient &&
                (Float.compare(result.mean, mean) == 0) &&
                totalParticipants == result.totalParticipants &&
                Objects.equals(courseCode, result.courseCode) &&
                Objects.equals(longName, result.longName) &&
                Objects.equals(shortName, result.shortName) &&
                Objects.equals(type, result.type) &&
                Objects.equals(test, result.test) &&
                Objects.equals(status, result.status) &&
                Objects.equals(testDate, result.testDate) &&
                Objects.equals(mutationDate, result.mutationDate) &&
                Objects.equals(period, result.period) &&
                Objects.equals(year, result.year) &&
                Objects.equals(mark, result.mark) &&
                Arrays.equals(lecturers, result.lecturers) &&
                Objects.equals(attempt, result.attempt) &&
                Objects.equals(testMoment, result.testMoment);
    }

    @Override
    public int hashCode() {
        // Lecturers is left out here because an array inside Objects.hash would hash by identity.
        // It is mixed in below by content, matching equals.
        int result = Objects.hash(courseCode, longName, shortName, type, test, points, status, weight, testDate,
                mutationDate, period, year, mark, isSufficient, mean, totalParticipants, attempt, testMoment);
        result = 31 * result + Arrays.hashCode(lecturers);
        return result;
    }

    @Override
    public String toString() {
        // Each value is shown in the form its getter returns.
        return "Result(courseCode=" + getCourseCode() + ", longName=" + getLongName() + ", shortName=" + getShortName()
                + ", type=" + getType() + ", test=" + getTest() + ", points=" + getPoints() + ", status=" + getStatus()
                + ", weight=" + getWeight() + ", testDate=" + getTestDate() + ", mutationDate=" + getMutationDate()
                + ", period=" + getPeriod() + ", year=" + getYear() + ", mark=" + getMark() + ", isSufficient="
                + isSufficient() + ", lecturers=" + getLecturers() + ", mean=" + getMean() + ", totalParticipants="
                + getTotalParticipants() + ", attempt=" + getAttempt() + ", testMoment=" + getTestMoment() + ")";
    }

    @Override
    public int compareTo(Result another) {
        // Orders by mutation date alone, so compareTo can return 0 for results that are not equal.
        // This makes the ordering inconsistent with equals.
        return Long.compare(getEpoch().b(), another.getEpoch().b());
    }
}
