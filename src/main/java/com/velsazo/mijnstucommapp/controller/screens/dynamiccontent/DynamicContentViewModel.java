/*
 * Loads dynamic content pages for the current page id and exposes the result, plus screen state
 * derived from it, as LiveData. Setting pageId triggers onPageIdChanged, which replaces null with
 * the root page, updates canGoBack and calls loadContent. loadContent swaps the repository
 * LiveData that feeds contents, so only the newest request can update it. The title, the text
 * check and the error state are all derived from contents. onItemClicked routes item taps either
 * to intents or to navigation with a new page id.
 */
package com.velsazo.mijnstucommapp.controller.screens.dynamiccontent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.config.ConfigProviderDynamicContent;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.repository.DynamicContentRepository;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.content.DynamicContent;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.util.IntentUtils;
import com.velsazo.studentapp.R;

import java.util.ArrayList;

public class DynamicContentViewModel extends BaseViewModel {

    /**
     * A mediator fed by one repository source at a time, swapped through replaceSource.
     */
    public final MediatorLiveData<ArrayList<DynamicContent>> contents = new MediatorLiveData<>();
    public final MutableLiveData<Boolean> canGoBack = new MutableLiveData<>();
    public final MutableLiveData<Integer> pageId = new MutableLiveData<>();
    private final DynamicContentRepository repository = new DynamicContentRepository();
    private final ConfigProviderDynamicContent configProvider = new ConfigProviderDynamicContent();
    /**
     * Read once from the repository at construction and compared with pageId for canGoBack and for
     * the title.
     */
    private final Integer rootPageId = this.repository.getRootPageId();
    /**
     * The source currently attached to contents, kept so the next load can detach it.
     */
    private LiveData<?> currentSource;

    public DynamicContentViewModel() {
        // observeForever reacts to every pageId change, including values set by the fragment,
        // without needing a lifecycle owner.
        pageId.observeForever(this::onPageIdChanged);
    }

    /**
     * Each call replaces the previous repository LiveData as the source of contents. Only
     * resources that carry data replace contents, so a failed load keeps the previous page.
     */
    private void loadContent(boolean force) {
        // Loading is shown before the request starts; the resource callback then sets it from the
        // resource state.
        isLoading.setValue(true);

        // The old source is detached first, so a slower earlier request cannot overwrite the
        // contents of the newer page.
        contents.addSource(replaceSource(repository.getDynamicContent(pageId.getValue(), force)), resource -> {
            if (resource == null) return;

            isLoading.setValue(resource.state == ResourceStatus.LOADING);

            if (resource.hasData()) contents.setValue(resource.getData());
        });
    }

    /**
     * Generic so the typed source passes straight through to addSource.
     */
    private <T> LiveData<T> replaceSource(LiveData<T> source) {
        if (currentSource != null) contents.removeSource(currentSource);
        currentSource = source;
        return source;
    }

    private void onPageIdChanged(Integer pageId) {
        if (pageId == null) {
            // Setting the root id calls this method again with a non-null value, which then loads.
            // The return stops a load from running with a null id.
            this.pageId.setValue(configProvider.getRootPageId());

            return;
        }

        // Example: with rootPageId 5, pageId 5 gives canGoBack false and pageId 7 gives true.
        // rootPageId must be non-null, because equals is called on it.
        canGoBack.setValue(!rootPageId.equals(pageId));

        loadContent(false);
    }

    @Override
    protected void onBecameOnline() {
        // Coming back online reloads without forcing.
        loadContent(false);
    }

    public String getItemText(DynamicContentItem item) {
        // The title wins over the content, and empty strings count as missing. If both are
        // missing, an empty string is returned.
        if (item.getTitle() != null && !item.getTitle().isEmpty())
            return item.getTitle();

        if (item.getContent() != null && !item.getContent().isEmpty())
            return item.getContent();

        return "";
    }

    public LiveData<String> getTitle() {
        return LiveDataMediators.combineLatest(
                contents,
                pageId,
                (response, id) -> {
                    // This reads the pageId field, not the id argument. On the root page, or when
                    // contents are null or empty, the configured fragment title is shown; any
                    // other page shows its first content's title.
                    if (pageId != null && (pageId.getValue() == null || !pageId.getValue().equals(rootPageId)))
                        if (response != null && !response.isEmpty())
                            return response.get(0).getTitle();
                    return configProvider.getDynamicContentFragmentTitle();
                }
        );
    }

    public boolean isLink(DynamicContentItem item) {
        // Only the page and url types count as links; mailto, phone, address and whatsapp_button
        // do not.
        return item != null && item.getType() != null && (item.getType().equals("page") || item.getType().equals("url"));
    }

    public void onItemClicked(DynamicContentItem item) {
        if (item == null || item.getType() == null) {
            String message = this.tag + "_onDynamicContentItemClicked - item or item.getType == null";
            config.logError(message, new NullPointerException());

            return;
        }

        // url and whatsapp_button open the item's link, while mailto, phone and address pass the
        // item's content. A page link is parsed as a page id. A null link does nothing, and a link
        // that does not parse is logged.
        switch (item.getType()) {
            case "url":
            case "whatsapp_button":
                IntentUtils.openWebsite(item.getLink());
                break;
            case "mailto":
                IntentUtils.sendEmail(item.getContent());
                break;
            case "phone":
                IntentUtils.dialPhoneNumber(item.getContent());
                break;
            case "address":
                IntentUtils.showAddressOnMap(item.getContent());
                break;
            case "page":
                try {
                    if (item.getLink() == null)
                        return;

                    // Navigates to the same destination with the new id under the argument key
                    // that the fragment's requestPage reads.
                    navigateWithArgs(
                            R.id.action_CustomerDynamicContent_self,
                            false,
                            "dynamic_content_page_id",
                            Integer.parseInt(item.getLink())
                    );
                } catch (NumberFormatException e) {
                    String message = this.tag + "_onDynamicContentItemClicked: Unable to parse string to Integer. item.getLink =" + item.getLink();
                    config.logError(message, new IllegalStateException(message));
                }
        }
    }

    public void refresh2() {
        // The only caller of loadContent that passes true for force, which is handed on to the
        // repository.
        loadContent(true);
    }

    public LiveData<Boolean> hasTextItems() {
        // Looks at the last DynamicContent in the list, which is the same as the displayed first
        // one when only one is returned. The result is true when that content's first item exists,
        // has a type, and is not an image.
        return Transformations.map(contents, response -> response != null && !response.isEmpty()
                && response.get(response.size() - 1).getItems() != null
                && !response.get(response.size() - 1).getItems().isEmpty()
                && response.get(response.size() - 1).getItems().get(0) != null
                && response.get(response.size() - 1).getItems().get(0).getType() != null
                && !response.get(response.size() - 1).getItems().get(0).getType().equals("image"));
    }

    /**
     * Example: empty contents while online give NO_DATA, and empty contents with online false or
     * null give NO_INTERNET. Any content gives DONT_SHOW.
     */
    public LiveData<ErrorType> getScreenState() {
        return LiveDataMediators.combineLatest(
                contents,
                isOnline,
                (list, online) -> {
                    boolean hasData = list != null && !list.isEmpty();

                    if (hasData) return ErrorType.DONT_SHOW;

                    boolean isConnected = online != null && online;

                    if (isConnected) return ErrorType.NO_DATA;

                    return ErrorType.NO_INTERNET;
                }
        );
    }
}
