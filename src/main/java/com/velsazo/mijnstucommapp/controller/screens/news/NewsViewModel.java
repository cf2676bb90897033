package com.velsazo.mijnstucommapp.controller.screens.news;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.config.ConfigProviderNews;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.repository.NewsRepository;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.studentapp.R;

import java8.util.Optional;

import java.util.ArrayList;

/**
 * Holds the paged news list, the paging and loading flags, and the selected news item for the news
 * screens.
 */
public class NewsViewModel extends BaseViewModel {

    private MediatorLiveData<ArrayList<News>> newsItems;
    private final SingleLiveEvent<News> selectedNews = new SingleLiveEvent<>();

    /**
     * Set once a page returns fewer than 10 items. Only refreshNews resets it.
     */
    private boolean allItemsLoaded;
    private final NewsRepository newsRepository = NewsRepository.getInstance();
    private LiveData<Resource<ArrayList<News>>> newsSource;
    /**
     * Guards loadMoreNews against overlapping page requests. Set in loadMoreNews, cleared when a
     * response with data or an error arrives.
     */
    private boolean isLoading2 = false;

    private ConfigProviderNews configProvider = new ConfigProviderNews();

    public MutableLiveData<ArrayList<News>> getNewsItems() {
        // Created lazily. The first access also starts the initial load without forcing an API
        // call.
        if (this.newsItems == null) {
            this.newsItems = new MediatorLiveData<>();
            refreshNews(false);
        }
        return newsItems;
    }


    /**
     * Refreshes the news and shows selected news item based on the article id passed.
     * @param isBackgroundNews the news is only reloaded when this is true.
     * @param articleId optional. Displays NewsDetail screen with news item of given id when news is loaded
     */
    public void refreshAndShowNews(boolean isBackgroundNews, Integer articleId) {
        // With isBackgroundNews false nothing happens, and the article is not shown either.
        if (isBackgroundNews) {
            NewsRepository.getInstance().loadNews(response -> {
                if (response.getData() != null) {
                    appendNewsPage(response);
                }
                if (response.getError() != null) {
                    isLoading2 = false;
                }
                // Runs after every response, including an error. If the id is not in the loaded
                // list, that is logged.
                showNewsDetail(articleId);
            });
        }
    }

    /** Shows the detail screen of the news item with the given id. */
    private void showNewsDetail(Integer articleId) {
        showNewsDetailById(articleId);
    }
    @Override
    public void onBecameOnline() {
        requestNews(false, false);
    }

    /**
     * Loads news items from the repository and updates the loading state while they load.
     *
     * @param appendToList whether the loaded items are appended to the current list
     * @param requiresApiCallForFreshData passed on to the repository
     */
    private void requestNews(boolean appendToList, boolean requiresApiCallForFreshData) {
        // Covers the case where requestNews runs before getNewsItems, for example from
        // onBecameOnline.
        if (this.newsItems == null) {
            this.newsItems = new MediatorLiveData<>();
        }
        isLoading.setValue(Boolean.TRUE);
        if (newsSource != null) {
            newsItems.removeSource(newsSource);
        }
        newsSource = newsRepository.loadNextNewsPage(appendToList, requiresApiCallForFreshData);
        newsItems.addSource(newsSource, resource -> {
            if (resource != null) {
                // The loading flag follows the resource state: LOADING shows it, any other state
                // hides it.
                isLoading.setValue(resource.state == ResourceStatus.LOADING);
                if (resource.hasData()) {
                    handleNewsResponse(appendToList, resource);
                }
                if (resource.hasError()) {
                    isLoading2 = false;
                }
            }
        });
    }

    private void handleNewsResponse(boolean appendToList, Resource<ArrayList<News>> resource) {
        // A page of fewer than 10 items is taken as the last one. For example, 7 items stop
        // further paging. A full final page of exactly 10 costs one more request, which returns
        // fewer.
        if (resource.getData().size() < 10) {
            allItemsLoaded = true;
        }

        // Appending adds to the existing list instance and hands that same instance back to
        // newsItems. Without appendToList the list is replaced by the new page.
        if (newsItems.getValue() != null && appendToList) {
            final ArrayList<News> list = newsItems.getValue();
            list.addAll(resource.getData());
            newsItems.setValue(list);
        } else {
            newsItems.setValue(resource.getData());
        }

        isLoading2 = false;
    }

    /**
     * Resets paging and requests the news list again.
     *
     * @param refresh passed on to the repository as requiresApiCallForFreshData
     */
    private void refreshNews(boolean refresh) {
        // Clears the end-of-list flag so paging can resume after a refresh.
        allItemsLoaded = false;
        requestNews(false, refresh);
    }

    /**
     * Same last-page rule as handleNewsResponse. The page is the one at the repository's current
     * offset, which the list already holds, so it replaces the list rather than being appended a
     * second time.
     */
    private void appendNewsPage(com.restclient.core.response.ApiResponse<ArrayList<News>> result) {
        if (result.getData().size() < 10) {
            allItemsLoaded = true;
        }
        newsItems.setValue(result.getData());

        isLoading2 = false;
    }

    /**
     * Searches only the pages loaded so far. An article further down is not found.
     */
    private Optional<News> findNewsById(int articleId) {
        ArrayList<News> items = newsItems.getValue();
        if (items != null) {
            for (News news : items) {
                if (news.getId() == articleId) {
                    return Optional.of(news);
                }
            }
        }

        return Optional.empty();
    }

    public void openNewsDetail(News news) {
        navigateWithArgs(R.id.action_News_to_NewsDetail, false, "news", news);
    }

    public void loadMoreNews() {
        if (allItemsLoaded) {
            return;
        }

        // Calls made while a page request is pending are ignored.
        if (!isLoading2) {
            isLoading2 = true;
            requestNews(true, false);
        }
    }

    /** Opens the detail screen of the loaded news item with the given articleId. **/
    private void showNewsDetailById(Integer articleId) {
        if (articleId != null) {
            findNewsById(articleId).ifPresentOrElse(new NewsItemConsumer(this), () -> {
                String message = tag + "_getNewsItemById: Unable to find news item with id: " + articleId + " Should never happen. NewsItems = " + String.valueOf(newsItems.getValue());
                config.logException(message, new IllegalStateException(message));
            });
        } else {
            // A null id is logged, not thrown, and no screen opens.
            String message = tag + "_showNewsDetailScreen: Not a valid id provided for the news item to show on detail screen. ";
            config.logException(message, new IllegalStateException(message));
        }
    }

    /** Launches detail screen with given news item **/
    public void onNewsItemClicked(News item) {
        showNewsDetailById(item.getId());
    }

    public void selectNews(News item) {
        selectedNews.setValue(item);
    }

    public void reloadNews() {
        refreshNews(true);
    }

    /** Gets the news item selected by the user. **/
    public LiveData<News> getSelectedNews() {
        return selectedNews;
    }

    /** Checks whether the news item includes a img url as well as
     * if config provider allowed overview items on the news overview screen **/
    public boolean shouldShowNewsImage(String imageUrl) {
        return imageUrl != null && !imageUrl.isEmpty() && configProvider.shouldShowNewsOverviewImages();
    }

    public LiveData<ErrorType> getNewsScreenState() {
        return LiveDataMediators.combineLatest(newsItems, isOnline, (items, online) -> {
            // With no items: NO_INTERNET when offline, NO_DATA when online. Any items hide the
            // error screen, even offline.
            if ((isOffline() && (items == null || items.isEmpty()))) {
                return ErrorType.NO_INTERNET;
            } else if (items == null || items.isEmpty()) {
                return ErrorType.NO_DATA;
            } else {
                return ErrorType.DONT_SHOW;
            }
        });
    }

    public boolean shouldShowSubtitle() {
        return configProvider.shouldShowSubtitleInOverview();
    }

}
