/*
 * Course result record that Gson fills from JSON, with `@SerializedName` mapping the keys `code`,
 * `european_credits` and `sufficient`. Lombok supplies only setters; every getter is written by
 * hand and wraps its field in a `java8.util.Optional`. `equals` and `hashCode` compare every
 * field, the lecturer array by content. `compareTo` orders results by the mutation date, which
 * `getEpoch` parses to epoch millis through `FrameworkDateTimeUtil`.
 */
package com.velsazo.mijnstucommapp.models.results;

import com.google.gson.annotations.SerializedName;
import com.velsazo.mijnstucommapp.util.FrameworkDateTimeUtil;

import java8.util.Optional;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

import lombok.Setter;

@Setter
public class Result implements Serializable, Comparable<Result> {

    @SerializedName("code")
    private String courseCode;
    private String longName;
    private String shortName;
    private String type;
    private String test;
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
     * Because the field name begins with "is", Lombok names its setter `setSufficient`, while the
     * hand-written getter below is `isSufficient()` returning an `Optional`.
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
    private Optional<Long> getEpoch() {
        // When no mutation date is set, an empty string is passed to the parser instead of null;
        // the parsed instant's millis are then wrapped in an `Optional`.
        return Optional.ofNullable(FrameworkDateTimeUtil.parseDateTimeInUTC(getMutationDate().isPresent() ? getMutationDate().get() : "").getMillis());
    }

    public Optional<String> getCourseCode() {
        return Optional.ofNullable(courseCode);
    }

    public Optional<String> getLongName() {
        return Optional.ofNullable(longName);
    }

    public Optional<String> getShortName() {
        return Optional.ofNullable(shortName);
    }

    public Optional<String> getType() {
        return Optional.ofNullable(type);
    }

    public Optional<String> getTest() {
        return Optional.ofNullable(test);
    }

    /**
     * `points` is a primitive double, so autoboxing makes this `Optional` always present, holding
     * 0.0 when never set; the same holds for `weight`, `isSufficient`, `mean` and
     * `totalParticipants`.
     */
    public Optional<Double> getPoints() {
        return Optional.ofNullable(points);
    }

    public Optional<String> getStatus() {
        return Optional.ofNullable(status);
    }

    public Optional<Double> getWeight() {
        return Optional.ofNullable(weight);
    }

    public Optional<String> getTestDate() {
        return Optional.ofNullable(testDate);
    }

    public Optional<String> getMutationDate() {
        return Optional.ofNullable(mutationDate);
    }

    public Optional<String> getPeriod() {
        return Optional.ofNullable(period);
    }

    public Optional<String> getYear() {
        return Optional.ofNullable(year);
    }

    public Optional<String> getMark() {
        return Optional.ofNullable(mark);
    }

    public Optional<Boolean> isSufficient() {
        return Optional.ofNullable(isSufficient);
    }

    public Optional<String[]> getLecturers() {
        return Optional.ofNullable(lecturers);
    }

    public Optional<Float> getMean() {
        return Optional.ofNullable(mean);
    }

    public Optional<Integer> getTotalParticipants() {
        return Optional.ofNullable(totalParticipants);
    }

    public Optional<String> getAttempt() {
        return Optional.ofNullable(attempt);
    }

    public Optional<String> getTestMoment() {
        return Optional.ofNullable(testMoment);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison rather than `instanceof`, so an instance of a subclass never
        // equals a `Result`, keeping `equals` symmetric.
        if (o == null || Result.class != o.getClass()) return false;

        Result result = (Result) o;

        // `Double.compare` and `Float.compare` treat NaN as equal to NaN and 0.0 as different from
        // -0.0, which agrees with how the boxed values hash in `hashCode`.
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
        // Lecturers are left out of `Objects.hash` and folded in with `Arrays.hashCode`, so two
        // arrays with equal elements hash alike, matching `Arrays.equals` in `equals`; a null
        // array contributes 0.
        int result = Objects.hash(courseCode, longName, shortName, type, test, points, status, weight, testDate,
                mutationDate, period, year, mark, isSufficient, mean, totalParticipants, attempt, testMoment);
        result = 31 * result + Arrays.hashCode(lecturers);
        return result;
    }

    @Override
    public String toString() {
        // Each part prints the `Optional` wrapper rather than the bare value, and `lecturers`
        // shows the array's default identity string, not its elements.
        return "Result(courseCode=" + getCourseCode() + ", longName=" + getLongName() + ", shortName=" + getShortName()
                + ", type=" + getType() + ", test=" + getTest() + ", points=" + getPoints() + ", status=" + getStatus()
                + ", weight=" + getWeight() + ", testDate=" + getTestDate() + ", mutationDate=" + getMutationDate()
                + ", period=" + getPeriod() + ", year=" + getYear() + ", mark=" + getMark() + ", isSufficient="
                + isSufficient() + ", lecturers=" + getLecturers() + ", mean=" + getMean() + ", totalParticipants="
                + getTotalParticipants() + ", attempt=" + getAttempt() + ", testMoment=" + getTestMoment() + ")";
    }

    @Override
    public int compareTo(Result another) {
        // Sorts ascending by mutation time, and calls `get()` on both epochs, so both must be
        // present; for epochs 1000 and 2000, `Long.compare` returns -1 and this result sorts
        // first, with no subtraction that could overflow.
        return Long.compare(getEpoch().get(), another.getEpoch().get());
    }
}
