/*
 * Data model for one exam registration that Gson fills from JSON, with `@SerializedName` mapping
 * keys such as `periode` and `start_date_exam` onto the Java field names, and Lombok generating
 * getters, setters and `toString`. The object also travels between Android components as a
 * `Parcelable`. `writeToParcel` flattens the fields and the `Parcel` constructor rebuilds them, so
 * both must walk the fields in the same order. Android reaches that constructor through `CREATOR`.
 * The nested `ExamStatus` is parcelled the same way.
 */
package com.velsazo.mijnstucommapp.models.examregistration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ExamRegistration implements Serializable, Parcelable {

    private String id;
    @SerializedName("activity_id")
    private String activityId;
    private String name;
    private String code;
    private String location;
    @SerializedName("periode")
    private String period;
    @SerializedName("start_date_exam")
    private String startTime;
    @SerializedName("end_date_exam")
    private String endTime;
    private String startDateRegistration;
    private String endDateRegistration;
    private ExamStatus status;
    private String course;
    private String career;
    private String reason;
    private String notes;
    private boolean deregistrationable;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.activityId);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.location);
        dest.writeString(this.period);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.startDateRegistration);
        dest.writeString(this.endDateRegistration);
        // `writeValue` tags the object's type before its data, so a null status survives the round
        // trip as null and a non-null `ExamStatus` is written through its own `writeToParcel`.
        dest.writeValue(this.status);
        dest.writeString(this.course);
        dest.writeString(this.career);
        dest.writeString(this.reason);
        dest.writeString(this.notes);
        // `Parcel` is written here with a byte, 1 for true and 0 for false; the reader turns any
        // nonzero byte back into true.
        dest.writeByte(this.deregistrationable ? (byte) 1 : (byte) 0);
    }

    /**
     * Empty constructor leaves every field null or false so an instance can be created first and
     * filled afterwards through the setters.
     */
    public ExamRegistration() {
    }

    /**
     * Reads the fields in exactly the order `writeToParcel` wrote them; moving or adding one read
     * without the matching write shifts every later field onto the wrong value.
     */
    protected ExamRegistration(Parcel in) {
        this.id = in.readString();
        this.activityId = in.readString();
        this.name = in.readString();
        this.code = in.readString();
        this.location = in.readString();
        this.period = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.startDateRegistration = in.readString();
        this.endDateRegistration = in.readString();
        // The class loader of `ExamStatus` is passed so `readValue` can locate
        // `ExamStatus.CREATOR` when it meets the tagged value.
        this.status = (ExamStatus) in.readValue(ExamStatus.class.getClassLoader());
        this.course = in.readString();
        this.career = in.readString();
        this.reason = in.readString();
        this.notes = in.readString();
        this.deregistrationable = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ExamRegistration> CREATOR = new Parcelable.Creator<ExamRegistration>() {
        @Override
        public ExamRegistration createFromParcel(Parcel source) {
            return new ExamRegistration(source);
        }

        @Override
        public ExamRegistration[] newArray(int size) {
            return new ExamRegistration[size];
        }
    };


    /**
     * Returns 0 because none of the written contents are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
