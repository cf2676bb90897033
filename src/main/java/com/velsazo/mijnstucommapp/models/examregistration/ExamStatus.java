/*
 * Status value made of an int code and a name, with Lombok accessors, that can be sent through a
 * `Parcel`. `ExamRegistration` writes it with `writeValue` and reads it back with this class's
 * loader, which ends up in `CREATOR` and the private `Parcel` constructor.
 */
package com.velsazo.mijnstucommapp.models.examregistration;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ExamStatus implements Serializable, Parcelable {

    private int code;
    private String name;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.name);
    }

    public ExamStatus() {
    }

    /**
     * Reads the int first and the string second, the same order `writeToParcel` writes them;
     * swapping either side corrupts both fields.
     */
    private ExamStatus(Parcel in) {
        this.code = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<ExamStatus> CREATOR = new Parcelable.Creator<ExamStatus>() {
        @Override
        public ExamStatus createFromParcel(Parcel source) {
            return new ExamStatus(source);
        }

        @Override
        public ExamStatus[] newArray(int size) {
            return new ExamStatus[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }
}
