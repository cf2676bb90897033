/*
 * Holds the staff member shown on the detail screen in a LiveData. It turns the detail fields
 * requested by ConfigProviderLecturerInfo into GenericDetailItem rows, and answers the call, email
 * and absence checks the layout uses. It also implements LecturerDisplay, partly through
 * LecturerViewHelper and partly with fixed answers for a non-compact, non-clickable display.
 */
package com.velsazo.mijnstucommapp.controller.screens.lecturer_info.detail;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem;
import com.velsazo.mijnstucommapp.bindingadapters.lecturer.LecturerDisplay;
import com.velsazo.mijnstucommapp.bindingadapters.lecturer.LecturerViewHelper;
import com.velsazo.mijnstucommapp.config.ConfigProviderLecturerInfo;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.studentapp.R;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import java.util.List;

public class LecturerDetailViewModel extends BaseViewModel implements LecturerDisplay {
    private final MutableLiveData<StaffMember> staffMember = new MutableLiveData<>();
    private ConfigProviderLecturerInfo configProvider = new ConfigProviderLecturerInfo();

    /**
     * Only the "visibility_faculty" field yields a filled row, with the faculties text and faculty
     * icon. Any other field name gives a blank row with icon 0. When no staff member is set, an
     * error is reported and the same blank row is returned.
     */
    private GenericDetailItem createDetailItem(String field) {
        if (staffMember.getValue() != null) {
            if ("visibility_faculty".equals(field)) {
                return new GenericDetailItem(R.string.detail_staffmember_absence_faculties, getFacultiesText(staffMember.getValue()), R.drawable.ic_faculty);
            }
        } else {
            String message = tag + "_createDetailItemForFieldName: Detail item doesnt have lecturer object to work with";
            config.reportError(message, new IllegalStateException(message));
        }
        return new GenericDetailItem("", "", 0);
    }

    /**
     * The rows follow the order of the configured field names, one row per name, including blank
     * ones for unknown names.
     */
    public List<GenericDetailItem> getDetailItems() {
        return StreamSupport.stream(configProvider.getRequestedDetailScreenFields())
                .map(fieldName -> createDetailItem(fieldName))
                .collect(Collectors.toList());
    }

    public LiveData<StaffMember> getStaffMember() {
        return staffMember;
    }

    /**
     * This returns true only when a member with a status exists and the status type equals
     * "absent". A missing member or status counts as not absent.
     */
    public boolean isAbsent() {
        if (staffMember.getValue() == null || staffMember.getValue().getStatus() == null) {
            return false;
        }
        return staffMember.getValue().getStatus().getType().equals("absent");
    }

    public void setStaffMember(StaffMember staffMember) {
        this.staffMember.setValue(staffMember);
    }

    /**
     * Both contact checks need the config switch on and a non-null, non-empty value. For example,
     * a phone of "" hides the call action.
     */
    public boolean canCall() {
        return configProvider.showCallButton()
                && staffMember.getValue() != null
                && staffMember.getValue().getPhone() != null
                && !staffMember.getValue().getPhone().isEmpty();
    }

    public boolean canEmail() {
        return configProvider.showEmailButton() && staffMember.getValue() != null && staffMember.getValue().getEmail() != null && !staffMember.getValue().getEmail().isEmpty();
    }

    @Override
    public String getFacultiesText(StaffMember staffMember) {
        StringBuilder sb = new StringBuilder();
        if (staffMember != null && staffMember.getFaculties() != null) {
            int count = staffMember.getFaculties().size();
            if (count == 0) {
                return sb.toString();
            }
            for (int i = 0; i < count; i++) {
                sb.append(staffMember.getFaculties().get(i));
                if (i < count - 1) {
                    sb.append("\n");
                }
            }
            return sb.toString();
        } else {
            return sb.toString();
        }
    }

    @Override
    public boolean shouldShowFaculty() {
        return configProvider.shouldShowLecturerAbbreviation();
    }

    @Override
    public boolean isCompact() {
        return false;
    }

    /**
     * The LecturerDisplay answers below go to LecturerViewHelper with this view model as the
     * display. isCompact and isClickable are fixed to false on this screen.
     */
    @Override
    public boolean isVisible() {
        return LecturerViewHelper.shouldShowLecturerImages(this);
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public Drawable getLetterBadge(StaffMember staffMember) {
        return LecturerViewHelper.getLetterBadge(this, staffMember);
    }

    @Override
    public boolean shouldShowImages() {
        return LecturerViewHelper.isCompact(this);
    }

    @Override
    public void onStaffMemberSelected(StaffMember staffMember) {
        LecturerViewHelper.bindStaffMember(this, staffMember);
    }
}
