/*
 * Declares the Retrofit endpoints of the main backend. Each returns an ApiCall wrapping the typed
 * response, or Void where only success matters. Paths carry no leading slash, so they resolve
 * against the base URL of the Retrofit instance that creates this interface. Callers supply data
 * as path segments, query parameters, headers, caller-built Gson bodies or one multipart form.
 * Many reads also carry the Cacheable, MaxAge and MaxStale annotations from the same library as
 * ApiCall, with values that differ per endpoint.
 */
package com.velsazo.mijnstucommapp.network.api;

import com.velsazo.mijnstucommapp.models.absence.AbsenceReport;
import com.velsazo.mijnstucommapp.models.attendance.Attendance;
import com.velsazo.mijnstucommapp.models.authentication.Login;
import com.velsazo.mijnstucommapp.models.authentication.UserInfo;
import com.velsazo.mijnstucommapp.models.contacts.Contact;
import com.velsazo.mijnstucommapp.models.content.DynamicContent;
import com.velsazo.mijnstucommapp.models.device.Device;
import com.velsazo.mijnstucommapp.models.eventcalendar.EventCalendar;
import com.velsazo.mijnstucommapp.models.examregistration.ExamRegistration;
import com.velsazo.mijnstucommapp.models.external.ExternalDevice;
import com.velsazo.mijnstucommapp.models.external.ExternalDeviceLoginDetails;
import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.mijnstucommapp.models.notifications.Notification;
import com.velsazo.mijnstucommapp.models.notifications.NotificationSetting;
import com.velsazo.mijnstucommapp.models.presenceregistration.BeaconId;
import com.velsazo.mijnstucommapp.models.requestmodels.DeviceRequestModel;
import com.velsazo.mijnstucommapp.models.results.Result;
import com.velsazo.mijnstucommapp.models.roomavailability.LocationDetails;
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.mijnstucommapp.models.student_support.Category;
import com.velsazo.mijnstucommapp.models.student_support.Issue;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgramWrapper;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.models.timetable.TimetableOption;
import com.velsazo.mijnstucommapp.models.timetable.TimetableWizardItem;
import com.velsazo.mijnstucommapp.models.user.LibraryCards;
import com.velsazo.mijnstucommapp.models.user.StudentCard;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.restclient.core.ApiCall;
import com.restclient.core.cache.Cacheable;
import com.restclient.core.cache.MaxAge;
import com.restclient.core.cache.MaxStale;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * The JsonObject is serialized as the caller built it, so its field names are not checked
     * anywhere in this interface.
     */
    @POST("timetable/options")
    ApiCall<ArrayList<TimetableOption>> getTimetableOptions(@Body JsonObject body);

    @POST("user/external_access")
    ApiCall<ExternalDeviceLoginDetails> requestExternalAccess(@Body JsonObject body);

    /**
     * MaxStale 7200 and MaxAge 300 recur on most cached reads below; compare the zero, 30/300 and
     * unset values elsewhere.
     */
    @GET("user")
    @MaxStale(7200)
    @MaxAge(300)
    @Cacheable
    ApiCall<StudentCard> getStudentCard();

    /**
     * Cacheable with neither MaxAge nor MaxStale set, unlike getStudentCard.
     */
    @GET("contacts")
    @Cacheable
    ApiCall<List<Contact>> getContacts();

    @GET("user/device/notifications")
    ApiCall<ArrayList<NotificationSetting>> getNotificationSettings();

    @POST("presence")
    ApiCall<BeaconId> registerPresence(@Body JsonObject jsonObject);

    @POST("absence")
    ApiCall<Void> reportAbsence(@Body JsonObject jsonObject);


    /**
     * examProgram fills the path segment and specialization travels as a request header rather
     * than a query; Retrofit leaves a null header out.
     */
    @GET("studyprogress/{examProgram}")
    @MaxStale(7200)
    @MaxAge(300)
    @Cacheable
    ApiCall<StudyProgramWrapper> getStudyProgram(@Path("examProgram") String examProgram, @Header("specialization") String specialization);

    @GET("studyprogress")
    @MaxStale(7200)
    @MaxAge(300)
    @Cacheable
    ApiCall<List<StudyProgress>> getStudyProgress();


    /**
     * index and count go out as plain query values such as index=0&count=20; a null status or
     * categories is dropped from the URL by Retrofit.
     */
    @GET("events")
    @MaxStale(7200)
    @MaxAge(300)
    @Cacheable
    ApiCall<ArrayList<EventCalendar>> getEvents(@Query("index") int index, @Query("count") int count, @Query("status") String status, @Query("categories") String categories);


    /**
     * Dates are sent exactly as the caller formats them; no format is enforced here.
     */
    @GET("timetable")
    @MaxStale(7200)
    @MaxAge(300)
    @Cacheable
    ApiCall<ArrayList<TimetableEvent>> getTimetableEvents(@Query("start_date") String startDate, @Query("end_date") String endDate);

    /**
     * Same path as getTimetableEvents plus limit, but MaxAge and MaxStale are both 0 instead of
     * 300 and 7200; limit is a primitive int, so 0 is still sent as limit=0.
     */
    @GET("timetable")
    @MaxStale(0)
    @MaxAge(0)
    @Cacheable
    ApiCall<ArrayList<TimetableEvent>> getTimetableEventsLimited(@Query("start_date") String startDate, @Query("end_date") String endDate, @Query("limit") int limit);

    /**
     * These are the smallest nonzero limits in the interface, 30 and 300; deleteExternalAccess and
     * updateExternalAccess act on the same path.
     */
    @GET("user/external_access")
    @MaxStale(300)
    @MaxAge(30)
    @Cacheable
    ApiCall<ArrayList<ExternalDevice>> getExternalDevices();

    @GET("staffmembers")
    @MaxStale(7200)
    @MaxAge(300)
    @Cacheable
    ApiCall<List<StaffMember>> getStaffMembers();

    /**
     * Retrofit URL-encodes name, so spaces or symbols in a room name reach the server intact.
     */
    @GET("classrooms/search")
    ApiCall<List<RoomNameAndId>> searchClassrooms(@Query("name") String name);

    @GET("timetable/subscriptions")
    @Cacheable
    ApiCall<ArrayList<Subscription>> getSubscriptions();

    @POST("timetable/wizard/step")
    ApiCall<ArrayList<TimetableWizardItem>> getTimetableWizardStep(@Body JsonObject jsonObject);

    /**
     * Shares its path and cache values with getStudyResultsLimited; this variant filters by type,
     * the other caps by limit.
     */
    @GET("studyresults")
    @MaxStale(7200)
    @MaxAge(300)
    @Cacheable
    ApiCall<ArrayList<Result>> getStudyResults(@Query("type") String type);

    @GET("studyresults")
    @MaxStale(7200)
    @MaxAge(300)
    @Cacheable
    ApiCall<ArrayList<Result>> getStudyResultsLimited(@Query("limit") int limit);

    /**
     * A JSON array lets several registrations go in one request; cancelExamRegistration sends the
     * same shape to the same path.
     */
    @POST("exam_registration")
    ApiCall<Void> registerExam(@Body JsonArray jsonArray);

    /**
     * The token string becomes the Authorization value verbatim; no scheme prefix is added here.
     */
    @GET("login")
    ApiCall<Login> login(@Header("Authorization") String token);

    @GET("logout")
    ApiCall<Void> logout();

    @PATCH("presence/{presence_id}")
    ApiCall<Void> deletePresence(@Path("presence_id") String presenceId);

    @DELETE("timetable/subscriptions/{subscriptionId}")
    ApiCall<Void> deleteSubscription(@Path("subscriptionId") String subscriptionId);

    @DELETE("user/notifications/{notificationId}")
    ApiCall<Void> deleteNotification(@Path("notificationId") int notificationId);

    @DELETE("user/external_access/{id}")
    ApiCall<Void> deleteExternalAccess(@Path("id") int deviceId);

    @HTTP(method = "DELETE", path = "exam_registration", hasBody = true)
    ApiCall<Void> cancelExamRegistration(@Body JsonArray jsonArray);

    /**
     * Same shape as login, on the separate external path.
     */
    @GET("login/external")
    ApiCall<Login> loginExternal(@Header("Authorization") String token);

    @GET("logout/external")
    ApiCall<Void> logoutExternal();

    @GET("user/info")
    ApiCall<UserInfo> getUserInfo();

    @POST("timetable/subscriptions")
    ApiCall<Void> createSubscription(@Body JsonObject jsonObject);

    /**
     * Both ids fill path segments; active is an int query, so passing 1 produces enabled=1, unlike
     * the boolean enabled of updateNotificationSetting.
     */
    @PUT("timetable/subscriptions/{parentSubscriptionId}/children/{childSubscriptionId}")
    ApiCall<Void> updateSubscriptionChild(@Path("parentSubscriptionId") String parentSubscriptionId,
                                    @Path("childSubscriptionId") String childSubscriptionId,
                                    @Query("enabled") int active);

    @PUT("user/external_access/{id}")
    ApiCall<Void> updateExternalAccess(@Path("id") int deviceId, @Body JsonObject jsonObject);

    /**
     * DeviceRequestModel is serialized by the configured converter; PUT updates the current
     * device, while registerDevice POSTs the same model to create one, and both return the
     * resulting Device.
     */
    @PUT("devices/current")
    ApiCall<Device> updateCurrentDevice(@Body DeviceRequestModel deviceRequestModel);

    @POST("devices")
    ApiCall<Device> registerDevice(@Body DeviceRequestModel deviceRequestModel);

    @PUT("user/notifications/{notificationId}")
    ApiCall<Void> updateNotification(@Path("notificationId") int notificationId, @Body JsonObject jsonObject);

    @GET("timetable/search")
    ApiCall<ArrayList<SearchResult>> searchTimetable(@Query("type") String type, @Query("query") String query, @Query("limit") int limit);

    /**
     * The boolean is written as enabled=true or enabled=false.
     */
    @PUT("user/device/notifications/{notificationTypeId}")
    ApiCall<Void> updateNotificationSetting(@Path("notificationTypeId") int notificationTypeId, @Query("enabled") boolean enabled);

    @GET("absence")
    ApiCall<List<AbsenceReport>> getAbsenceReports(@Query("date") String date);

    @MaxStale(7200)
    @MaxAge(300)
    @Cacheable
    @GET("news")
    ApiCall<ArrayList<News>> getNews(@Query("index") int index, @Query("count") int count);

    /**
     * id is an Integer, so null omits pageId from the URL; ExtendedApiService declares the same
     * call with MaxStale 5400 instead of 7200.
     */
    @MaxStale(7200)
    @MaxAge(300)
    @Cacheable
    @GET("content/dynamic")
    ApiCall<ArrayList<DynamicContent>> getDynamicContent(
            @Query("pageId") Integer id);

    @MaxStale(7200)
    @MaxAge(300)
    @Cacheable
    @GET("user/cards/library_card")
    ApiCall<LibraryCards> getLibraryCards();

    @GET("exam_registration")
    ApiCall<ArrayList<ExamRegistration>> getExamRegistrations(@Query("type") String studentNumber);

    @GET("user/notifications")
    ApiCall<ArrayList<Notification>> getNotifications(@Query("index") int index, @Query("count") int count);

    @MaxStale(7200)
    @MaxAge(300)
    @Cacheable
    @GET("attendance")
    ApiCall<Attendance> getAttendance();

    /**
     * Returns the same StaffMember type as getStaffMembers, with identical cache values.
     */
    @GET("staffmembers/absence")
    @MaxStale(7200)
    @MaxAge(300)
    @Cacheable
    ApiCall<List<StaffMember>> getAbsentStaffMembers();

    @GET("classrooms/{id}")
    ApiCall<LocationDetails> getLocationDetails(@Path("id") String id);

    @Cacheable
    @GET("support/categories")
    ApiCall<ArrayList<Category>> getSupportCategories();

    @GET("support/issues")
    @Cacheable
    ApiCall<ArrayList<Issue>> getSupportIssues();

    @Multipart
    @POST("support/issues")
    ApiCall<Void> createSupportIssue(@Part("title") RequestBody title,
                               @Part("description") RequestBody message,
                               @Part("category_id") RequestBody category,
                               @Part MultipartBody.Part image);

}
