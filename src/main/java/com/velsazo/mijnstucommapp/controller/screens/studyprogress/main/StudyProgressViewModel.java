/*
 * Loads the user's study programmes and an optional disclaimer text from the repository into
 * mediator LiveData, and offers derived LiveData and formatting helpers for the layouts. Each load
 * detaches the previously added repository source before adding a new one, so only the latest
 * request feeds the data. Config flags are read once in the constructor, before the first loads.
 * selectedPosition starts at 0 and is shared by the adapter's scroll listener, the dropdown, the
 * fragment's scrolling and openDetail. scrollPosition only asks the fragment to open the dropdown.
 */
package com.velsazo.mijnstucommapp.controller.screens.studyprogress.main;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.config.ConfigProviderStudyProgress;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.repository.StudyProgressRepository;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress;
import com.velsazo.mijnstucommapp.util.NumberUtils;
import com.velsazo.mijnstucommapp.views.card.CardItem;
import com.velsazo.mijnstucommapp.views.card.CardItemList;
import com.velsazo.mijnstucommapp.views.card.CardTextStyle;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

public class StudyProgressViewModel extends BaseViewModel {
    private final MediatorLiveData<String> descriptionData = new MediatorLiveData<>();
    private final MediatorLiveData<List<StudyProgress>> studyProgressData = new MediatorLiveData<>();
    private final MutableLiveData<Boolean> disclaimerVisibleData = new MutableLiveData<>();
    public final SingleLiveEvent<Integer> selectedPosition = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer> scrollPosition = new SingleLiveEvent<>();

    private final StudyProgressRepository repository = new StudyProgressRepository();
    /**
     * The last source added to each mediator is kept so the next load can remove it; otherwise an
     * older request could still overwrite newer data.
     */
    private LiveData<?> contentSource;
    private LiveData<?> studyProgressSource;

    private ConfigProviderStudyProgress config = new ConfigProviderStudyProgress();

    private boolean showAllResultsButton;
    private boolean showStudyProgressChart;
    private boolean showAverageResultChart;
    private boolean showProgressPercentageChart;
    private boolean showDisclaimer;
    private int studyPointsDecimals;
    private int percentageDecimals;

    public StudyProgressViewModel() {
        // Must run first: loadDisclaimer reads showDisclaimer and formatting reads the decimal
        // counts.
        loadConfig();

        selectedPosition.setValue(0);
        loadStudyProgress(false);
        loadDisclaimer(false);
    }

    @Override
    protected void onBecameOnline() {
        loadStudyProgress(false);
        loadDisclaimer(false);
    }

    private void loadConfig() {
        showAllResultsButton = config.showAllResultsButton();
        showStudyProgressChart = config.shouldShowStudyProgressChart();
        showAverageResultChart = config.shouldShowAverageResultChart();
        showProgressPercentageChart = config.shouldShowProgressPercentageChart();
        showDisclaimer = config.shouldDisplayStudyProgressDisclaimer();
        studyPointsDecimals = config.getStudyPointsAmountOfDecimals();
        percentageDecimals = config.getPercentageAmountOfDecimals();
    }

    private void loadDisclaimer(boolean reload) {
        // The disclaimer stays hidden until the first non-null resource, then shows even if that
        // resource has no data, keeping any earlier description.
        disclaimerVisibleData.setValue(false);

        if(showDisclaimer)
        {
            if (contentSource != null)
                descriptionData.removeSource(contentSource);
            descriptionData.addSource(trackContentSource(this.repository.getContent(reload)), resource -> {
                if (resource != null) {
                    disclaimerVisibleData.setValue(true);
                    if(resource.hasData())
                        descriptionData.setValue(resource.getData().getDescription());
                }
            });
        }
    }

    private void loadStudyProgress(boolean reload) {
        isLoading.setValue(true);
        if (studyProgressSource != null)
            studyProgressData.removeSource(studyProgressSource);
        // isLoading stays true while the resource is LOADING; the list is replaced only when data
        // is present, so an error keeps the last list on screen.
        studyProgressData.addSource(trackStudyProgressSource(this.repository.getStudyProgress(reload)), resource -> {
            if (resource != null) {
                isLoading.setValue(resource.state == ResourceStatus.LOADING);
                if (resource.hasData())
                    studyProgressData.setValue(resource.getData());
            }
        });
    }

    private <S> LiveData<S> trackContentSource(LiveData<S> source) {
        contentSource = source;
        return source;
    }

    private <S> LiveData<S> trackStudyProgressSource(LiveData<S> source) {
        studyProgressSource = source;
        return source;
    }

    /**
     * Both numbers use the same decimal count and are joined as "points / minimum".
     */
    public String formatPoints(StudyProgress dataPoint) {
        return NumberUtils.formatNumber(dataPoint.getPoints(), studyPointsDecimals)
                + " / " +
                NumberUtils.formatNumber(dataPoint.getMinimumPoints(), studyPointsDecimals);
    }

    public String formatAverageResult(@Nullable StudyProgress dataPoint) {
        // Yields an empty string when there is no programme or no average, so the layout can bind
        // it directly.
        return dataPoint != null && dataPoint.getAverageResult() != null && !dataPoint.getAverageResult().isEmpty() ? NumberUtils.formatNumber(dataPoint.getAverageResult(), config.getAverageResultMaxAmountOfDecimals()) : "";
    }

    public MutableLiveData<String> getDescription() {
        return descriptionData;
    }

    public LiveData<List<CardItemList>> getStudyProgressItems() {
        // Every call builds a new mapped LiveData, turning each programme into three card lines:
        // long name as title, description as subtitle, study as description.
        return Transformations.map(this.studyProgressData, studyProgressList -> {
            List<CardItemList> newItemLists = new ArrayList<>();
            for (StudyProgress progress : studyProgressList) {
                List<CardItem> newItems = new ArrayList<>();
                newItems.add(new CardItem(progress.getLongName(), CardTextStyle.TITLE));
                newItems.add(new CardItem(progress.getDescription(), CardTextStyle.SUBTITLE));
                newItems.add(new CardItem(progress.getStudy(), CardTextStyle.DESCRIPTION));

                newItemLists.add(new CardItemList(newItems));
            }
            return newItemLists;
        });
    }


    /**
     * indexOf relies on StudyProgress equality and gives -1 for an item not in the list; 0 only
     * when nothing has loaded.
     */
    public int getPosition(StudyProgress dataPoint) {
        if (this.studyProgressData.getValue() != null)
            return this.studyProgressData.getValue().indexOf(dataPoint);
        else
            return 0;
    }

    public String formatPercentage(StudyProgress dataPoint) {
        float points = Float.parseFloat(dataPoint.getPoints());
        float minimumPoints = Float.parseFloat(dataPoint.getMinimumPoints());
        // A zero minimum gives 0% rather than a division result; e.g. points 45 and minimum 60
        // give 0.75, then 75 formatted with percentageDecimals and a trailing "%".
        float percentage = minimumPoints != 0 ? (points / minimumPoints) : 0;
        return String.format("%s%%", NumberUtils.formatDouble(percentage * 100, percentageDecimals));
    }

    public MutableLiveData<Boolean> getDisclaimerVisible() {
        return disclaimerVisibleData;
    }


    public LiveData<List<StudyProgress>> getStudyProgressList() {
        return studyProgressData;
    }

    public void setScrollPosition(StudyProgress studyProgress) {
        // Falls back to 0 only when no list is loaded; an item missing from a loaded list gives
        // -1.
        int index = 0;
        if (studyProgressData.getValue() != null)
            index = studyProgressData.getValue().indexOf(studyProgress);

        scrollPosition.setValue(index);
    }

    public void setSelectedPosition(StudyProgress studyProgress) {
        // Same lookup as setScrollPosition, but it publishes the selection that scrolls the cards
        // and closes the dropdown.
        int index = 0;
        if (studyProgressData.getValue() != null)
            index = studyProgressData.getValue().indexOf(studyProgress);

        selectedPosition.setValue(index);
    }

    public void reload() {
        loadStudyProgress(true);
        loadDisclaimer(true);
    }

    public void openDetail() {
        // Navigates only when a selection and a list exist and the index is below the list size,
        // passing the selected programme as the argument.
        if (selectedPosition.getValue() != null && studyProgressData.getValue() != null && studyProgressData.getValue().size() > selectedPosition.getValue()) {
            navigateWithArgs(R.id.action_StudyProgress_to_StudyProgressDetail,
                    false,
                    "study_program",
                    studyProgressData.getValue().get(selectedPosition.getValue()));
        }
    }

    public LiveData<Boolean> hasMultipleProgress() {
        // True only for more than one programme; the fragment uses it to toggle the page
        // indicator.
        return Transformations.map(studyProgressData, studyProgressList -> studyProgressList != null && studyProgressList.size() > 1);
    }

    /**
     * The button to a programme's courses and tests is for the paid version; this build has no
     * purchase to check, so it answers unpaid.
     */
    public boolean isPaidVersion() {
        return false;
    }

    public boolean shouldShowAllResultsButton() {
        return showAllResultsButton;
    }

    public boolean shouldShowAverageResult(@Nullable StudyProgress studyProgress) {
        // Requires both a non-empty average and the config flag for the average chart.
        return studyProgress != null && studyProgress.getAverageResult() != null && !studyProgress.getAverageResult().isEmpty() && showAverageResultChart;
    }

    public boolean shouldShowCenterImage() {
        return config.shouldShowCenterImage();
    }

    public LiveData<ErrorType> getState() {
        // Offline with no programmes gives NO_INTERNET, any programmes give DONT_SHOW even
        // offline, and otherwise NO_DATA, including before the first load while online.
        return LiveDataMediators.combineLatest(this.studyProgressData, this.isOnline, (studyProgressList, online) -> {
            if (online != null && !online && (studyProgressList == null || studyProgressList.isEmpty()))
                return ErrorType.NO_INTERNET;
            else if (studyProgressList != null && !studyProgressList.isEmpty())
                return ErrorType.DONT_SHOW;
            else
                return ErrorType.NO_DATA;
        });
    }

    public boolean shouldShowPercentageChart() {
        return showProgressPercentageChart;
    }

    public boolean shouldShowStudyProgressChart() {
        return showStudyProgressChart;
    }

    public boolean hasPointsData(StudyProgress studyProgress) {
        // True when either points or minimum points is non-empty.
        return (studyProgress.getPoints() != null && !studyProgress.getPoints().isEmpty()) || (studyProgress.getMinimumPoints() != null && !studyProgress.getMinimumPoints().isEmpty());
    }
}
