/*
 * Loads dynamic content pages through one of two API services, chosen once from
 * ConfigProviderDynamicContent when the repository is built. Each request returns a new LiveData
 * filled by postResultCached.
 */
package com.velsazo.mijnstucommapp.repository;

import com.velsazo.mijnstucommapp.config.ConfigProviderDynamicContent;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.models.content.DynamicContent;

import com.restclient.core.ApiCall;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public class DynamicContentRepository extends BaseRepository {
    
    private ConfigProviderDynamicContent dynamicContentConfig;
    /**
     * Read only in the constructor, so later config changes do not affect an existing instance.
     */
    private final ConfigProviderDynamicContent.ApiServices apiServiceToUse;
    
    public DynamicContentRepository() {
        this.dynamicContentConfig = new ConfigProviderDynamicContent();
        this.apiServiceToUse = this.dynamicContentConfig.getApiServiceToUse();
    }
    
    private ApiCall<ArrayList<DynamicContent>> getDynamicContentSource(Integer pageId) {
        // Only TERRA uses the config service; every other value falls to the timetable service.
        switch (this.apiServiceToUse) {
            case TERRA:
                return getConfigService().getDynamicContent(pageId);
            default:
                return getTimetableService().getDynamicContent(pageId);
        }
    }
    
    /**
     * Each call gets a fresh LiveData; the chosen ApiCall and forceRefresh go to postResultCached
     * unchanged.
     */
    public MutableLiveData<Resource<ArrayList<DynamicContent>>> getDynamicContent(Integer pageId, boolean forceRefresh) {
        MutableLiveData<Resource<ArrayList<DynamicContent>>> result = new MutableLiveData<>();
        postResultCached(getDynamicContentSource(pageId), result, forceRefresh);
        
        return result;
    }
    
    /**
     * Delegates to the config provider and may return whatever Integer it holds, including null.
     */
    public Integer getRootPageId() {
        return this.dynamicContentConfig.getRootPageId();
    }
}
