/*
 * Carries a study's progress summary, such as status, points and average result, as strings and
 * makes it Parcelable for passing between Android components. writeToParcel writes all twelve
 * fields in declaration order, and the Parcel constructor reads them back in that same order.
 * CREATOR rebuilds instances through that constructor, while the public no-argument constructor
 * and Lombok setters serve ordinary construction.
 */
package com.velsazo.mijnstucommapp.models.studyprogress;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class StudyProgress implements Serializable, Parcelable {
    private String examProgram;
    private String status;
    private String name;
    private String description;
    private String study;
    private String longName;
    private String minimumPoints;
    private String points;
    private String pointsOther;
    private String averageResult;
    private String completedProgram;
    private String specialization;

    /**
     * Android looks up this static CREATOR field to rebuild instances; newArray only allocates,
     * leaving every element null.
     */
    public static final Creator<StudyProgress> CREATOR = new Creator<StudyProgress>() {
        @Override
        public StudyProgress createFromParcel(Parcel in) {
            return new StudyProgress(in);
        }

        @Override
        public StudyProgress[] newArray(int size) {
            return new StudyProgress[size];
        }
    };

    public StudyProgress() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel values carry no names, so swapping two lines here without matching the
        // constructor would put each value into the other's field.
        parcel.writeString(examProgram);
        parcel.writeString(status);
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeString(study);
        parcel.writeString(longName);
        parcel.writeString(minimumPoints);
        parcel.writeString(points);
        parcel.writeString(pointsOther);
        parcel.writeString(averageResult);
        parcel.writeString(completedProgram);
        parcel.writeString(specialization);
    }

    /**
     * Reads in exactly the write order; writeString accepts null, so an unset field comes back as
     * null.
     */
    protected StudyProgress(Parcel in) {
        examProgram = in.readString();
        status = in.readString();
        name = in.readString();
        description = in.readString();
        study = in.readString();
        longName = in.readString();
        minimumPoints = in.readString();
        points = in.readString();
        pointsOther = in.readString();
        averageResult = in.readString();
        completedProgram = in.readString();
        specialization = in.readString();
    }
}
