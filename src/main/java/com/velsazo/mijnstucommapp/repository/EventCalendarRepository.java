/*
 * Pages through calendar events 10 at a time, keeping the current offset on the instance between
 * calls.
 */
package com.velsazo.mijnstucommapp.repository;

import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.models.eventcalendar.EventCalendar;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public class EventCalendarRepository extends BaseRepository {
	
	private int pageOffset;
	
	public MutableLiveData<Resource<ArrayList<EventCalendar>>> getEventCalendar(boolean loadMore, boolean forceRefresh) {
		
		// The offset moves before the request, whatever its outcome: a fresh load gives 0, then
		// two loadMore calls give 10 and 20.
		if (loadMore) {
			pageOffset += 10;
		} else {
			pageOffset = 0;
		}
		
		MutableLiveData<Resource<ArrayList<EventCalendar>>> result = new MutableLiveData<>();
		postResultCached(getTimetableService().getEvents(pageOffset, 10, null, null), result, forceRefresh);
		
		return result;
	}
}
