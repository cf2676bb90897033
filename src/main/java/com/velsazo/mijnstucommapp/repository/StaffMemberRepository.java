package com.velsazo.mijnstucommapp.repository;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;

import java.util.List;

/**
 * Repository for retrieving staff members.
 */
public class StaffMemberRepository extends BaseRepository {
    /**
     * Get all staff members.
     * @param refresh indicates whether the data should be refreshed.
     * @return LiveData containing a list with all staff members.
     */
    public MutableLiveData<Resource<List<StaffMember>>> getStaffMembers(boolean refresh) {
        // Each call gets its own LiveData, so every caller observes only the result of its own
        // request.
        MutableLiveData<Resource<List<StaffMember>>> liveData = new MutableLiveData<>();

        // The refresh flag is passed through unchanged to decide between the cached list and a new
        // fetch.
        postResultCached(getTimetableService().getStaffMembers(), liveData, refresh);

        return liveData;
    }

    /**
     * Get staff members.
     * @param refresh indicates whether the data should be refreshed.
     * @return LiveData containing a list of staff members.
     */
    public MutableLiveData<Resource<List<StaffMember>>> getStaffMembersByDepartment(boolean refresh) {
        MutableLiveData<Resource<List<StaffMember>>> liveData = new MutableLiveData<>();

        // Same pattern as getStaffMembers, but with a different service call; the refresh flag is
        // passed through as-is.
        postResultCached(getTimetableService().getAbsentStaffMembers(), liveData, refresh);

        return liveData;
    }
}
