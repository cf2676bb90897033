/*
 * Keeps one Result in LiveData and derives everything the detail screen shows from it. setResult
 * stores the result, then rebuilds the detail-item list from the field identifiers listed in
 * ConfigProviderResults, each mapped by createDetailItem to a title, an icon and a subtitle.
 * getLecturers and getShowLecturersCard map the same result LiveData into a staff list and a
 * card-visibility flag. Hidden field names arrive through setHiddenFields, and they only affect
 * lists built by a later setResult call. The remaining overrides hand lecturer and result
 * formatting to the shared helper classes.
 */
package com.velsazo.mijnstucommapp.controller.screens.results.detail;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem;
import com.velsazo.mijnstucommapp.bindingadapters.lecturer.LecturerDisplay;
import com.velsazo.mijnstucommapp.bindingadapters.lecturer.LecturerViewHelper;
import com.velsazo.mijnstucommapp.bindingadapters.results.ResultColorRange;
import com.velsazo.mijnstucommapp.bindingadapters.results.ResultFormatter;
import com.velsazo.mijnstucommapp.bindingadapters.results.ResultTextProvider;
import com.velsazo.mijnstucommapp.config.ConfigProviderResults;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.models.results.Result;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.mijnstucommapp.util.FrameworkDateTimeUtil;
import com.velsazo.mijnstucommapp.util.NumberUtils;
import com.velsazo.mijnstucommapp.util.RelativeDateUtils;
import com.velsazo.studentapp.R;

import java8.util.Objects;
import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import java.util.ArrayList;
import java.util.List;

public class ResultDetailViewModel extends BaseViewModel implements LecturerDisplay, ResultTextProvider {

    /**
     * Single source for the detail list, the lecturer list and the lecturers-card flag.
     */
    private final MutableLiveData<Result> resultData = new MutableLiveData<>();

    /**
     * Holds the list of detail rows returned by getDetailItems, not lecturers.
     */
    private final MutableLiveData<List<GenericDetailItem>> lecturerItemsData = new MutableLiveData<>();
    private ConfigProviderResults configProvider;
    /**
     * Array resource id of the field names that are hidden when empty.
     */
    public final SingleLiveEvent<Integer> hideWhenEmptyIds = new SingleLiveEvent<>();
    /**
     * Empty until setHiddenFields runs, so every row is kept until then.
     */
    private String[] hiddenFieldNames = new String[]{};
    /**
     * Read once in the constructor, so the lecturers card ignores any later change in
     * configuration.
     */
    private boolean lecturersCardEnabled;

    /**
     * Constructor.
     */
    public ResultDetailViewModel() {
        // The array id is set at construction so the fragment can resolve it to strings once it
        // observes the event.
        hideWhenEmptyIds.setValue(R.array.result_presenter_hide_when_empty);
        configProvider = new ConfigProviderResults();
        lecturersCardEnabled = configProvider.shouldShowLecturersCard();
    }

    /**
     * Builds one row for a field identifier, or returns null after reporting an error when no
     * result is set or the identifier is unknown; loadDetailItems drops those nulls. Every known
     * case puts "-" in the subtitle when the value is absent.
     */
    private GenericDetailItem createDetailItem(String fieldIdentifier) {
        final Result result = resultData.getValue();
        if (result == null) {
            String errorMsg = tag + "_createDetailItemForFieldName: Could not create item, result had no value.";
            config.reportError(errorMsg, new IllegalStateException(errorMsg));
            return null;
        }
        GenericDetailItem item = new GenericDetailItem();
        final int detailTitleId;
        final int imageRes;
        // Every case assigns both final locals; the default case returns instead, which keeps them
        // definitely assigned after the switch.
        switch (fieldIdentifier) {
            case "presenter_show_short_name":
                result.getShortName()
                        .ifPresentOrElse(item::setSubTitle, () -> item.setSubTitle("-"));
                detailTitleId = R.string.detail_course;
                imageRes = R.drawable.ic_course;
                break;
            case "presenter_show_status":
                result.getStatus()
                        .ifPresentOrElse(item::setSubTitle, () -> item.setSubTitle("-"));
                detailTitleId = R.string.detail_status;
                imageRes = R.drawable.ic_information;
                break;
            case "presenter_show_long_name":
                result.getLongName()
                        .ifPresentOrElse(item::setSubTitle, () -> item.setSubTitle("-"));
                detailTitleId = R.string.detail_long_name;
                imageRes = R.drawable.ic_course;
                break;
            case "presenter_show_test":
                result.getTest()
                        .ifPresentOrElse(item::setSubTitle, () -> item.setSubTitle("-"));
                detailTitleId = R.string.detail_test;
                imageRes = R.drawable.ic_exam_registration;
                break;
            case "presenter_show_test_type":
                result.getType()
                        .ifPresentOrElse(item::setSubTitle, () -> item.setSubTitle("-"));
                detailTitleId = R.string.detail_test_type;
                imageRes = R.drawable.ic_exam_registration;
                break;
            case "presenter_show_mark":
                // A present mark is shown with the configured number of result decimals.
                result.getMark()
                        .ifPresentOrElse(
                                mark -> formatResultValue(item, mark),
                                () -> item.setSubTitle("-")
                        );
                detailTitleId = R.string.detail_mark;
                imageRes = R.drawable.ic_results;
                break;
            case "presenter_show_test_moment":
                result.getTestMoment()
                        .ifPresentOrElse(item::setSubTitle, () -> item.setSubTitle("-"));
                detailTitleId = R.string.detail_test_moment;
                imageRes = R.drawable.ic_timetable;
                break;
            case "presenter_show_mean":
                result.getMean()
                        .ifPresentOrElse(mean -> item.setSubTitle(String.valueOf(mean)), () -> item.setSubTitle("-"));
                detailTitleId = R.string.detail_mean;
                imageRes = R.drawable.ic_weight;
                break;
            case "presenter_show_european_credits":
                result.getPoints()
                        .ifPresentOrElse(p -> formatCredits(item, p), () -> item.setSubTitle("-"));
                detailTitleId = R.string.detail_points;
                imageRes = R.drawable.ic_ec;
                break;
            case "presenter_show_sufficient":
                // A present value sets a string resource id instead of subtitle text, so the
                // subtitle can remain null here; the hide check below accounts for that.
                result.isSufficient()
                        .ifPresentOrElse(suff -> item.setSubTitleId(Boolean.TRUE.equals(suff) ? R.string.general_yes : R.string.general_no), () -> item.setSubTitle("-"));
                detailTitleId = R.string.detail_sufficient;
                imageRes = R.drawable.ic_results;
                break;
            case "presenter_show_weight":
                // formatWeight turns a weight of exactly 0.0 into "-", so a zero weight counts as
                // empty when the field is hidden-when-empty.
                result.getWeight()
                        .ifPresentOrElse(w -> formatWeight(item, w), () -> item.setSubTitle("-"));
                detailTitleId = R.string.detail_weight;
                imageRes = R.drawable.ic_weight;
                break;
            case "presenter_show_course_code":
                result.getCourseCode()
                        .ifPresentOrElse(item::setSubTitle, () -> item.setSubTitle("-"));
                detailTitleId = R.string.detail_course_code_results;
                imageRes = R.drawable.ic_code;
                break;
            case "presenter_show_test_date":
                // The date string is parsed as UTC before it is turned into a relative day.
                result.getTestDate()
                        .ifPresentOrElse(date -> item.setSubTitle(RelativeDateUtils.formatRelativeDay(FrameworkDateTimeUtil.parseDateTimeInUTC(date))),
                                () -> item.setSubTitle("-"));
                detailTitleId = R.string.detail_test_date;
                imageRes = R.drawable.ic_timetable;
                break;
            case "presenter_show_mutation_date":
                result.getMutationDate()
                        .ifPresentOrElse(mut -> item.setSubTitle(RelativeDateUtils.formatRelativeDay(FrameworkDateTimeUtil.parseDateTimeInUTC(mut))), () -> item.setSubTitle("-"));
                detailTitleId = R.string.detail_mutation_date;
                imageRes = R.drawable.ic_timetable;
                break;
            case "presenter_show_total_participants":
                result.getTotalParticipants()
                        .ifPresentOrElse(participants -> item.setSubTitle(String.valueOf(participants)), () -> item.setSubTitle("-"));
                detailTitleId = R.string.detail_result_total_participants;
                imageRes = R.drawable.ic_person;
                break;
            case "presenter_show_attempts":
                result.getAttempt()
                        .ifPresentOrElse(item::setSubTitle, () -> item.setSubTitle("-"));
                detailTitleId = R.string.detail_attempt;
                imageRes = R.drawable.ic_attempt;
                break;
            case "presenter_show_contact_option":
                // This row never has a value, so listing it among the hidden fields always removes
                // it.
                item.setSubTitle("-");
                detailTitleId = R.string.detail_contact;
                imageRes = R.drawable.ic_lecturer;
                break;
            default:
                String errorMsg = tag + "_createDetailItemForFieldName: Could not find values belonging to identifier: " + fieldIdentifier;
                config.reportError(errorMsg, new IllegalStateException(errorMsg));
                return null;
        }
        item.setTitleId(detailTitleId);
        item.setImageRes(imageRes);

        // A row is dropped only if its identifier is in the hidden list and its subtitle is null
        // (except for the sufficient field, whose value is held as an id) or empty or "-". For
        // example, a hidden weight field with weight 0.0 gets subtitle "-" and returns null; a
        // hidden sufficient field with a value set keeps its null subtitle and stays.
        if (isHiddenField(fieldIdentifier) && ((item.getSubTitle() == null && !"presenter_show_sufficient".equals(fieldIdentifier)) || (item.getSubTitle() != null && (item.getSubTitle().isEmpty() || item.getSubTitle().equals("-"))))) {
            return null;
        }
        return item;
    }

    /**
     * Plain linear, case-sensitive exact match against the stored names.
     */
    private boolean isHiddenField(String fieldIdentifier) {
        for (String hiddenField : hiddenFieldNames) {
            if (hiddenField.equals(fieldIdentifier))
                return true;
        }
        return false;
    }


    private void loadDetailItems() {
        // Rows keep the order of the configured field list, with unknown or hidden-and-empty
        // fields removed.
        lecturerItemsData.setValue(StreamSupport.stream(configProvider
                .getRequestedDetailScreenFields())
                .map(this::createDetailItem)
                .filter(Objects::nonNull)
                .collect(Collectors.toList())
        );
    }

    /**
     * Getter config.
     *
     * @return config
     */
    public ConfigProviderResults getConfigProvider() {
        return configProvider;
    }


    public MutableLiveData<List<GenericDetailItem>> getDetailItems() {
        return lecturerItemsData;
    }


    /**
     * Transform the data item LiveData to one of staff members.
     */
    public LiveData<List<StaffMember>> getLecturers() {
        // Each call creates a new mapped LiveData. It emits null when there is no result or the
        // lecturers Optional itself is null, and an empty list when the Optional is empty.
        return Transformations.map(resultData, item -> {
            List<StaffMember> staffMembers = new ArrayList<>();
            if (item == null || item.getLecturers() == null) {
                return null;
            }
            if (item.getLecturers().isPresent()) {
                for (String name : item.getLecturers().get()) {
                    StaffMember sm = new StaffMember();
                    // A name is split at its first space, so "Jan van Dijk" becomes first name
                    // "Jan" and last name "van Dijk". A name without a space keeps the whole text
                    // as the first name and gets a single space as its last name, and a null name
                    // stays null.
                    String lastName = " ";
                    if (name != null && name.contains(" ")) {
                        int index = name.indexOf(' ');
                        lastName = name.substring(index + 1);
                        name = name.substring(0, index);
                    }
                    sm.setFirstName(name);
                    sm.setLastName(lastName);
                    staffMembers.add(sm);
                }
            }
            // At most the first 25 lecturers are passed on.
            return StreamSupport.stream(staffMembers).limit(25).collect(Collectors.toList());
        });
    }

    /**
     * Format Double credits into String.
     *
     * @param detail  the detail item
     * @param credits the credits as double
     */
    public void formatCredits(GenericDetailItem detail, Double credits) {
        detail.setSubTitle(NumberUtils.formatDouble(credits, configProvider.getNumberOfDecimalsInEuropeanCredits()));
    }

    /**
     * Format Double weight into String, a weight of zero shows as "-".
     *
     * @param detail  the detail item
     * @param weight the weight as double
     */
    public void formatWeight(GenericDetailItem detail, Double weight) {
        // Only an exact 0.0 is shown as "-"; any other value is formatted with the configured
        // weight decimals.
        detail.setSubTitle(weight == 0.0d ? "-" : NumberUtils.formatDouble(weight, configProvider.getNumberOfDecimalsInWeight()));
    }

    /**
     * Format Result Value into String.
     *
     * @param detail      the detail item
     * @param resultValue the result value as String.
     */
    public void formatResultValue(GenericDetailItem detail, String resultValue) {
        detail.setSubTitle(NumberUtils.formatNumber(resultValue, configProvider.getNumberOfDecimalsInResults()));
    }

    @Override
    public int getMarkColor(Optional<String> mark, ConfigProviderResults configProvider) {
        // Falls back to the default colour when there is no mark or no config provider.
        if (mark.isPresent() && configProvider != null) {
            return configProvider.getMarkColor(mark.get());
        }
        return ResultColorRange.getDefaultColor();
    }

    /**
     * Sets the field names that should be hidden if they have no content
     * @param hiddenFields {@link String} field names
     */
    public void setHiddenFields(String[] hiddenFields) {
        // Only affects rows built by a later loadDetailItems, which setResult triggers.
        hiddenFieldNames = hiddenFields;
    }

    /**
     * Putter result.
     *
     * @param result the result to set.
     */
    public void setResult(Result result) {
        resultData.setValue(result);
        // Rebuilds the detail list on each call, using the hidden names stored at that moment.
        loadDetailItems();
    }

    /**
     * Transform resultData to a LiveData of Boolean.
     *
     * @return LiveData of boolean, true when lecturers should be shown
     */
    public LiveData<Boolean> getShowLecturersCard() {
        // True only when there is a result, the configuration enables the card, and the lecturer
        // array holds at least one name.
        return Transformations.map(resultData, item -> item != null
            && lecturersCardEnabled
            && item.getLecturers().isPresent()
            && item.getLecturers().get().length > 0);
    }

    /**
     * These overrides only delegate to LecturerViewHelper and ResultFormatter; isClickable is the
     * one behaviour changed on this screen.
     */
    @Override
    public String formatValue(Optional<String> option, ConfigProviderResults configProvider) {
        return ResultFormatter.formatResultValue(this, option, configProvider);
    }

    @Override
    public String getFacultiesText(StaffMember staffMember) {
        return LecturerViewHelper.getFacultiesText(this, staffMember);
    }

    @Override
    public boolean isCompact() {
        return LecturerViewHelper.isCompact(this);
    }

    @Override
    public boolean isVisible() {
        return LecturerViewHelper.isVisible(this);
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
    public String getSubtitle(int position, Result item, ConfigProviderResults configProvider) {
        return ResultFormatter.getResultSubtitle(this, position, item, configProvider);
    }

    @Override
    public boolean shouldShowFaculty() {
        return LecturerViewHelper.shouldShowLecturerFaculty(this);
    }

    @Override
    public boolean shouldShowImages() {
        return LecturerViewHelper.shouldShowLecturerImages(this);
    }

    @Override
    public boolean hasSubtitle(int position, ConfigProviderResults configProvider) {
        return ResultFormatter.hasResultSubtitle(this, position, configProvider);
    }

    @Override
    public void onStaffMemberSelected(StaffMember staffMember) {
        // Selecting a staff member goes entirely through LecturerViewHelper with this view model
        // passed as its context.
        LecturerViewHelper.bindStaffMember(this, staffMember);
    }
}
