/*
 * Groups a named program with its course list and makes it Parcelable for handing between Android
 * components; writeToParcel and the private Parcel constructor must read and write the same fields
 * in the same order.
 */
package com.velsazo.mijnstucommapp.models.studyprogress;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class StudyProgram implements Serializable, Parcelable {
    private String name;
    private ArrayList<Course> courses;

    public static final Creator<StudyProgram> CREATOR = new Creator<StudyProgram>() {
        @Override
        public StudyProgram createFromParcel(Parcel in) {
            return new StudyProgram(in);
        }

        @Override
        public StudyProgram[] newArray(int size) {
            return new StudyProgram[size];
        }
    };

    public StudyProgram() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        // A flag byte precedes the list so a null list comes back as null rather than empty: 0
        // means no list, 1 means one follows.
        if (courses == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(courses);
        }
    }

    private StudyProgram(Parcel in) {
        name = in.readString();
        if (in.readByte() == 1) {
            courses = new ArrayList<>();
            // Course is only Serializable, so writeList stores each element that way and readList
            // needs Course's class loader to restore them.
            in.readList(courses, Course.class.getClassLoader());
        } else {
            courses = null;
        }
    }
}
