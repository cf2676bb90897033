/*
 * Builds the display data for one timetable event held in eventLiveData. Detail rows come from
 * mapping the configured list of field identifiers to labelled rows with icons, hiding configured
 * fields whose value is empty. Invitee names are split into staff members, capped at 25. The
 * lecturer card shows only when the configured trigger is true and the event has invitees. The
 * LecturerDisplay methods delegate to LecturerViewHelper, with compact mode always off.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.detail;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem;
import com.velsazo.mijnstucommapp.bindingadapters.lecturer.LecturerDisplay;
import com.velsazo.mijnstucommapp.bindingadapters.lecturer.LecturerViewHelper;
import com.velsazo.mijnstucommapp.config.ConfigProviderTimetable;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.util.AndroidUtil;
import com.velsazo.mijnstucommapp.util.DateTimeUtil;
import com.velsazo.mijnstucommapp.util.RelativeDateUtils;
import com.velsazo.studentapp.R;

import java8.util.Objects;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class TimetableDetailViewModel extends BaseViewModel implements LecturerDisplay {

    public final MutableLiveData<TimetableEvent> eventLiveData = new MutableLiveData<>();
    /**
     * Set by the fragment from configuration; hasInviteesLiveData reads it alongside the event.
     */
    public final SingleLiveEvent<Boolean> showInviteesTrigger = new SingleLiveEvent<>();
    private ConfigProviderTimetable configProvider = new ConfigProviderTimetable();

    /**
     * Returns null when no row should be shown: for a missing event, an unknown identifier or a
     * hidden empty value.
     */
    private GenericDetailItem createDetailItem(String detailItemIdentifier, TimetableEvent timetableEvent) {
        // Reached for every requested field when no event was set, so each one logs an error and
        // the detail list ends up empty.
        if (timetableEvent == null) {
            final String errorMessage = tag + "_createDetailItemForFieldName: Could not create item, result had no value for detailItemIdentifier: " + detailItemIdentifier;
            config.logError(errorMessage, new IllegalStateException(errorMessage));
            return null;
        }

        String valueToShow;
        int descriptionStringRes;
        // Defaults that a case keeps unless it overrides them: notes keep both the information
        // icon and bold text, while type, course type and status keep the icon but turn bold off.
        int iconRes = R.drawable.ic_information;
        boolean bold = true;

        switch (detailItemIdentifier) {
            case "presenter_show_long_name":
                valueToShow = timetableEvent.getNameLong();
                descriptionStringRes = R.string.detail_course;
                iconRes = R.drawable.ic_lessons;
                bold = false;
                break;

            case "presenter_show_date_time":
                // Both dates are parsed from the event's strings by DateTimeUtil and shown as one
                // range text.
                DateTime startDate = DateTimeUtil.parseDateTime(timetableEvent.getStartDate());
                DateTime endDate = DateTimeUtil.parseDateTime(timetableEvent.getEndDate());
                valueToShow = RelativeDateUtils.formatDateFromTimeTillTime(startDate, endDate);
                descriptionStringRes = R.string.detail_date_time;
                iconRes = R.drawable.ic_timetable;
                bold = false;
                break;

            case "presenter_show_buildings":
                valueToShow = timetableEvent.getBuildings();
                descriptionStringRes = R.string.detail_buildings;
                iconRes = R.drawable.ic_building;
                bold = false;
                break;

            case "presenter_show_locations":
                valueToShow = timetableEvent.getLocationString();
                descriptionStringRes = R.string.detail_locations;
                iconRes = R.drawable.ic_locations;
                bold = false;
                break;

            case "presenter_show_course_code":
                valueToShow = timetableEvent.getNameShort();
                descriptionStringRes = R.string.detail_course_code;
                iconRes = R.drawable.ic_code;
                bold = false;
                break;

            case "presenter_show_course_type":
                valueToShow = timetableEvent.getActivityTypeName();
                descriptionStringRes = R.string.detail_type;
                bold = false;
                break;

            // Same value as presenter_show_course_type, under a different label.
            case "presenter_show_type_name":
                valueToShow = timetableEvent.getActivityTypeName();
                descriptionStringRes = R.string.detail_course_type;
                bold = false;
                break;

            case "presenter_show_groups":
                // An event with no attendees shows "-", which the hide check below also treats as
                // empty.
                valueToShow = formatAttendees(timetableEvent.getAttendees());
                descriptionStringRes = R.string.detail_attendees;
                iconRes = R.drawable.ic_staffmembers;
                bold = false;
                break;

            case "presenter_show_status":
                valueToShow = timetableEvent.getStatus();
                descriptionStringRes = R.string.detail_status;
                bold = false;
                break;

            case "presenter_show_notes":
                valueToShow = timetableEvent.getNotes();
                descriptionStringRes = R.string.detail_notes;
                break;

            case "presenter_show_description":
                valueToShow = timetableEvent.getDescription();
                descriptionStringRes = R.string.detail_description;
                iconRes = R.drawable.ic_exam_registration;
                bold = false;
                break;

            default:
                final String errorMessage = tag + "_createDetailItemForFieldName: Could not find values belonging to identifier: " + detailItemIdentifier + " for timetableEvent: " + timetableEvent;
                config.logError(errorMessage, new IllegalStateException(errorMessage));
                // Unknown identifiers produce no row; buildDetailItems filters out the null.
                return null;
        }

        // if this item is hidden when empty and the value is empty, don't display it / return null
        if (isHiddenWhenEmpty(detailItemIdentifier) &&
                (valueToShow == null || valueToShow.isEmpty() || valueToShow.equals("-") || valueToShow.equals("null")))
            return null;


        // Only reached when the row is not hidden; for a field not on the hide list, an empty or
        // null value shows as "-", while the strings "null" or "-" pass through unchanged.
        if (valueToShow == null || valueToShow.isEmpty())
            valueToShow = "-";

        return new GenericDetailItem(descriptionStringRes, valueToShow, iconRes, bold);
    }

    /**
     * Rows follow the order of the configured field list, with null results removed; for example,
     * fields [notes, unknown] with empty notes not on the hide list give one row showing "-".
     */
    private List<GenericDetailItem> buildDetailItems(TimetableEvent timetableEvent) {
        // create collection stream by transforming toDetailItemsIdentifiers to detailItems, filter null, and collect to list
        List<GenericDetailItem> detailItems = StreamSupport.stream(configProvider.getRequestedDetailScreenFields())
                .map(detailItemIdentifier -> createDetailItem(detailItemIdentifier, timetableEvent))
                .filter(Objects::nonNull)
                .collect(Collectors.toList()
                );
        return detailItems;
    }

    private String formatAttendees(String[] attendees) {
        // returns an empty attendee list as -, otherwise the attendee list
        return attendees == null || attendees.length == 0 ? "-" : AndroidUtil.joinWithSeparator(Arrays.asList(attendees));
    }

    /**
     * Exact, case-sensitive match against the configured hide list.
     */
    private boolean isHiddenWhenEmpty(String jsonSafeString) {
        for (String key : configProvider.getHideWhenEmptyList())
            if (key.equals(jsonSafeString))
                return true;
        return false;
    }

    public LiveData<List<GenericDetailItem>> getDetailItemsLiveData() {
        // Recomputed on every event change; each call returns a new LiveData.
        return Transformations.map(eventLiveData, this::buildDetailItems);
    }

    public LiveData<List<StaffMember>> getLecturersLiveData() {
        return Transformations.map(eventLiveData, event -> {
            // create a list of staff members for the invitees of the event
            final List<StaffMember> mappedItems = new ArrayList<>();

            // check if result and result invitees are non-empty
            if (event == null || event.getInvitees() == null || event.getInvitees().length == 0)
                return mappedItems;

            // Each invitee string becomes one StaffMember with only the first and last name set.
            for (String lecturerNameString : event.getInvitees()) {
                // split the invitee name into first and last name at the first space
                StaffMember staffMember = new StaffMember();

                String firstname;
                String lastName = " ";

                // Splits at the first space: "first middle last" gives first name "first" and last
                // name "middle last"; a name without a space keeps a single space as its last
                // name, and a null name gives a null first name.
                if (lecturerNameString != null && lecturerNameString.contains(" ")) {
                    int index = lecturerNameString.indexOf(' ');
                    lastName = lecturerNameString.substring(index + 1);
                    firstname = lecturerNameString.substring(0, index);
                } else
                    firstname = lecturerNameString;

                staffMember.setFirstName(firstname);
                staffMember.setLastName(lastName);
                mappedItems.add(staffMember);
            }

            // limit to 25 attendees
            List<StaffMember> limitedList = StreamSupport.stream(mappedItems).limit(25).collect(Collectors.toList());

            // Only the first 25 mapped invitees are returned; the cap is applied after all of them
            // are mapped.
            return limitedList;
        });
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setEvent(TimetableEvent event) {
        eventLiveData.setValue(event);
    }

    // toggle lecturers card
    public LiveData<Boolean> hasInviteesLiveData() {
        // The lambda returns true only when the trigger is exactly TRUE and the event has a
        // non-empty invitee list; a null trigger or null event gives false.
        return LiveDataMediators.combineLatest(eventLiveData, showInviteesTrigger, (event, shouldShowLecturers) -> {
            // only show it if triggered, otherwise show nothing
            if (Boolean.TRUE.equals(shouldShowLecturers)) {
                return event != null && event.getInvitees() != null && event.getInvitees().length != 0;
            } else
                return false;
        });
    }

    public boolean shouldShowLecturers() {
        // Read by the fragment once, when its view is created.
        return configProvider.shouldShowLecturersCard();
    }

    @Override
    public String getFacultiesText(StaffMember staffMember) {
        // Each LecturerDisplay method below hands this view model to LecturerViewHelper, except
        // isCompact.
        return LecturerViewHelper.getFacultiesText(this, staffMember);
    }

    @Override
    public boolean shouldShowImages() {
        return LecturerViewHelper.shouldShowLecturerImages(this);
    }

    @Override
    public boolean shouldShowFaculty() {
        return LecturerViewHelper.shouldShowLecturerFaculty(this);
    }

    @Override
    public Drawable getLetterBadge(StaffMember staffMember) {
        return LecturerViewHelper.getLetterBadge(this, staffMember);
    }

    @Override
    public boolean isVisible() {
        return LecturerViewHelper.isVisible(this);
    }

    @Override
    public boolean isCompact() {
        // Compact mode is always off on this screen.
        return false;
    }

    @Override
    public boolean isClickable() {
        return LecturerViewHelper.isClickable(this);
    }

    @Override
    public void onStaffMemberSelected(StaffMember staffMember) {
        LecturerViewHelper.bindStaffMember(this, staffMember);
    }
}
