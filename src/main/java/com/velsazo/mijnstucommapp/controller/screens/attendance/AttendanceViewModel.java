/*
 * Loads attendance data and optional disclaimer content from the repository and exposes them as
 * LiveData for the attendance layout: percentages, hour texts, chart values, the absence list, the
 * disclaimer and a view state. The constructor and onBecameOnline start cached loads; forceRefresh
 * starts forced ones. Each load swaps the repository LiveData registered on its mediator, so only
 * the newest source feeds attendances or disclaimer. Both loads write the shared isLoading, so the
 * latest emission from either decides it. getDescriptionText, getPeriodText and hasPeriodText
 * format a single AttendanceInfo.
 */
package com.velsazo.mijnstucommapp.controller.screens.attendance;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.config.ConfigProviderAttendance;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.repository.AttendanceRepository;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.attendance.Attendance;
import com.velsazo.mijnstucommapp.models.attendance.AttendanceInfo;
import com.velsazo.mijnstucommapp.models.attendance.AttendanceStats;
import com.velsazo.mijnstucommapp.models.content.Content;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.util.AndroidUtil;
import com.velsazo.mijnstucommapp.util.DateTimeUtil;
import com.velsazo.mijnstucommapp.util.NumberUtils;
import com.velsazo.mijnstucommapp.util.RelativeDateUtils;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class AttendanceViewModel extends BaseViewModel {

    /**
     * Set only with non-null values from updateChartValues; the chart observer and the three
     * percentage mappings read it.
     */
    public final MutableLiveData<AttendancePercentages> percentages = new MutableLiveData<>();
    public final MutableLiveData<String> attendedPercentageText = new MutableLiveData<>();
    public final MutableLiveData<String> attendedHours = new MutableLiveData<>();
    public final MutableLiveData<String> totalHours = new MutableLiveData<>();
    /**
     * Chart values are the truncated relative percentages plus 15 (see updateChartValues).
     */
    public final MutableLiveData<Integer> attendedChartValue = new MutableLiveData<>();
    public final MutableLiveData<Integer> authorizedChartValue = new MutableLiveData<>();
    public final MutableLiveData<Integer> unauthorizedChartValue = new MutableLiveData<>();
    public final MediatorLiveData<String> disclaimer = new MediatorLiveData<>();
    /**
     * Stays null until the first successful load; getViewState relies on that to tell "no data
     * yet" apart from an empty list.
     */
    private final MediatorLiveData<List<AttendanceInfo>> attendances = new MediatorLiveData<>();
    private final AttendanceRepository repository = new AttendanceRepository();
    private ConfigProviderAttendance configProvider = new ConfigProviderAttendance();
    /**
     * The source currently registered on attendances, kept so the next load can remove it.
     */
    private LiveData<?> attendanceSource;
    private LiveData<?> disclaimerSource;

    /**
     * Both loads start at construction, so data arrives without any call from the screen.
     */
    public AttendanceViewModel() {
        loadAttendance(false);
        loadDisclaimer(false);
    }

    /**
     * Lowercases the first letter only when the start date is today or adjacent to it and the text
     * is non-empty; otherwise the text is returned unchanged, including null.
     */
    private String localizeText(String text, DateTime startDate) {
        return DateTimeUtil.isTodayOrAdjacent(startDate) && text != null && !text.isEmpty() ? RelativeDateUtils.lowercaseFirstLetter(text) : text;
    }

    /**
     * Removing the previous source first stops an older repository LiveData from still pushing
     * results into attendances after a reload.
     */
    private void loadAttendance(boolean forceFetch) {
        attendances.addSource(swapAttendanceSource(repository.getAttendance(forceFetch)), attendance -> {
            if (attendance == null) {
                // Ignore null values from the source.
                return;
            }

            // isLoading is true only while the status is LOADING and is reset on every other
            // non-null emission, errors included.
            isLoading.setValue(attendance.status == ResourceStatus.LOADING);

            // A failed result leaves the earlier list, hours and chart values as they were.
            if (attendance.isSuccessful()) {
                try {
                    updateHours(attendance.getData());
                    updateChartValues(attendance.getData());

                    // Set the attendances last; on an exception the catch block sets an empty list instead.
                    attendances.setValue(attendance.getData().getCourses());

                } catch (Exception e) {
                    // An empty list is still non-null, so getViewState reports DONT_SHOW rather
                    // than NO_DATA after this failure.
                    attendances.setValue(new ArrayList<>(0));

                    final String message = tag + "_getAttendance: issue setting result data on UI. Inspection required.";
                    config.logError(
                            message,
                            new IllegalStateException(message, e)
                    );

                    // The error is surfaced by emitting this string resource id through
                    // navigationIdEvent.
                    navigationIdEvent.setValue(R.string.attendance_error_setting_data_on_ui);
                }
            }
        });
    }

    /**
     * Returns an empty string when the description is empty. Otherwise it returns the
     * attendance_unauthorized label for type 2, or attendance_authorized for any other type,
     * followed by ", ". getDescriptionText uses that same label as a fallback only when the
     * description is empty, so it appears once either way.
     */
    private String typePrefix(AttendanceInfo attendance) {
        return !attendance.getDescription().isEmpty()
                ? (attendance.getType() == 2
                ? ResourcesUtils.getString(R.string.attendance_unauthorized)
                : ResourcesUtils.getString(R.string.attendance_authorized)) + ", "
                : "";
    }

    /**
     * When the config turns the disclaimer off, no source is registered: disclaimer stays null and
     * hasDisclaimer stays false.
     */
    private void loadDisclaimer(boolean forceFetch) {
        if (configProvider.shouldShowAttendanceDisclaimer()) {
            disclaimer.addSource(swapDisclaimerSource(repository.getContent(forceFetch)), result -> {
                if (result == null) {
                    // Ignore null values from the source.
                    return;
                }

                isLoading.setValue(result.status == ResourceStatus.LOADING);

                if (result.isSuccessful()) {
                    disclaimer.setValue(result.getData().getDescription());
                }
            });
        }
    }

    /**
     * Returns its argument so it can be passed straight into addSource; the generic type lets any
     * repository LiveData pass through.
     */
    private <T> LiveData<T> swapAttendanceSource(LiveData<T> next) {
        if (attendanceSource != null) {
            attendances.removeSource(attendanceSource);
        }
        attendanceSource = next;
        return next;
    }

    /**
     * Same swap as swapAttendanceSource, applied to the disclaimer mediator.
     */
    private <T> LiveData<T> swapDisclaimerSource(LiveData<T> next) {
        if (disclaimerSource != null) {
            disclaimer.removeSource(disclaimerSource);
        }
        disclaimerSource = next;
        return next;
    }

    /**
     * The relative "current" value is treated as the attended share.
     */
    private void updateChartValues(Attendance attendance) {
        AttendanceStats relativeStats = attendance.getRelativeStats();
        AttendancePercentages percentages = new AttendancePercentages(
                (float) relativeStats.getCurrent(),
                (float) relativeStats.getUnauthorized(),
                (float) relativeStats.getAuthorized()
        );
        this.percentages.setValue(percentages);

        // The cast truncates and then adds 15, so 92.7 becomes 92 and then 107.
        attendedChartValue.setValue((int) relativeStats.getCurrent() + 15);
        authorizedChartValue.setValue((int) relativeStats.getAuthorized() + 15);
        unauthorizedChartValue.setValue((int) relativeStats.getUnauthorized() + 15);
    }

    /**
     * Total and attended hours are formatted with separate decimal counts from the config.
     */
    private void updateHours(Attendance attendance) {
        String totalHours = NumberUtils.formatDouble(attendance.getAbsoluteStats().getTotal(), ConfigProviderAttendance.getNumberOfDecimalsInProvidedHours());
        String attendedHours = NumberUtils.formatDouble(attendance.getAbsoluteStats().getCurrent(), ConfigProviderAttendance.getNumberOfDecimalsInAttendedHours());
        this.attendedHours.setValue(attendedHours);
        this.totalHours.setValue(totalHours);

        // Gives the same one-decimal percentage as getAttendedPercentage, but as a plain field set
        // during each successful load.
        String calculatedPercentage = AndroidUtil.formatOneDecimal((float) attendance.getRelativeStats().getCurrent());
        this.attendedPercentageText.setValue(calculatedPercentage + "%");
    }

    /**
     * Reloads from cache without forcing; the source swap keeps earlier registrations from
     * stacking up.
     */
    @Override
    protected void onBecameOnline() {
        loadAttendance(false);
        loadDisclaimer(false);
    }

    /**
     * The description wins when present; an empty description falls back to the authorized or
     * unauthorized label, chosen by type as in typePrefix.
     */
    public String getDescriptionText(AttendanceInfo attendance) {
        if (!attendance.getDescription().isEmpty()) {
            return attendance.getDescription();
        }

        if (attendance.getType() == 2) {
            // Type 2 is an unauthorized absence.
            return ResourcesUtils.getString(R.string.attendance_unauthorized);
        }

        return ResourcesUtils.getString(R.string.attendance_authorized);
    }

    public LiveData<List<AttendanceInfo>> getAttendances() {
        return attendances;
    }

    public LiveData<String> getDisclaimer() {
        return disclaimer;
    }

    /**
     * Each call returns a new mapped LiveData. It emits only after percentages is set, so input is
     * never null here.
     */
    public LiveData<String> getAttendedPercentage() {
        return Transformations.map(percentages, input ->{
            float percentage = input.getAttended();
            return AndroidUtil.formatOneDecimal(percentage) + "%";
        });
    }

    public LiveData<String> getAuthorizedPercentage() {
        return Transformations.map(percentages, input ->{
            float percentage = input.getAuthorized();
            return AndroidUtil.formatOneDecimal(percentage) + "%";
        });
    }

    /**
     * Joins the three config flags into a key such as "true-false-true" to pick a format. Keys
     * with the start date off but another flag on, such as "false-true-true", match no case, so
     * only the type prefix is returned.
     */
    public String getPeriodText(AttendanceInfo attendance) {
        String periodText = "";

        DateTime startDate = attendance.getStartDate();
        DateTime endDate = attendance.getEndDate();

        switch (configProvider.isStartDateEnabledInTimeNotation() + "-" + configProvider.isEndDateEnabledInTimeNotation() + "-" + configProvider.isTimeEnabledInTimeNotation()) {
            case "false-false-false":
                // start date, end date, time. Disabled everything. Don't show period texts
                break;

            case "true-false-false":
                // start date, end date, time. Only show start dates, no time.
                periodText += RelativeDateUtils.formatRelativeDay(startDate);
                break;

            case "true-false-true":
                // start date, end date, time. Only show start dates, with time.
                periodText += RelativeDateUtils.formatRelativeDateAt(startDate);
                break;

            case "true-true-false":
                // start date, end date, time. Show dates but no time
                periodText += RelativeDateUtils.formatTimeTillTime(startDate, endDate);
                // Lowercasing happens exactly when the description is non-empty, which is when
                // typePrefix puts a label and ", " before this text.
                if (!attendance.getDescription().isEmpty()) {
                    periodText = localizeText(periodText, startDate);
                }
                break;

            case "true-true-true":
                // start date, end date, time. Show everything
                periodText += RelativeDateUtils.formatDateTimeRange(startDate, endDate);
                if (!attendance.getDescription().isEmpty()) {
                    periodText = localizeText(periodText, startDate);
                }
                break;
        }

        return typePrefix(attendance) + periodText;
    }

    /**
     * True only when the list is non-null, non-empty and the config allows the recent-absences
     * info.
     */
    public LiveData<Boolean> getShowRecentAbsencesInfo() {
        return Transformations.map(attendances, input -> input != null && !input.isEmpty() && configProvider.shouldShowRecentAbsencesInfo());
    }

    public LiveData<String> getUnauthorizedPercentage() {
        return Transformations.map(percentages, input ->{
            float percentage = input.getUnauthorized();
            return AndroidUtil.formatOneDecimal(percentage) + "%";
        });
    }

    /**
     * Recomputes the full text, so it is true whenever either the type prefix or the period part
     * is non-empty.
     */
    public boolean hasPeriodText(AttendanceInfo attendance) {
        String periodText = getPeriodText(attendance);

        return periodText != null && !periodText.isEmpty();
    }

    /**
     * Forced fetches replace both current sources through the same swap path as normal loads.
     */
    public void forceRefresh() {
        loadAttendance(true);
        loadDisclaimer(true);
    }

    public boolean shouldShowDataExplanation() {
        return configProvider.shouldShowAttendanceDataExplanation();
    }

    /**
     * Re-checks the config flag in the mapping, so a non-empty disclaimer is hidden while the flag
     * is off.
     */
    public LiveData<Boolean> hasDisclaimer() {
        return Transformations.map(disclaimer, input -> configProvider.shouldShowAttendanceDisclaimer() && input != null && !input.isEmpty());

    }

    /**
     * Online or unknown with a list gives DONT_SHOW. Offline without a list gives NO_INTERNET.
     * Online or unknown without a list gives NO_DATA. Offline with a list falls through to
     * DONT_SHOW.
     */
    public LiveData<ErrorType> getViewState() {
        return LiveDataMediators.combineLatest(attendances, isOnline, ((attendances, isOnline) -> {
            if ((isOnline == null || isOnline) && attendances != null) {
                return ErrorType.DONT_SHOW;
            } else if (isOnline != null && !isOnline && attendances == null) {
                return ErrorType.NO_INTERNET;
            } else if (attendances == null) {
                return ErrorType.NO_DATA;
            }

            return ErrorType.DONT_SHOW;
        }));
    }
}
