/*
 * Lazily created single instance that loads study results through the timetable service, either
 * for one year or filtered by a search query. Results go through postResultCached, so the refresh
 * flag decides whether cached data is updated.
 */
package com.velsazo.mijnstucommapp.repository;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.models.results.Result;

import java.util.ArrayList;

public class ResultRepository extends BaseRepository {
    private static ResultRepository instance;

    private ResultRepository() {
    }

    /**
     * Created on first use; later calls return the same object.
     */
    public static ResultRepository getInstance() {
        if(instance == null) {
            instance = new ResultRepository();
        }
        return instance;
    }

    public MutableLiveData<Resource<ArrayList<Result>>> getResultsForYear(int year, boolean refresh) {
        MutableLiveData<Resource<ArrayList<Result>>> liveData = new MutableLiveData<>();

        // The value is sent as the result limit, without validation.
        postResultCached(getTimetableService().getStudyResultsLimited(year), liveData, refresh);

        return liveData;
    }

    public MutableLiveData<Resource<ArrayList<Result>>> getResultsForSearch(String query, boolean refresh) {
        MutableLiveData<Resource<ArrayList<Result>>> liveData = new MutableLiveData<>();

        // An empty query becomes null, so "" and null both request getStudyResults(null); a query
        // of spaces is sent unchanged.
        if(query != null && query.equals("")) {
            query = null;
        }
        postResultCached(getTimetableService().getStudyResults(query), liveData, refresh);

        return liveData;
    }
}
