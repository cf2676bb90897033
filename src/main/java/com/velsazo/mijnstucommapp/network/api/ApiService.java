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

import d.d.c.o;
import d.g.a.f.a;

import java.util.ArrayList;
import java.util.List;

import k.b0;
import k.w;

import n.y.f_2;
import n.y.h_2;
import n.y.i_2;
import n.y.k_2;
import n.y.m_2;
import n.y.n_2;
import n.y.p;
import n.y.r;
import n.y.s;

/**
 * Several methods share a path and differ only in method or query, so check the siblings before
 * changing one.
 */
public interface ApiService {

    @n_2("timetable/options")
    a<ArrayList<TimetableOption>> getTimetableOptions(@n.y.a o body);

    @n_2("user/external_access")
    a<ExternalDeviceLoginDetails> requestExternalAccess(@n.y.a o body);

    /**
     * The 7200 and 300 pair repeats on most reads here; edit each occurrence if they are meant to
     * match.
     */
    @f_2("user")
    @d.g.a.d.a(7200)
    @d.g.a.d.b_2(300)
    @d.g.a.d.c_2
    a<StudentCard> getStudentCard();

    /**
     * Has only the bare annotation without the two numeric ones, as do getSubscriptions and the
     * support lists.
     */
    @f_2("contacts")
    @d.g.a.d.c_2
    a<List<Contact>> getContacts();

    @f_2("user/device/notifications")
    a<ArrayList<NotificationSetting>> getNotificationSettings();

    @n_2("presence")
    a<BeaconId> registerPresence(@n.y.a o jsonObject);

    @n_2("absence")
    a<Void> reportAbsence(@n.y.a o jsonObject);


    /**
     * examProgram fills the {examProgram} segment; specialization is not part of the path.
     */
    @f_2("studyprogress/{examProgram}")
    @d.g.a.d.a(7200)
    @d.g.a.d.b_2(300)
    @d.g.a.d.c_2
    a<StudyProgramWrapper> getStudyProgram(@r("examProgram") String examProgram, @i_2("specialization") String specialization);

    @f_2("studyprogress")
    @d.g.a.d.a(7200)
    @d.g.a.d.b_2(300)
    @d.g.a.d.c_2
    a<List<StudyProgress>> getStudyProgress();


    @f_2("events")
    @d.g.a.d.a(7200)
    @d.g.a.d.b_2(300)
    @d.g.a.d.c_2
    a<ArrayList<EventCalendar>> getEvents(@s("index") int index, @s("count") int count, @s("status") String status, @s("categories") String categories);


    @f_2("timetable")
    @d.g.a.d.a(7200)
    @d.g.a.d.b_2(300)
    @d.g.a.d.c_2
    a<ArrayList<TimetableEvent>> getTimetableEvents(@s("start_date") String startDate, @s("end_date") String endDate);

    /**
     * Same path as getTimetableEvents, but with both numeric values set to 0 and an extra limit
     * query.
     */
    @f_2("timetable")
    @d.g.a.d.a(0)
    @d.g.a.d.b_2(0)
    @d.g.a.d.c_2
    a<ArrayList<TimetableEvent>> getTimetableEventsLimited(@s("start_date") String startDate, @s("end_date") String endDate, @s("limit") int limit);

    /**
     * Uses 300 and 30, far below the 7200 and 300 on most other reads in this interface.
     */
    @f_2("user/external_access")
    @d.g.a.d.a(300)
    @d.g.a.d.b_2(30)
    @d.g.a.d.c_2
    a<ArrayList<ExternalDevice>> getExternalDevices();

    @f_2("staffmembers")
    @d.g.a.d.a(7200)
    @d.g.a.d.b_2(300)
    @d.g.a.d.c_2
    a<List<StaffMember>> getStaffMembers();

    @f_2("classrooms/search")
    a<List<RoomNameAndId>> searchClassrooms(@s("name") String name);

    @f_2("timetable/subscriptions")
    @d.g.a.d.c_2
    a<ArrayList<Subscription>> getSubscriptions();

    @n_2("timetable/wizard/step")
    a<ArrayList<TimetableWizardItem>> getTimetableWizardStep(@n.y.a o jsonObject);

    @f_2("studyresults")
    @d.g.a.d.a(7200)
    @d.g.a.d.b_2(300)
    @d.g.a.d.c_2
    a<ArrayList<Result>> getStudyResults(@s("type") String type);

    /**
     * Same path as getStudyResults; this one sends limit instead of type.
     */
    @f_2("studyresults")
    @d.g.a.d.a(7200)
    @d.g.a.d.b_2(300)
    @d.g.a.d.c_2
    a<ArrayList<Result>> getStudyResultsLimited(@s("limit") int limit);

    /**
     * Takes the same array type that cancelExamRegistration sends to this path.
     */
    @n_2("exam_registration")
    a<Void> registerExam(@n.y.a d.d.c.i_2 jsonArray);

    /**
     * The caller supplies the whole Authorization value; nothing here adds a scheme prefix.
     */
    @f_2("login")
    a<Login> login(@i_2("Authorization") String token);

    @f_2("logout")
    a<Void> logout();

    @m_2("presence/{presence_id}")
    a<Void> deletePresence(@r("presence_id") String presenceId);

    @n.y.b_2("timetable/subscriptions/{subscriptionId}")
    a<Void> deleteSubscription(@r("subscriptionId") String subscriptionId);

    @n.y.b_2("user/notifications/{notificationId}")
    a<Void> deleteNotification(@r("notificationId") int notificationId);

    /**
     * deviceId fills {id}; updateExternalAccess uses the same path with a body.
     */
    @n.y.b_2("user/external_access/{id}")
    a<Void> deleteExternalAccess(@r("id") int deviceId);

    /**
     * Method, path and body flag are spelled out because this DELETE carries a body, the array
     * that registerExam sends.
     */
    @h_2(method = "DELETE", path = "exam_registration", hasBody = true)
    a<Void> cancelExamRegistration(@n.y.a d.d.c.i_2 jsonArray);

    /**
     * Same Authorization contract as login, on the external path.
     */
    @f_2("login/external")
    a<Login> loginExternal(@i_2("Authorization") String token);

    @f_2("logout/external")
    a<Void> logoutExternal();

    @f_2("user/info")
    a<UserInfo> getUserInfo();

    @n_2("timetable/subscriptions")
    a<Void> createSubscription(@n.y.a o jsonObject);

    /**
     * enabled is sent as an int here, while updateNotificationSetting sends a boolean.
     */
    @n.y.o("timetable/subscriptions/{parentSubscriptionId}/children/{childSubscriptionId}")
    a<Void> updateSubscriptionChild(@r("parentSubscriptionId") String parentSubscriptionId,
                                    @r("childSubscriptionId") String childSubscriptionId,
                                    @s("enabled") int active);

    @n.y.o("user/external_access/{id}")
    a<Void> updateExternalAccess(@r("id") int deviceId, @n.y.a o jsonObject);

    @n.y.o("devices/current")
    a<Device> updateCurrentDevice(@n.y.a DeviceRequestModel deviceRequestModel);

    @n_2("devices")
    a<Device> registerDevice(@n.y.a DeviceRequestModel deviceRequestModel);

    @n.y.o("user/notifications/{notificationId}")
    a<Void> updateNotification(@r("notificationId") int notificationId, @n.y.a o jsonObject);

    @f_2("timetable/search")
    a<ArrayList<SearchResult>> searchTimetable(@s("type") String type, @s("query") String query, @s("limit") int limit);

    @n.y.o("user/device/notifications/{notificationTypeId}")
    a<Void> updateNotificationSetting(@r("notificationTypeId") int notificationTypeId, @s("enabled") boolean enabled);

    @f_2("absence")
    a<List<AbsenceReport>> getAbsenceReports(@s("date") String date);

    /**
     * Paged by index and count, as are getEvents and getNotifications.
     */
    @d.g.a.d.a(7200)
    @d.g.a.d.b_2(300)
    @d.g.a.d.c_2
    @f_2("news")
    a<ArrayList<News>> getNews(@s("index") int index, @s("count") int count);

    /**
     * ExtendedApiService declares the same path with 5400 instead of 7200; the two declarations
     * are independent.
     */
    @d.g.a.d.a(7200)
    @d.g.a.d.b_2(300)
    @d.g.a.d.c_2
    @f_2("content/dynamic")
    a<ArrayList<DynamicContent>> getDynamicContent(
            @s("pageId") Integer id);

    @d.g.a.d.a(7200)
    @d.g.a.d.b_2(300)
    @d.g.a.d.c_2
    @f_2("user/cards/library_card")
    a<LibraryCards> getLibraryCards();

    /**
     * The argument named studentNumber is sent as the type query value.
     */
    @f_2("exam_registration")
    a<ArrayList<ExamRegistration>> getExamRegistrations(@s("type") String studentNumber);

    @f_2("user/notifications")
    a<ArrayList<Notification>> getNotifications(@s("index") int index, @s("count") int count);

    @d.g.a.d.a(7200)
    @d.g.a.d.b_2(300)
    @d.g.a.d.c_2
    @f_2("attendance")
    a<Attendance> getAttendance();

    @f_2("staffmembers/absence")
    @d.g.a.d.a(7200)
    @d.g.a.d.b_2(300)
    @d.g.a.d.c_2
    a<List<StaffMember>> getAbsentStaffMembers();

    @f_2("classrooms/{id}")
    a<LocationDetails> getLocationDetails(@r("id") String id);

    @d.g.a.d.c_2
    @f_2("support/categories")
    a<ArrayList<Category>> getSupportCategories();

    @f_2("support/issues")
    @d.g.a.d.c_2
    a<ArrayList<Issue>> getSupportIssues();

    /**
     * The image part has no name in its annotation, unlike title, description and category_id.
     */
    @k_2
    @n_2("support/issues")
    a<Void> createSupportIssue(@p("title") b0 title,
                               @p("description") b0 message,
                               @p("category_id") b0 category,
                               @p w.b_2 image);

}
