/*
 * Declares a second set of Retrofit endpoints for app configuration, content, talent matching,
 * space registrations, surveys and status messages. Identity travels in headers rather than paths:
 * talentHash for talent calls, X-User-Id for spaces, and studentNumber together with X-User-Id for
 * surveys. Retrofit drops whichever of those headers is null. Bodies are Gson elements built by
 * the caller.
 */
package com.velsazo.mijnstucommapp.network.api;

import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration;
import com.velsazo.mijnstucommapp.models.config.Config;
import com.velsazo.mijnstucommapp.models.content.Content;
import com.velsazo.mijnstucommapp.models.content.DynamicContent;
import com.velsazo.mijnstucommapp.models.messaging.StatusMessage;
import com.velsazo.mijnstucommapp.models.survey.Survey;
import com.velsazo.mijnstucommapp.models.survey.questions.QuestionEntity;
import com.velsazo.mijnstucommapp.models.talent.Match;
import com.velsazo.mijnstucommapp.models.talent.Step;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.restclient.core.ApiCall;
import com.restclient.core.cache.Cacheable;
import com.restclient.core.cache.MaxAge;
import com.restclient.core.cache.MaxStale;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ExtendedApiService {

    // TALENT MATCHING
    @POST("talent/profile")
    ApiCall<Void> saveTalentProfile(@Header("talentHash") String talentHash,
                              @Body JsonElement body);

    /**
     * The profile is identified by the talentHash header alone; the request has no body.
     */
    @DELETE("talent/profile")
    ApiCall<Void> deleteTalentProfile(@Header("talentHash") String talentHash);


    /**
     * The query string is part of the fixed path, so os=android is always sent; only MaxAge is
     * set, with no MaxStale.
     */
    @GET("config/app?os=android")
    @MaxAge(7200)
    @Cacheable
    ApiCall<Config> getAppConfig();

    @GET("content")
    @MaxStale(5400)
    @MaxAge(300)
    @Cacheable
    ApiCall<Content> getContent(@Query("category") int category);

    /**
     * stepNumber fills the path; answerId is an Integer, so null omits answer_id.
     */
    @GET("talent/profile/steps/{step}")
    ApiCall<Step> getTalentProfileStep(@Path("step") int stepNumber, @Query("answer_id") Integer answerId);

    /**
     * matchId fills the path while the hash goes in a header and the update in a JsonElement body.
     */
    @POST("talent/matches/{match_id}")
    ApiCall<Void> updateTalentMatch(@Header("talentHash") String talentHash, @Path("match_id") int matchId, @Body JsonElement body);

    @GET("talent/matches")
    ApiCall<List<Match>> getTalentMatches(@Header("talentHash") String talentHash);

    // SPACES
    @GET("space-registrations")
    ApiCall<List<SpaceRegistration>> getSpaceRegistrations(@Header("X-User-Id") String studentNumberOrStaffId);

    // SURVEYS

    @MaxAge(900)
    @GET("surveys")
    ApiCall<List<Survey>> getSurveys(@Header("studentNumber") String studentNumber, @Header("X-User-Id") String staffId);

    /**
     * surveyId fills the path, and the same studentNumber and X-User-Id header pair as getSurveys
     * is sent, each dropped when null.
     */
    @GET("surveys/{surveyId}")
    ApiCall<List<QuestionEntity>> getSurveyQuestions(
            @Path("surveyId") String surveyId,
            @Header("studentNumber") String studentNumber,
            @Header("X-User-Id") String staffId);

    /**
     * Returns ResponseBody rather than a model class; the body named jsonArray is declared as JsonObject.
     */
    @POST("surveys/{surveyId}/answers")
    ApiCall<ResponseBody> submitSurveyAnswers(@Path("surveyId") String surveyId,
                                    @Body JsonObject jsonArray,
                                    @Header("studentNumber") String studentNumber,
                                    @Header("X-User-Id") String staffId);

    /**
     * Returns the created registration parsed from the response; registerSpace instead PUTs to a
     * space path with no body.
     */
    @POST("space-registrations")
    ApiCall<SpaceRegistration> createSpaceRegistration(@Header("X-User-Id") String studentNumberOrStaffId, @Body JsonElement body);

    /**
     * Whatever string is passed as spaceName becomes the {spaceId} segment, URL-encoded by
     * Retrofit.
     */
    @PUT("spaces/{spaceId}/registration")
    ApiCall<Void> registerSpace(@Header("X-User-Id") String studentNumberOrStaffId,
                          @Path("spaceId") String spaceName);

    /**
     * Carries MaxAge 900 without Cacheable, unlike most cached reads.
     */
    @MaxAge(900)
    @GET("messages")
    ApiCall<StatusMessage> getMessages(@Query("type") int type);

    /**
     * Same path and query as ApiService.getDynamicContent, but with MaxStale 5400 rather than
     * 7200.
     */
    @GET("content/dynamic")
    @MaxStale(5400)
    @MaxAge(300)
    @Cacheable
    ApiCall<ArrayList<DynamicContent>> getDynamicContent(
            @Query("pageId") Integer id);

}
