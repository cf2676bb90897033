package com.velsazo.mijnstucommapp.repository;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.models.content.Content;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgramWrapper;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress;

import java.util.List;

/**
 * Extends ContentRepository to reuse its content loading for the disclaimer.
 */
public class StudyProgressRepository extends ContentRepository {

    /**
     * Get study progress date.
     * @param refresh indicates whether the data should be refreshed.
     * @return LiveData containing all study progress data.
     */
    public MutableLiveData<Resource<List<StudyProgress>>> getStudyProgress(boolean refresh) {
        MutableLiveData<Resource<List<StudyProgress>>> liveData = new MutableLiveData<>();

        // The refresh flag decides between cached progress data and a new fetch.
        postResultCached(getTimetableService().getStudyProgress(), liveData, refresh);

        return liveData;
    }

    /**
     * Get the current disclaimer.
     * @param refresh indicates whether the data should be refreshed.
     * @return LiveData containing a disclaimer.
     */
    public MutableLiveData<Resource<Content>> getContent(boolean refresh) {
        // Fixes the content type to the study progress disclaimer id from ContentRepository.
        return getContent(ContentRepository.studyProgressDisclaimerTypeId, refresh);
    }

    /**
     * Get a specific study program.
     * @param progress identifies the study program.
     * @param refresh indicates whether the data should be refreshed.
     * @return LiveData containing the study program.
     */
    public MutableLiveData<Resource<StudyProgramWrapper>> getStudyProgram(StudyProgress progress, boolean refresh) {
        MutableLiveData<Resource<StudyProgramWrapper>> liveData = new MutableLiveData<>();

        // The program is identified by the exam program plus specialization of the given entry, so
        // progress must not be null.
        postResultCached(getTimetableService().getStudyProgram(progress.getExamProgram(), progress.getSpecialization()), liveData, refresh);

        return liveData;
    }
}
