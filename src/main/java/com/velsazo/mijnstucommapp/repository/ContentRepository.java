/*
 * Fetches a content item by id from the config service, delivering it through a new LiveData per
 * call. It also exposes four content type ids read from integer resources when the class is first
 * loaded.
 */
package com.velsazo.mijnstucommapp.repository;

import com.velsazo.mijnstucommapp.VelsaZoApplication;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.models.content.Content;
import com.velsazo.studentapp.R;

import androidx.lifecycle.MutableLiveData;

public class ContentRepository extends BaseRepository {
	
    /**
     * These ids are read once from integer resources when the class first loads, so
     * VelsaZoApplication.getInstance() must already return the running application by then.
     */
    public static final int contentDisclaimerTypeId =
            getIntegerResource(R.integer.terra_type_content_disclaimer);
    
    public static final int contentPrivacyTypeId =
            getIntegerResource(R.integer.terra_type_content_privacy);
    
    public static final int studyProgressDisclaimerTypeId =
            getIntegerResource(R.integer.terra_type_content_study_progress_disclaimer);
    
    public static final int attendanceDisclaimerTypeId =
            getIntegerResource(R.integer.terra_type_content_attendance_disclaimer);
    
    /**
     * getInteger throws if the resource id is unknown; during static initialisation that surfaces
     * as an ExceptionInInitializerError and leaves the class unusable.
     */
    private static int getIntegerResource(int id) {
        return VelsaZoApplication.getInstance().getResources().getInteger(id);
    }
    
    /**
     * Each call creates its own LiveData, so observers of an earlier call receive nothing from
     * this request; forceRefresh is passed on unchanged to postResultCached.
     */
    public MutableLiveData<Resource<Content>> getContent(int id, boolean forceRefresh) {
        MutableLiveData<Resource<Content>> result = new MutableLiveData<>();
        postResultCached(getConfigService().getContent(id), result, forceRefresh);
        
        return result;
    }
}
