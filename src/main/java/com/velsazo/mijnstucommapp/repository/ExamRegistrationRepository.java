/*
 * Lists exam registrations by filter and registers for or cancels exams, each call returning a new
 * LiveData. Listing goes through postResultCached, while the register and cancel calls use
 * postResult.
 */
package com.velsazo.mijnstucommapp.repository;

import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.models.examregistration.ExamRegistration;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.restclient.core.ApiCall;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public class ExamRegistrationRepository extends BaseRepository {
	
	public enum ExamRegistrationFilter {
		ALL,
		REGISTERED,
		NOT_REGISTERED
	}

	private ApiCall<ArrayList<ExamRegistration>> getExamRegistrationSource(ExamRegistrationFilter filter) {
		// ALL and REGISTERED both request "my_reg"; NOT_REGISTERED, and any other value, request
		// "within_registration_period".
		switch (filter) {
			case ALL:
			case REGISTERED:
				return getTimetableService().getExamRegistrations("my_reg");
			case NOT_REGISTERED:
			default:
				return getTimetableService().getExamRegistrations("within_registration_period");
		}
	}
	
	/**
	 * Builds a body of one-element array form, [{"id": id}], used by both register and cancel.
	 */
	private JsonArray buildIdParams(String id) {
		JsonObject params = new JsonObject();
		params.addProperty("id", id);
		
		JsonArray idParam = new JsonArray();
		idParam.add(params);
		return idParam;
	}
	
	public MutableLiveData<Resource<ArrayList<ExamRegistration>>> getExamRegistrations(ExamRegistrationFilter filter, boolean forceRefresh) {
		MutableLiveData<Resource<ArrayList<ExamRegistration>>> result = new MutableLiveData<>();
		postResultCached(getExamRegistrationSource(filter), result, forceRefresh);
		
		return result;
	}
	
	/**
	 * Sent with postResult, not postResultCached, and takes no forceRefresh flag; the id comes
	 * from examRegistration.getId().
	 */
	public MutableLiveData<Resource<Void>> registerForExam(ExamRegistration examRegistration) {
		MutableLiveData<Resource<Void>> result = new MutableLiveData<>();
		postResult(getTimetableService().registerExam(buildIdParams(examRegistration.getId())),
				result);
		
		return result;
	}
	
	public MutableLiveData<Resource<Void>> unregisterFromExam(ExamRegistration examRegistration) {
		MutableLiveData<Resource<Void>> result = new MutableLiveData<>();
		postResult(getTimetableService().cancelExamRegistration(buildIdParams(examRegistration.getId())),
				result);
		
		return result;
	}
}
