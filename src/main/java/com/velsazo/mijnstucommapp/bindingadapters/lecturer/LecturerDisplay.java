package com.velsazo.mijnstucommapp.bindingadapters.lecturer;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsazo.mijnstucommapp.config.ConfigProviderLecturerInfo;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;

/**
 * Interface fields are implicitly public static final, so configProvider is one instance for every
 * implementation.
 */
public interface LecturerDisplay {

    // Static variables are instantiated only once for a class and are common to all the objects of the class.
    ConfigProviderLecturerInfo configProvider = new ConfigProviderLecturerInfo();

    @NonNull
    String getFacultiesText(@Nullable final StaffMember staffMember);

    boolean isClickable();

    boolean isCompact();

    boolean isVisible();

    /**
     * May return null; LecturerViewHelper does so for a null staff member.
     */
    Drawable getLetterBadge(@Nullable final StaffMember staffMember);

    void onStaffMemberSelected(@Nullable final StaffMember staffMember);

    boolean shouldShowImages();

    boolean shouldShowFaculty();
}
