package com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.config.ConfigProviderResults;
import com.velsazo.mijnstucommapp.config.ConfigProviderStudyProgress;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.studyprogress.Course;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgram;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgramWrapper;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress;
import com.velsazo.mijnstucommapp.repository.StudyProgressRepository;
import com.velsazo.mijnstucommapp.util.NumberUtils;
import com.velsazo.mijnstucommapp.views.card.CardItem;
import com.velsazo.mijnstucommapp.views.card.CardItemList;
import com.velsazo.mijnstucommapp.views.card.CardTextStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Viewmodel for showing the detail of a single study progress (based on tests).
 */

public class StudyProgressDetailViewModel extends BaseViewModel {

    private final MediatorLiveData<StudyProgramWrapper> programsWrapper = new MediatorLiveData<>(); // the list of programs wrapper
    public final MediatorLiveData<Integer> selectedIndex = new MediatorLiveData<>(); // the selected study program
    public final MutableLiveData<StudyProgress> progress = new MutableLiveData<>(); // set by the fragment: the current progress object

    public final SingleLiveEvent<Integer> selectionEvent = new SingleLiveEvent<>(); // event to show the dropdown
    private final StudyProgressRepository repository; // repository used to get the data

    private ConfigProviderStudyProgress studyProgressConfig;
    private ConfigProviderResults resultsConfig;

    private LiveData<?> studyProgramSource; // the source currently added to programsWrapper

    public StudyProgressDetailViewModel() {
        repository = new StudyProgressRepository();
        studyProgressConfig = new ConfigProviderStudyProgress();
        resultsConfig = new ConfigProviderResults();
    }

    /**
     * Returns early until setProgress has stored a progress, so onBecameOnline before that loads
     * nothing. force is passed through to the repository.
     */
    private void loadStudyProgram(boolean force) {
        // method to get the study program
        if (progress.getValue() == null) return;
        final StudyProgress progress = this.progress.getValue();

        isLoading.setValue(true);
        // A null resource is ignored. Otherwise the loading flag mirrors the resource state, and
        // any data present replaces programsWrapper.
        programsWrapper.addSource(replaceStudyProgramSource(repository.getStudyProgram(progress, force)), resource -> {
            if (resource == null) return;
            isLoading.setValue(resource.state == ResourceStatus.LOADING);

            if (resource.hasData()) {
                programsWrapper.setValue(resource.getData());
                // set the initial index on the first study program
                if (selectedIndex.getValue() == null) {
                    selectedIndex.setValue(0);
                }
            }
        });
    }

    private <T> LiveData<T> replaceStudyProgramSource(LiveData<T> source) {
        if (studyProgramSource != null) programsWrapper.removeSource(studyProgramSource);
        studyProgramSource = source;
        return source;
    }

    @Override
    protected void onBecameOnline() {
        loadStudyProgram(false);
    }

    /**
     * Get the courses list that is dependent on the selected study program
     */
    public LiveData<List<Course>> getCourses() {
        // An index outside the list gives an empty course list instead of an exception. This
        // includes -1 from selectProgram.
        return LiveDataMediators.combineNonNull(selectedIndex, programsWrapper, (selected, wrapper) -> {
            if (wrapper.getComponents() == null
                    || wrapper.getComponents().size() <= selected
                    || selected < 0) return new ArrayList<>();
            StudyProgram program = wrapper.getComponents().get(selected);
            return program.getCourses();
        });
    }

    public LiveData<List<CardItemList>> getCourseRows() {
        // Builds one single-line title row per program, in list order.
        return Transformations.map(programsWrapper, wrapper -> {
            List<CardItemList> result = new ArrayList<>();
            List<StudyProgram> programs = wrapper.getComponents();
            for (StudyProgram program : programs) {
                List<CardItem> items = new ArrayList<>();
                items.add(new CardItem(program.getName(), CardTextStyle.TITLE_SMALL_SINGLE_LINE));
                result.add(new CardItemList(items));
            }
            return result;
        });
    }

    /**
     * Uses the study progress decimal setting. formatResult uses the results setting instead.
     */
    public String formatDecimal(String number){
        return NumberUtils.formatNumber(number, studyProgressConfig.getAmountOfDecimals());
    }
    // -------------- Data interface for dialog --------------------

    public LiveData<List<StudyProgram>> getStudyPrograms() {
        return Transformations.map(programsWrapper, StudyProgramWrapper::getComponents);
    }

    public String formatResult(String result) {
        // An empty result is returned unformatted. A null result still goes to formatNumber.
        if (result != null && result.equals(""))
            return result;
        return NumberUtils.formatNumber(result, resultsConfig.getNumberOfDecimalsInResults());
    }

    public int getMarkColor(String result) {
        return resultsConfig.getMarkColor(result);
    }

    /**
     * Changes a mark to a percentage (decimal) used in a progress bar.
     */
    public int getPercentage(String mark) {
        // If the mark parses as 0.75, this returns 75. The int cast truncates, so 0.999 gives 99.
        double result = NumberUtils.getDoubleFromString(mark);
        return (int) (result * 100);
    }

    // -------------- Helper methods -----------------

    /**
     * Method which allows the fragment to determine the currently selected study program.
     */
    public void emitSelectedIndex() {
        // No dropdown event is sent before the first load has set an index.
        if (selectedIndex.getValue() == null) return;
        selectionEvent.setValue(selectedIndex.getValue());
    }

    /**
     * The index of where the study program is in our study programs determines which index it is
     */
    public void selectProgram(StudyProgram program) {
        // retrieve the list of components (study programs) to find the index of the selected one
        StudyProgramWrapper wrapper = programsWrapper.getValue();
        if (wrapper == null || wrapper.getComponents() == null || wrapper.getComponents().isEmpty())
            return;
        // indexOf matches by equals. A program not in the list yields -1, which getCourses and
        // hasCourses treat as no courses.
        int index = wrapper.getComponents().indexOf(program);
        selectedIndex.setValue(index);
    }

    public void setProgress(StudyProgress progress) {
        // The progress must be stored first, because loadStudyProgram reads it and returns early
        // while it is null.
        this.progress.setValue(progress);
        loadStudyProgram(false);
    }

    public void runIfPresent(Runnable runnable) {
        if (runnable == null) return;
        runnable.run();
    }

    public void reload() {
        // Forces the repository to load again, unlike setProgress and onBecameOnline.
        loadStudyProgram(true);
    }

    /**
     * Does the currently selected program have courses?
     */
    public LiveData<Boolean> hasCourses() {
        // Uses the same bounds guard as getCourses, so -1 or an index past the end gives false.
        // The arguments come in the opposite order here.
        return LiveDataMediators.combineNonNull(programsWrapper, selectedIndex, (wrapper, selected) -> {
            // check if the selected study program has courses (this is shown in the recyclerview)
            if (wrapper.getComponents() == null
                    || wrapper.getComponents().size() <= selected
                    || selected < 0) return false;
            StudyProgram program = wrapper.getComponents().get(selected);
            return !program.getCourses().isEmpty();
        });
    }

    public LiveData<Boolean> hasMultiplePrograms() {
        // True only with at least two programs. A null wrapper or null list gives false.
        return Transformations.map(programsWrapper, wrapper -> wrapper != null && wrapper.getComponents() != null && wrapper.getComponents().size() > 1);
    }

    public boolean isPercentageType(String type) {
        return type != null && !type.isEmpty() && type.equals("percentage");
    }

    public LiveData<ErrorType> getEmptyState() {
        // Offline with no programs shows NO_INTERNET. Any programs hide the empty state, even
        // offline. Online with no programs shows NO_DATA.
        return LiveDataMediators.combineLatest(programsWrapper, isOnline, (wrapper, online) -> {
            if (isOffline() && (wrapper == null || wrapper.getComponents() == null || wrapper.getComponents().isEmpty())) {
                return ErrorType.NO_INTERNET;
            } else if (wrapper != null && wrapper.getComponents() != null && !wrapper.getComponents().isEmpty()) {
                return ErrorType.DONT_SHOW;
            }
            return ErrorType.NO_DATA;
        });
    }
}
