package com.velsazo.mijnstucommapp.repository;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.network.NetworkManager;
import com.velsazo.mijnstucommapp.models.news.News;

import com.restclient.core.response.ApiCallback;

import java.util.ArrayList;

public class NewsRepository extends BaseRepository {

    /**
     * A single shared instance keeps the paging offset across callers.
     */
    private static NewsRepository instance;

    private int offset;

    private NewsRepository() {
    }

    public static NewsRepository getInstance() {
        if(instance == null) {
            instance = new NewsRepository();
        }
        return instance;
    }

    public void loadNews(ApiCallback<ArrayList<News>> callback) {
        // Uses the current offset with a fixed page size of 10 and leaves the offset unchanged.
        NetworkManager.getInstance().getExplorerClient().getNews(offset,10)
                .enqueue(callback, true);
    }

    /**
     * Get a page of news.
     *
     * @param pageSize size of the page.
     * @param refresh indicates whether the cached data should be updated.
     * @return LiveData containing a page of news.
     */
    public MutableLiveData<Resource<ArrayList<News>>> getNewsPage(int pageSize, boolean refresh) {
        // Starting over resets the offset. pageSize affects only this request, while
        // loadNextNewsPage always steps by 10.
        offset = 0;
        return toLiveDataCached(getTimetableService().getNews(offset, pageSize), refresh);
    }


    /**
     * Load the next page of news.
     *
     * @param paginate whether the next page should be loaded.
     * @param refresh indicates whether the cached data should be updated.
     * @return LiveData containing a page of news.
     */
    public MutableLiveData<Resource<ArrayList<News>>> loadNextNewsPage(boolean paginate, boolean refresh) {
        if(paginate) {
            // The offset grows by a fixed 10. After two paginated calls it is 20, so the request
            // is getNews(20, 10).
            offset += 10;
        } else {
            offset = 0;
        }

        MutableLiveData<Resource<ArrayList<News>>> liveData = new MutableLiveData<>();
        postResultCached(getTimetableService().getNews(offset, 10), liveData, refresh);

        return liveData;
    }
}
