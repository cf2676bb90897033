/*
 * Turns a layout resource id and its inflated root view into a data binding object, for 175
 * layouts. A static SparseIntArray, filled once, maps each R.layout id to a local number from 1 to
 * 175. getDataBinder looks that number up, requires a tag on the root view, and passes the call to
 * one of four switch methods, each covering a block of 50 numbers. Each case accepts only its own
 * layout's tag strings and constructs one binding class, or else throws IllegalArgumentException.
 * getLayoutId maps a root tag back to an R.layout id by reflection, and convertBrIdToString scans
 * BR's fields for a name.
 */
package com.velsazo.mijnstucommapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.databinding.ResultsOverviewBinding;
import com.velsazo.mijnstucommapp.databinding.StudentCardDetailItemBinding;
import com.velsazo.mijnstucommapp.databinding.StudentSupportReportIssueFormBinding;
import com.velsazo.mijnstucommapp.databinding.TalentLocationRadiusCircleBinding;
import com.velsazo.mijnstucommapp.databinding.TalentWizardStepInterestSelectedBinding;
import com.velsazo.mijnstucommapp.databinding.TimetableSubscriptionSearchSearchCardBinding;
import com.velsazo.mijnstucommapp.databinding.CampusMapDetailFragmentBindingImpl;
import com.velsazo.mijnstucommapp.databinding.ContactCardBinding;
import com.velsazo.mijnstucommapp.databinding.DynamicContentFragmentBindingImpl;
import com.velsazo.mijnstucommapp.databinding.FollowFunctionActivityAddPersonLoginCodeBinding;
import com.velsazo.mijnstucommapp.databinding.FragmentLecturerOverviewCardSearchTabsBinding;
import com.velsazo.mijnstucommapp.databinding.LecturerInfoListItemBinding;
import com.velsazo.mijnstucommapp.databinding.NotificationSettingsFragmentOverviewBinding;
import com.velsazo.mijnstucommapp.databinding.ResultsOverviewFragmentBinding;
import com.velsazo.mijnstucommapp.databinding.StudentCardDropdownDialogListItemBinding;
import com.velsazo.mijnstucommapp.databinding.StudyProgressDetailBindingImpl;
import com.velsazo.mijnstucommapp.databinding.FragmentTalentOverviewBinding;
import com.velsazo.mijnstucommapp.databinding.ItemTalentWizardAnswerBinding;
import com.velsazo.mijnstucommapp.databinding.ItemTimetableOptionBinding;
import com.velsazo.mijnstucommapp.databinding.ItemCampusMapFloorBinding;
import com.velsazo.mijnstucommapp.databinding.ViewCustomHeaderBinding;
import com.velsazo.mijnstucommapp.databinding.DynamicContentItemBinding;
import com.velsazo.mijnstucommapp.databinding.FollowFunctionActivityEditPersonBindingImpl;
import com.velsazo.mijnstucommapp.databinding.LecturerOverviewItemBinding;
import com.velsazo.mijnstucommapp.databinding.EventsItemBinding;
import com.velsazo.mijnstucommapp.databinding.SimpleContainerBinding;
import com.velsazo.mijnstucommapp.databinding.RoomAvailabilityFragmentDetailBindingImpl;
import com.velsazo.mijnstucommapp.databinding.StudentCardLibraryBinding;
import com.velsazo.mijnstucommapp.databinding.StudyProgressItemBinding;
import com.velsazo.mijnstucommapp.databinding.TalentOverviewListItemBindingImpl;
import com.velsazo.mijnstucommapp.databinding.TimetableCardEventItemLayoutBindingImpl;
import com.velsazo.mijnstucommapp.databinding.SubscriptionWizardItemBinding;
import com.velsazo.mijnstucommapp.databinding.CampusMapOverviewFragmentBindingImpl;
import com.velsazo.mijnstucommapp.databinding.DashboardCardBinding;
import com.velsazo.mijnstucommapp.databinding.DynamicContentItemImageBindingImpl;
import com.velsazo.mijnstucommapp.databinding.FollowFunctionFragmentOverviewBindingImpl;
import com.velsazo.mijnstucommapp.databinding.FragmentLecturerOverviewListItemBindingImpl;
import com.velsazo.mijnstucommapp.databinding.MenuMoreListItemBindingImpl;
import com.velsazo.mijnstucommapp.databinding.WeightedLayoutBinding;
import com.velsazo.mijnstucommapp.databinding.ActivityLoginBindingImpl;
import com.velsazo.mijnstucommapp.databinding.RoomAvailabilityOverviewFragmentBinding;
import com.velsazo.mijnstucommapp.databinding.StudentCardListFragmentBinding;
import com.velsazo.mijnstucommapp.databinding.StudyProgressListItemHeaderRowBinding;
import com.velsazo.mijnstucommapp.databinding.TalentStartFragmentBinding;
import com.velsazo.mijnstucommapp.databinding.TimetableCardTransparentHeaderOverlayBinding;
import com.velsazo.mijnstucommapp.databinding.TimetableSubscriptionWizardResultItemBinding;
import com.velsazo.mijnstucommapp.databinding.CampusMapOverviewListItemBinding;
import com.velsazo.mijnstucommapp.databinding.DashboardFragmentBindingImpl;
import com.velsazo.mijnstucommapp.databinding.DynamicContentItemTextBindingImpl;
import com.velsazo.mijnstucommapp.databinding.TextLineBinding;
import com.velsazo.mijnstucommapp.databinding.FragmentNotificationsSettingsItemBindingImpl;
import com.velsazo.mijnstucommapp.databinding.DialogTryConfigBinding;
import com.velsazo.mijnstucommapp.databinding.PassCodeEnterBinding;
import com.velsazo.mijnstucommapp.databinding.ActivityLoginDemoBinding;
import com.velsazo.mijnstucommapp.databinding.TalentWizardBinding;
import com.velsazo.mijnstucommapp.databinding.TimetableCardBinding;
import com.velsazo.mijnstucommapp.databinding.TimetableSubscriptionSearchItemBinding;
import com.velsazo.mijnstucommapp.databinding.CampusMapFloorItemBinding;
import com.velsazo.mijnstucommapp.databinding.RoomAvailabilityOverviewListItemBinding;
import com.velsazo.mijnstucommapp.databinding.StudentCardOverviewFragmentBinding;
import com.velsazo.mijnstucommapp.databinding.StudyProgressDetailItemBinding;
import com.velsazo.mijnstucommapp.databinding.DynamicContentItemUrlBinding;
import com.velsazo.mijnstucommapp.databinding.FollowFunctionPersonFollowingItemBinding;
import com.velsazo.mijnstucommapp.databinding.FragmentResultsListItemBindingImpl;
import com.velsazo.mijnstucommapp.databinding.ModalOverlayIssueReportSuccesBinding;
import com.velsazo.mijnstucommapp.databinding.PasscodeFragmentBinding;
import com.velsazo.mijnstucommapp.databinding.ActivityLoginExternalBinding;
import com.velsazo.mijnstucommapp.databinding.ButtonWithIconBinding;
import com.velsazo.mijnstucommapp.databinding.RoomAvailabilitySearchCardBinding;
import com.velsazo.mijnstucommapp.databinding.StudentCardPropertiesCardBinding;
import com.velsazo.mijnstucommapp.databinding.StudyProgressProgramCardBinding;
import com.velsazo.mijnstucommapp.databinding.TalentWizardListItemStepChoiceBinding;
import com.velsazo.mijnstucommapp.databinding.TimetableEventCardLayoutBinding;
import com.velsazo.mijnstucommapp.databinding.TimetableSubscriptionsSearchFragmentBinding;
import com.velsazo.mijnstucommapp.databinding.CardPlaceholderBindingImpl;
import com.velsazo.mijnstucommapp.databinding.NewsItemBinding;
import com.velsazo.mijnstucommapp.databinding.DynamicContentItemWhatsappBindingImpl;
import com.velsazo.mijnstucommapp.databinding.FollowFunctionTitleItemBindingImpl;
import com.velsazo.mijnstucommapp.databinding.FragmentStudyProgressBinding;
import com.velsazo.mijnstucommapp.databinding.MoreMenuAboutCardHeaderBindingImpl;
import com.velsazo.mijnstucommapp.databinding.PasscodeFragmentSettingsBinding;
import com.velsazo.mijnstucommapp.databinding.ActivityLoginLdapBinding;
import com.velsazo.mijnstucommapp.databinding.SettingsItemBindingImpl;
import com.velsazo.mijnstucommapp.databinding.StudentSupportDetailBindingImpl;
import com.velsazo.mijnstucommapp.databinding.StudyProgressItemBindingImpl;
import com.velsazo.mijnstucommapp.databinding.TalentWizardLocationAnswerBinding;
import com.velsazo.mijnstucommapp.databinding.TimetableEventDetailBinding;
import com.velsazo.mijnstucommapp.databinding.WalkThroughBinding;
import com.velsazo.mijnstucommapp.databinding.PlaceholderCardBinding;
import com.velsazo.mijnstucommapp.databinding.DashboardResultsBinding;
import com.velsazo.mijnstucommapp.databinding.EventDetailBinding;
import com.velsazo.mijnstucommapp.databinding.TextActionBinding;
import com.velsazo.mijnstucommapp.databinding.FragmentSurveyOverviewBindingImpl;
import com.velsazo.mijnstucommapp.databinding.MoreMenuFragmentBindingImpl;
import com.velsazo.mijnstucommapp.databinding.PresenceRegistrationFragmentBinding;
import com.velsazo.mijnstucommapp.databinding.ActivityLoginSurfBinding;
import com.velsazo.mijnstucommapp.databinding.SettingsFragmentBinding;
import com.velsazo.mijnstucommapp.databinding.StudentSupportOverviewAskQuestionsCardBinding;
import com.velsazo.mijnstucommapp.databinding.StudyprogressDropdownDialogListItemBinding;
import com.velsazo.mijnstucommapp.databinding.TalentWizardListItemStepMultipleChoiceBinding;
import com.velsazo.mijnstucommapp.databinding.TimetableFragmentBindingImpl;
import com.velsazo.mijnstucommapp.databinding.ActivityMainBinding;
import com.velsazo.mijnstucommapp.databinding.PlaceholderCardBindingImpl;
import com.velsazo.mijnstucommapp.databinding.DashboardResultBindingImpl;
import com.velsazo.mijnstucommapp.databinding.EventCardBindingImpl;
import com.velsazo.mijnstucommapp.databinding.UpdateDialogBindingImpl;
import com.velsazo.mijnstucommapp.databinding.SurveyCardBindingImpl;
import com.velsazo.mijnstucommapp.databinding.NewsDetailBindingImpl;
import com.velsazo.mijnstucommapp.databinding.PrivacyBindingImpl;
import com.velsazo.mijnstucommapp.databinding.ItemSettingsSectionBinding;
import com.velsazo.mijnstucommapp.databinding.FragmentStudentSupportOverviewBinding;
import com.velsazo.mijnstucommapp.databinding.TalentDetailCallMeActivityBinding;
import com.velsazo.mijnstucommapp.databinding.TalentWizardStepFragmentInterestsBinding;
import com.velsazo.mijnstucommapp.databinding.TimetableSettingsFragmentBindingImpl;
import com.velsazo.mijnstucommapp.databinding.ActivitySurveyBinding;
import com.velsazo.mijnstucommapp.databinding.CardPlaceholderStudentSupportBinding;
import com.velsazo.mijnstucommapp.databinding.DashboardTimetableCardBindingImpl;
import com.velsazo.mijnstucommapp.databinding.EventsOverviewFragmentBindingImpl;
import com.velsazo.mijnstucommapp.databinding.FragmentDialogOverlayForcedUpdateBindingImpl;
import com.velsazo.mijnstucommapp.databinding.WalkThroughItemBinding;
import com.velsazo.mijnstucommapp.databinding.NewsBindingImpl;
import com.velsazo.mijnstucommapp.databinding.QrCodeScannerBindingImpl;
import com.velsazo.mijnstucommapp.databinding.SettingsSectionRowBinding;
import com.velsazo.mijnstucommapp.databinding.StudentSupportOverviewHeaderItemBinding;
import com.velsazo.mijnstucommapp.databinding.TalentDetailCallMeDropdownDialogListItemBinding;
import com.velsazo.mijnstucommapp.databinding.TalentWizardStepFragmentLocationBindingImpl;
import com.velsazo.mijnstucommapp.databinding.TimetableSubscriptionsDetailBinding;
import com.velsazo.mijnstucommapp.databinding.ActivityTimetableSubscriptionWizardBinding;
import com.velsazo.mijnstucommapp.databinding.CheckInListItemBinding;
import com.velsazo.mijnstucommapp.databinding.DashboardTimetableCardEventItemLayoutBinding;
import com.velsazo.mijnstucommapp.databinding.ExamRegistrationDialogBindingImpl;
import com.velsazo.mijnstucommapp.databinding.ConfigErrorDialogBinding;
import com.velsazo.mijnstucommapp.databinding.ZoomImageBinding;
import com.velsazo.mijnstucommapp.databinding.NewsItemsCardBinding;
import com.velsazo.mijnstucommapp.databinding.AlertBinding;
import com.velsazo.mijnstucommapp.databinding.SplashScreenBindingImpl;
import com.velsazo.mijnstucommapp.databinding.StudentSupportIssueItemBindingImpl;
import com.velsazo.mijnstucommapp.databinding.TalentDetailBindingImpl;
import com.velsazo.mijnstucommapp.databinding.TalentWizardStepMultipleChoiceBinding;
import com.velsazo.mijnstucommapp.databinding.TimetableSubscriptionDetailItemBindingImpl;
import com.velsazo.mijnstucommapp.databinding.FragmentAttendanceBinding;
import com.velsazo.mijnstucommapp.databinding.CheckInOverviewBindingImpl;
import com.velsazo.mijnstucommapp.databinding.DashboardCardBindingImpl;
import com.velsazo.mijnstucommapp.databinding.ExamRegistrationOverviewBindingImpl;
import com.velsazo.mijnstucommapp.databinding.InfoDialogBinding;
import com.velsazo.mijnstucommapp.databinding.SummaryItemBinding;
import com.velsazo.mijnstucommapp.databinding.NewsListItemBindingImpl;
import com.velsazo.mijnstucommapp.databinding.QrCodeScannerRegisterSuccesDialogBindingImpl;
import com.velsazo.mijnstucommapp.databinding.SsoActivityBinding;
import com.velsazo.mijnstucommapp.databinding.StudentSupportReportIssueActivityBinding;
import com.velsazo.mijnstucommapp.databinding.TalentDetailSubviewTabCompanyBinding;
import com.velsazo.mijnstucommapp.databinding.TalentWizardStepFragmentPreferencesBinding;
import com.velsazo.mijnstucommapp.databinding.TimetableSubscriptionItemBinding;
import com.velsazo.mijnstucommapp.databinding.AttendanceListItemRecentAbsenceBinding;
import com.velsazo.mijnstucommapp.databinding.ContactsOverviewFragmentBinding;
import com.velsazo.mijnstucommapp.databinding.DisclaimerBindingImpl;
import com.velsazo.mijnstucommapp.databinding.ExamRegistrationItemBindingImpl;
import com.velsazo.mijnstucommapp.databinding.WarningDialogBindingImpl;
import com.velsazo.mijnstucommapp.databinding.LecturerInfoBinding;
import com.velsazo.mijnstucommapp.databinding.NewsListItemHighlightedBindingImpl;
import com.velsazo.mijnstucommapp.databinding.ResultDetailBinding;
import com.velsazo.mijnstucommapp.databinding.StudentCardCardContainerBindingImpl;
import com.velsazo.mijnstucommapp.databinding.StudentSupportReportIssueDropdownDialogListItemBindingImpl;
import com.velsazo.mijnstucommapp.databinding.TalentDetailSubviewTabFunctionBindingImpl;
import com.velsazo.mijnstucommapp.databinding.TalentWizardStepFragmentSingleChoiceBinding;
import com.velsazo.mijnstucommapp.databinding.TimetableSubscriptionSearchResultItemBinding;
import com.velsazo.mijnstucommapp.databinding.ContactsOverviewHeaderItemBinding;
import com.velsazo.mijnstucommapp.databinding.DropdownCardBindingImpl;
import com.velsazo.mijnstucommapp.databinding.FollowFunctionAddPersonBindingImpl;
import com.velsazo.mijnstucommapp.databinding.FragmentDynamicDialogBindingImpl;
import com.velsazo.mijnstucommapp.databinding.LecturerInfoFragmentOverviewBinding;
import com.velsazo.mijnstucommapp.databinding.NotificationCenterFragmentOverviewBinding;
import com.velsazo.mijnstucommapp.databinding.ResultsCardSearchTabsBindingImpl;
import com.velsazo.mijnstucommapp.databinding.AbsenceFragmentBindingImpl;
import com.velsazo.mijnstucommapp.databinding.LoginButtonBinding;
import com.velsazo.mijnstucommapp.databinding.DashboardNewsRecyclerBinding;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-instance state. The only field is the static table, which is filled in the static
 * block and afterwards only read, so any number of instances answer alike. Callers pass R.layout
 * ids and the switches work on local LAYOUT_ ids, and the table is the single link between the
 * two. A layout therefore needs both a put and a case before getDataBinder can return a binding
 * for it. Without the put, the lookup yields 0 and the call ends in null. Without the case, the
 * chosen group method falls through to null.
 */
public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold.
     * getDataBinder and getLayoutId both test the looked-up value with > 0, so 0 means the layout
     * is not one of this mapper's. A constant set to 0 would make its layout look unknown, and
     * every request for it would end in null or 0 even with a put and a case present. Id 1 itself
     * lands in group 1, since (1 - 1) / 50 = 0.
     */
    private static final int LAYOUT_ABSENCEFRAGMENT = 1;

    /**
     * The numbers follow the alphabetical order of the layout file names: absence_fragment,
     * activity_login, activity_login_azure and onward. Keeping that order for a new layout means
     * renumbering every later constant. Any constant that then crosses a multiple of 50 needs its
     * case moved to the matching bindLayoutGroup method. Otherwise getDataBinder sends it to a
     * switch that has no case for it, and the call returns null instead of a binding.
     */
    private static final int LAYOUT_ACTIVITYLOGIN = 2;

    private static final int LAYOUT_ACTIVITYLOGINAZURE = 3;

    private static final int LAYOUT_ACTIVITYLOGINDEMO = 4;

    private static final int LAYOUT_ACTIVITYLOGINEXTERNAL = 5;

    private static final int LAYOUT_ACTIVITYLOGINLDAP = 6;

    private static final int LAYOUT_ACTIVITYLOGINSURF = 7;

    private static final int LAYOUT_ACTIVITYMAIN = 8;

    private static final int LAYOUT_ACTIVITYSURVEY = 9;

    private static final int LAYOUT_ACTIVITYTIMETABLESUBSCRIPTIONWIZARD = 10;

    private static final int LAYOUT_ATTENDANCEFRAGMENT = 11;

    private static final int LAYOUT_ATTENDANCELISTITEMRECENTABSENCE = 12;

    private static final int LAYOUT_BUTTONWITHICON = 13;

    private static final int LAYOUT_CAMPUSMAPDETAILFRAGMENT = 14;

    private static final int LAYOUT_CAMPUSMAPFLOORSDROPDOWNDIALOGLISTITEM = 15;

    private static final int LAYOUT_CAMPUSMAPOVERVIEWFRAGMENT = 16;

    private static final int LAYOUT_CAMPUSMAPOVERVIEWLISTITEM = 17;

    private static final int LAYOUT_CAMPUSMAPOVERVIEWSUBLISTITEM = 18;

    private static final int LAYOUT_CARDPLACEHOLDER = 19;

    private static final int LAYOUT_CARDPLACEHOLDERFULLSCREEN = 20;

    private static final int LAYOUT_CARDPLACEHOLDERFULLSCREENNOMARGIN = 21;

    private static final int LAYOUT_CARDPLACEHOLDERSTUDENTSUPPORT = 22;

    private static final int LAYOUT_CHECKINLISTITEM = 23;

    private static final int LAYOUT_CHECKINOVERVIEWFRAGMENT = 24;

    private static final int LAYOUT_CONTACTSOVERVIEWFRAGMENT = 25;

    private static final int LAYOUT_CONTACTSOVERVIEWHEADERITEM = 26;

    private static final int LAYOUT_CONTACTSOVERVIEWLISTITEM = 27;

    private static final int LAYOUT_CUSTOMHEADER = 28;

    private static final int LAYOUT_DASHBOARDDEPRECATEDNOTIFICATIONCARD = 29;

    private static final int LAYOUT_DASHBOARDFRAGMENT = 30;

    private static final int LAYOUT_DASHBOARDNEWSRECYCLER = 31;

    private static final int LAYOUT_DASHBOARDNEWSRECYCLERCARDITEM = 32;

    private static final int LAYOUT_DASHBOARDRESULTSCARD = 33;

    private static final int LAYOUT_DASHBOARDRESULTSCARDLISTITEM = 34;

    private static final int LAYOUT_DASHBOARDTIMETABLECARD = 35;

    private static final int LAYOUT_DASHBOARDTIMETABLECARDEVENTITEMLAYOUT = 36;

    private static final int LAYOUT_DASHBOARDUPDATENOTIFICATIONCARD = 37;

    private static final int LAYOUT_DISCLAIMERFRAGMENT = 38;

    private static final int LAYOUT_DROPDOWNCARD = 39;

    private static final int LAYOUT_DYNAMICCONTENTFRAGMENT = 40;

    private static final int LAYOUT_DYNAMICCONTENTITEMHEADER = 41;

    private static final int LAYOUT_DYNAMICCONTENTITEMIMAGE = 42;

    private static final int LAYOUT_DYNAMICCONTENTITEMTEXT = 43;

    private static final int LAYOUT_DYNAMICCONTENTITEMURL = 44;

    private static final int LAYOUT_DYNAMICCONTENTITEMWHATSAPP = 45;

    private static final int LAYOUT_EVENTSDETAILFRAGMENT = 46;

    private static final int LAYOUT_EVENTSITEMHIGHLIGHTED = 47;

    private static final int LAYOUT_EVENTSOVERVIEWFRAGMENT = 48;

    private static final int LAYOUT_EXAMREGISTRATIONDIALOG = 49;

    /**
     * 50 is the highest id of group 1, since (50 - 1) / 50 = 0.
     * exam_registration_fragment_overview is therefore bound in bindLayoutGroup1, while its list
     * item, at 51, is bound in bindLayoutGroup2, even though both belong to the same feature.
     */
    private static final int LAYOUT_EXAMREGISTRATIONFRAGMENTOVERVIEW = 50;

    /**
     * 51 opens group 2, since (51 - 1) / 50 = 1. Integer division drops the remainder, so every id
     * from 51 to 100 gives index 1 and is sent to bindLayoutGroup2, whatever feature the layout
     * belongs to.
     */
    private static final int LAYOUT_EXAMREGISTRATIONLISTITEMOVERVIEW = 51;

    private static final int LAYOUT_FOLLOWFUNCTIONACTIVITYADDPERSON = 52;

    private static final int LAYOUT_FOLLOWFUNCTIONACTIVITYADDPERSONLOGINCODE = 53;

    private static final int LAYOUT_FOLLOWFUNCTIONACTIVITYEDITPERSON = 54;

    private static final int LAYOUT_FOLLOWFUNCTIONFRAGMENTOVERVIEW = 55;

    private static final int LAYOUT_FOLLOWFUNCTIONIMAGEVIEWLOGINCODE = 56;

    private static final int LAYOUT_FOLLOWFUNCTIONPERSONFOLLOWINGITEM = 57;

    private static final int LAYOUT_FOLLOWFUNCTIONTITLEITEM = 58;

    private static final int LAYOUT_FOOTERLAYOUTCREDITS = 59;

    private static final int LAYOUT_FRAGMENTDIALOGOVERLAYDEPRECATED = 60;

    private static final int LAYOUT_FRAGMENTDIALOGOVERLAYFORCEDUPDATE = 61;

    private static final int LAYOUT_FRAGMENTDIALOGOVERLAYNOCONFIG = 62;

    private static final int LAYOUT_FRAGMENTDIALOGOVERLAYNOINTERNET = 63;

    private static final int LAYOUT_FRAGMENTDIALOGOVERLAYOBSOLETE = 64;

    private static final int LAYOUT_FRAGMENTDYNAMICDIALOG = 65;

    private static final int LAYOUT_FRAGMENTLECTUREROVERVIEWCARDSEARCHTABS = 66;

    private static final int LAYOUT_FRAGMENTLECTUREROVERVIEWLISTHEADER = 67;

    private static final int LAYOUT_FRAGMENTLECTUREROVERVIEWLISTITEM = 68;

    private static final int LAYOUT_FRAGMENTNOTIFICATIONSSETTINGSITEM = 69;

    private static final int LAYOUT_FRAGMENTRESULTSLISTITEM = 70;

    private static final int LAYOUT_FRAGMENTSTUDYPROGRESS = 71;

    private static final int LAYOUT_FRAGMENTSURVEYOVERVIEW = 72;

    private static final int LAYOUT_FRAGMENTSURVEYOVERVIEWLISTITEM = 73;

    private static final int LAYOUT_FRAGMENTWALKTHROUGHSLIDEMVVM = 74;

    private static final int LAYOUT_FULLSCREENIMAGEACTIVITY = 75;

    private static final int LAYOUT_ITEMGENERICDETAIL = 76;

    private static final int LAYOUT_LECTURERINFOFRAGMENTDETAIL = 77;

    private static final int LAYOUT_LECTURERINFOFRAGMENTOVERVIEW = 78;

    private static final int LAYOUT_LECTURERINFOLISTITEM = 79;

    private static final int LAYOUT_LISTEVENTSITEM = 80;

    private static final int LAYOUT_MENUMORELISTITEM = 81;

    private static final int LAYOUT_MODALOVERLAYISSUEREPORTFAILED = 82;

    private static final int LAYOUT_MODALOVERLAYISSUEREPORTSUCCES = 83;

    private static final int LAYOUT_MOREMENUABOUTCARDHEADER = 84;

    private static final int LAYOUT_MOREMENUFRAGMENT = 85;

    private static final int LAYOUT_NEWSFRAGMENTDETAIL = 86;

    private static final int LAYOUT_NEWSFRAGMENTOVERVIEW = 87;

    private static final int LAYOUT_NEWSITEMDEFAULT = 88;

    private static final int LAYOUT_NEWSLISTITEM = 89;

    private static final int LAYOUT_NEWSLISTITEMHIGHLIGHTED = 90;

    private static final int LAYOUT_NOTIFICATIONCENTERFRAGMENTOVERVIEW = 91;

    private static final int LAYOUT_NOTIFICATIONSETTINGSFRAGMENTOVERVIEW = 92;

    private static final int LAYOUT_PAGEINDICATORSTUDENTCARD = 93;

    private static final int LAYOUT_PAGEPROGRESSBAR = 94;

    private static final int LAYOUT_PASSCODEACTIVITY = 95;

    private static final int LAYOUT_PASSCODEFRAGMENT = 96;

    private static final int LAYOUT_PASSCODEFRAGMENTSETTINGS = 97;

    private static final int LAYOUT_PRESENCEREGISTRATIONFRAGMENT = 98;

    private static final int LAYOUT_PRIVACYFRAGMENT = 99;

    /**
     * 100 closes group 2, since (100 - 1) / 50 = 1. qr_code_scanner_activity is therefore bound in
     * bindLayoutGroup2, while the two register dialogs at 101 and 102 are bound in
     * bindLayoutGroup3.
     */
    private static final int LAYOUT_QRCODESCANNERACTIVITY = 100;

    /**
     * 101 opens group 3, since (101 - 1) / 50 = 2. Ids 101 to 150 all give index 2 and reach
     * bindLayoutGroup3.
     */
    private static final int LAYOUT_QRCODESCANNERREGISTERFAILEDDIALOG = 101;

    private static final int LAYOUT_QRCODESCANNERREGISTERSUCCESDIALOG = 102;

    private static final int LAYOUT_RESULTFRAGMENTDETAIL = 103;

    private static final int LAYOUT_RESULTSCARDSEARCHTABS = 104;

    private static final int LAYOUT_RESULTSOVERVIEWFRAGMENT = 105;

    private static final int LAYOUT_ROOMAVAILABILITYFRAGMENTDETAIL = 106;

    private static final int LAYOUT_ROOMAVAILABILITYOVERVIEWFRAGMENT = 107;

    private static final int LAYOUT_ROOMAVAILABILITYOVERVIEWLISTITEM = 108;

    private static final int LAYOUT_ROOMAVAILABILITYSEARCHCARD = 109;

    /**
     * setting_theme_type_dropdown_dialog_list_item takes 110, ahead of settings_fragment at 111,
     * because the underscore after "setting" sorts before the letter s. This is the same name
     * ordering that decides every other number here.
     */
    private static final int LAYOUT_SETTINGTHEMETYPEDROPDOWNDIALOGLISTITEM = 110;

    private static final int LAYOUT_SETTINGSFRAGMENT = 111;

    private static final int LAYOUT_SETTINGSSECTIONCARD = 112;

    private static final int LAYOUT_SETTINGSSECTIONROW = 113;

    private static final int LAYOUT_SPLASHACTIVITY = 114;

    private static final int LAYOUT_SSOACTIVITY = 115;

    private static final int LAYOUT_STUDENTCARDCARDCONTAINER = 116;

    private static final int LAYOUT_STUDENTCARDDETAILITEM = 117;

    private static final int LAYOUT_STUDENTCARDDROPDOWNDIALOGLISTITEM = 118;

    private static final int LAYOUT_STUDENTCARDLIBRARYCARDFRAGMENT = 119;

    private static final int LAYOUT_STUDENTCARDLISTFRAGMENT = 120;

    private static final int LAYOUT_STUDENTCARDOVERVIEWFRAGMENT = 121;

    private static final int LAYOUT_STUDENTCARDPROPERTIESCARD = 122;

    private static final int LAYOUT_STUDENTSUPPORTDETAILFRAGMENT = 123;

    private static final int LAYOUT_STUDENTSUPPORTOVERVIEWASKQUESTIONSCARD = 124;

    private static final int LAYOUT_STUDENTSUPPORTOVERVIEWFRAGMENT = 125;

    private static final int LAYOUT_STUDENTSUPPORTOVERVIEWHEADERITEM = 126;

    private static final int LAYOUT_STUDENTSUPPORTOVERVIEWQUESTIONITEM = 127;

    private static final int LAYOUT_STUDENTSUPPORTREPORTISSUEACTIVITY = 128;

    private static final int LAYOUT_STUDENTSUPPORTREPORTISSUEDROPDOWNDIALOGLISTITEM = 129;

    private static final int LAYOUT_STUDENTSUPPORTREPORTISSUEFORM = 130;

    private static final int LAYOUT_STUDYPROGRESSDETAILFRAGMENT = 131;

    private static final int LAYOUT_STUDYPROGRESSDETAILLISTITEM = 132;

    private static final int LAYOUT_STUDYPROGRESSLISTITEMHEADERROW = 133;

    private static final int LAYOUT_STUDYPROGRESSLISTITEMROW = 134;

    private static final int LAYOUT_STUDYPROGRESSPROGRAMCARD = 135;

    /**
     * The two names starting with "studyprogress" (no underscore) get 136 and 137, after every
     * "study_progress" name, because the underscore sorts before the letter p. 136 is bound by
     * StudyProgressItemBindingImpl and 137 by StudyprogressDropdownDialogListItemBinding.
     */
    private static final int LAYOUT_STUDYPROGRESSDETAILDROPDOWNDIALOGLISTITEM = 136;

    private static final int LAYOUT_STUDYPROGRESSDROPDOWNDIALOGLISTITEM = 137;

    private static final int LAYOUT_TALENTDETAILCALLMEACTIVITY = 138;

    private static final int LAYOUT_TALENTDETAILCALLMEDROPDOWNDIALOGLISTITEM = 139;

    private static final int LAYOUT_TALENTDETAILFRAGMENT = 140;

    private static final int LAYOUT_TALENTDETAILSUBVIEWTABCOMPANY = 141;

    private static final int LAYOUT_TALENTDETAILSUBVIEWTABFUNCTION = 142;

    private static final int LAYOUT_TALENTLOCATIONRADIUSCIRCLE = 143;

    private static final int LAYOUT_TALENTOVERVIEWFRAGMENT = 144;

    private static final int LAYOUT_TALENTOVERVIEWLISTITEM = 145;

    private static final int LAYOUT_TALENTSTARTFRAGMENT = 146;

    private static final int LAYOUT_TALENTWIZARDACTIVITY = 147;

    private static final int LAYOUT_TALENTWIZARDLISTITEMSTEPCHOICE = 148;

    private static final int LAYOUT_TALENTWIZARDLISTITEMSTEPLOCATION = 149;

    /**
     * 150 closes group 3, since (150 - 1) / 50 = 2. The wizard list items for choice, location and
     * multiple choice (148 to 150) are bound in bindLayoutGroup3, while the wizard step fragments
     * from 151 on are bound in bindLayoutGroup4.
     */
    private static final int LAYOUT_TALENTWIZARDLISTITEMSTEPMULTIPLECHOICE = 150;

    /**
     * 151 opens group 4, since (151 - 1) / 50 = 3. It is the first of the five talent wizard step
     * fragments, which all sit in bindLayoutGroup4.
     */
    private static final int LAYOUT_TALENTWIZARDSTEPFRAGMENTINTERESTS = 151;

    private static final int LAYOUT_TALENTWIZARDSTEPFRAGMENTLOCATION = 152;

    private static final int LAYOUT_TALENTWIZARDSTEPFRAGMENTMULTIPLECHOICE = 153;

    private static final int LAYOUT_TALENTWIZARDSTEPFRAGMENTPREFERENCES = 154;

    private static final int LAYOUT_TALENTWIZARDSTEPFRAGMENTSINGLECHOICE = 155;

    private static final int LAYOUT_TALENTWIZARDSTEPINTERESTSELECTED = 156;

    private static final int LAYOUT_TALENTWIZARDSTEPLISTITEMINTEREST = 157;

    private static final int LAYOUT_TIMETABLECARDEVENTITEMLAYOUT = 158;

    private static final int LAYOUT_TIMETABLECARDTRANSPARENTHEADEROVERLAY = 159;

    private static final int LAYOUT_TIMETABLECARDWEEKITEM = 160;

    private static final int LAYOUT_TIMETABLEEVENTCARDLAYOUT = 161;

    private static final int LAYOUT_TIMETABLEEVENTDETAILLAYOUT = 162;

    private static final int LAYOUT_TIMETABLEFRAGMENT = 163;

    private static final int LAYOUT_TIMETABLESETTINGSFRAGMENT = 164;

    private static final int LAYOUT_TIMETABLESUBSCRIPTIONDETAIL = 165;

    private static final int LAYOUT_TIMETABLESUBSCRIPTIONDETAILITEM = 166;

    private static final int LAYOUT_TIMETABLESUBSCRIPTIONITEM = 167;

    private static final int LAYOUT_TIMETABLESUBSCRIPTIONSEARCHRESULTITEM = 168;

    private static final int LAYOUT_TIMETABLESUBSCRIPTIONSEARCHSEARCHCARD = 169;

    private static final int LAYOUT_TIMETABLESUBSCRIPTIONSEARCHTIMETABLEOPTIONITEM = 170;

    private static final int LAYOUT_TIMETABLESUBSCRIPTIONWIZARDLISTITEM = 171;

    private static final int LAYOUT_TIMETABLESUBSCRIPTIONWIZARDRESULTITEM = 172;

    /**
     * The timetable_subscriptions_ names (173 and 174) follow every timetable_subscription_ name
     * because the underscore sorts before the letter s. The plural names therefore come last among
     * the timetable layouts, just before walk_through_activity.
     */
    private static final int LAYOUT_TIMETABLESUBSCRIPTIONSSEARCHDROPDOWNDIALOGLISTITEM = 173;

    private static final int LAYOUT_TIMETABLESUBSCRIPTIONSSEARCHFRAGMENT = 174;

    /**
     * 175 is the highest id, and (175 - 1) / 50 = 3, so group 4 holds 25 ids. New ids up to 200
     * would still give index 3. Id 201 would give index 4, which the switch in getDataBinder has
     * no case for, so that layout would get null instead of a binding.
     */
    private static final int LAYOUT_WALKTHROUGHACTIVITY = 175;

    /**
     * Keys are R.layout ids from com.velsazo.studentapp.R and values are the local LAYOUT_ ids
     * above. The capacity of 175 matches the number of puts in the static block, so the array does
     * not grow while the class is being initialized. A SparseIntArray holds primitive ints, so
     * each get does a binary search with no boxing.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(175);

    static {
        // The static block runs once, during class initialization, so no method can see a partly
        // filled table. SparseIntArray keeps its keys sorted, so the order of these put calls
        // affects only insertion work and never a lookup result. Putting the same key twice would
        // overwrite the earlier value rather than add a second entry. Each layout keeps its own
        // local id only while each R.layout id appears once.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.absence_fragment, LAYOUT_ABSENCEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        // Worked trace: getDataBinder called with R.layout.activity_login_azure reads 3 from this
        // entry and computes (3 - 1) / 50 = 0. It then calls bindLayoutGroup1, which returns a new
        // LoginButtonBinding when the root tag equals "layout/activity_login_azure_0". Any other
        // non-null tag on that view throws IllegalArgumentException.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_azure, LAYOUT_ACTIVITYLOGINAZURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_demo, LAYOUT_ACTIVITYLOGINDEMO);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.activity_login_external, LAYOUT_ACTIVITYLOGINEXTERNAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_ldap, LAYOUT_ACTIVITYLOGINLDAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_surf, LAYOUT_ACTIVITYLOGINSURF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_survey, LAYOUT_ACTIVITYSURVEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timetable_subscription_wizard,
                LAYOUT_ACTIVITYTIMETABLESUBSCRIPTIONWIZARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendance_fragment, LAYOUT_ATTENDANCEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.attendance_list_item_recent_absence,
                        LAYOUT_ATTENDANCELISTITEMRECENTABSENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_with_icon, LAYOUT_BUTTONWITHICON);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.campus_map_detail_fragment, LAYOUT_CAMPUSMAPDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campus_map_floors_dropdown_dialog_list_item,
                LAYOUT_CAMPUSMAPFLOORSDROPDOWNDIALOGLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.campus_map_overview_fragment, LAYOUT_CAMPUSMAPOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.campus_map_overview_list_item, LAYOUT_CAMPUSMAPOVERVIEWLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.campus_map_overview_sub_list_item,
                        LAYOUT_CAMPUSMAPOVERVIEWSUBLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_placeholder, LAYOUT_CARDPLACEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.card_placeholder_full_screen, LAYOUT_CARDPLACEHOLDERFULLSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_placeholder_full_screen_no_margin,
                LAYOUT_CARDPLACEHOLDERFULLSCREENNOMARGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_placeholder_student_support,
                LAYOUT_CARDPLACEHOLDERSTUDENTSUPPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_in_list_item, LAYOUT_CHECKINLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.check_in_overview_fragment, LAYOUT_CHECKINOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.contacts_overview_fragment, LAYOUT_CONTACTSOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.contacts_overview_header_item, LAYOUT_CONTACTSOVERVIEWHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.contacts_overview_list_item, LAYOUT_CONTACTSOVERVIEWLISTITEM);
        // custom_header maps to 28, and (28 - 1) / 50 = 0 sends it to bindLayoutGroup1. There the
        // class built is ViewCustomHeaderBinding, so this layout name is not part of the class
        // name.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_header, LAYOUT_CUSTOMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.dashboard_deprecated_notification_card,
                        LAYOUT_DASHBOARDDEPRECATEDNOTIFICATIONCARD);
        // dashboard_fragment maps to 30, and (30 - 1) / 50 = 0 places it in bindLayoutGroup1,
        // together with all the other dashboard layouts from 29 to 37.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_fragment, LAYOUT_DASHBOARDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.dashboard_news_recycler, LAYOUT_DASHBOARDNEWSRECYCLER);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.dashboard_news_recycler_card_item,
                        LAYOUT_DASHBOARDNEWSRECYCLERCARDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.dashboard_results_card, LAYOUT_DASHBOARDRESULTSCARD);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.dashboard_results_card_list_item,
                        LAYOUT_DASHBOARDRESULTSCARDLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.dashboard_timetable_card, LAYOUT_DASHBOARDTIMETABLECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_timetable_card_event_item_layout,
                LAYOUT_DASHBOARDTIMETABLECARDEVENTITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_update_notification_card,
                LAYOUT_DASHBOARDUPDATENOTIFICATIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.disclaimer_fragment, LAYOUT_DISCLAIMERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dropdown_card, LAYOUT_DROPDOWNCARD);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.dynamic_content_fragment, LAYOUT_DYNAMICCONTENTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.dynamic_content_item_header, LAYOUT_DYNAMICCONTENTITEMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.dynamic_content_item_image, LAYOUT_DYNAMICCONTENTITEMIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.dynamic_content_item_text, LAYOUT_DYNAMICCONTENTITEMTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.dynamic_content_item_url, LAYOUT_DYNAMICCONTENTITEMURL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_content_item_whatsapp,
                LAYOUT_DYNAMICCONTENTITEMWHATSAPP);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.events_detail_fragment, LAYOUT_EVENTSDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.events_item_highlighted, LAYOUT_EVENTSITEMHIGHLIGHTED);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.events_overview_fragment, LAYOUT_EVENTSOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_registration_dialog, LAYOUT_EXAMREGISTRATIONDIALOG);
        // These two puts straddle the first group boundary. exam_registration_fragment_overview
        // gets 50 and resolves to bindLayoutGroup1, while exam_registration_list_item_overview, on
        // the next put, gets 51 and resolves to bindLayoutGroup2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_registration_fragment_overview,
                LAYOUT_EXAMREGISTRATIONFRAGMENTOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_registration_list_item_overview,
                LAYOUT_EXAMREGISTRATIONLISTITEMOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.follow_function_activity_add_person,
                        LAYOUT_FOLLOWFUNCTIONACTIVITYADDPERSON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_function_activity_add_person_login_code,
                LAYOUT_FOLLOWFUNCTIONACTIVITYADDPERSONLOGINCODE);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.follow_function_activity_edit_person,
                        LAYOUT_FOLLOWFUNCTIONACTIVITYEDITPERSON);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.follow_function_fragment_overview,
                        LAYOUT_FOLLOWFUNCTIONFRAGMENTOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_function_image_view_login_code,
                LAYOUT_FOLLOWFUNCTIONIMAGEVIEWLOGINCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_function_person_following_item,
                LAYOUT_FOLLOWFUNCTIONPERSONFOLLOWINGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.follow_function_title_item, LAYOUT_FOLLOWFUNCTIONTITLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.footer_layout_credits, LAYOUT_FOOTERLAYOUTCREDITS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_overlay_deprecated,
                LAYOUT_FRAGMENTDIALOGOVERLAYDEPRECATED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_overlay_forced_update,
                LAYOUT_FRAGMENTDIALOGOVERLAYFORCEDUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_overlay_no_config,
                LAYOUT_FRAGMENTDIALOGOVERLAYNOCONFIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_overlay_no_internet,
                LAYOUT_FRAGMENTDIALOGOVERLAYNOINTERNET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_overlay_obsolete,
                LAYOUT_FRAGMENTDIALOGOVERLAYOBSOLETE);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.fragment_dynamic_dialog, LAYOUT_FRAGMENTDYNAMICDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lecturer_overview_card_search_tabs,
                LAYOUT_FRAGMENTLECTUREROVERVIEWCARDSEARCHTABS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lecturer_overview_list_header,
                LAYOUT_FRAGMENTLECTUREROVERVIEWLISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lecturer_overview_list_item,
                LAYOUT_FRAGMENTLECTUREROVERVIEWLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications_settings_item,
                LAYOUT_FRAGMENTNOTIFICATIONSSETTINGSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.fragment_results_list_item, LAYOUT_FRAGMENTRESULTSLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.fragment_study_progress, LAYOUT_FRAGMENTSTUDYPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.fragment_survey_overview, LAYOUT_FRAGMENTSURVEYOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_survey_overview_list_item,
                LAYOUT_FRAGMENTSURVEYOVERVIEWLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walkthrough_slide_mvvm,
                LAYOUT_FRAGMENTWALKTHROUGHSLIDEMVVM);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.fullscreen_image_activity, LAYOUT_FULLSCREENIMAGEACTIVITY);
        // item_generic_detail maps to 76, and (76 - 1) / 50 = 1 sends it to bindLayoutGroup2,
        // whose case builds SummaryItemBinding when the tag is "layout/item_generic_detail_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_generic_detail, LAYOUT_ITEMGENERICDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.lecturer_info_fragment_detail, LAYOUT_LECTURERINFOFRAGMENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lecturer_info_fragment_overview,
                LAYOUT_LECTURERINFOFRAGMENTOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.lecturer_info_list_item, LAYOUT_LECTURERINFOLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_events_item, LAYOUT_LISTEVENTSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_more_list_item, LAYOUT_MENUMORELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modal_overlay_issue_report_failed,
                LAYOUT_MODALOVERLAYISSUEREPORTFAILED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modal_overlay_issue_report_succes,
                LAYOUT_MODALOVERLAYISSUEREPORTSUCCES);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.more_menu_about_card_header,
                        LAYOUT_MOREMENUABOUTCARDHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_menu_fragment, LAYOUT_MOREMENUFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.news_fragment_detail, LAYOUT_NEWSFRAGMENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.news_fragment_overview, LAYOUT_NEWSFRAGMENTOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_item_default, LAYOUT_NEWSITEMDEFAULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item, LAYOUT_NEWSLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.news_list_item_highlighted, LAYOUT_NEWSLISTITEMHIGHLIGHTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_center_fragment_overview,
                LAYOUT_NOTIFICATIONCENTERFRAGMENTOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_settings_fragment_overview,
                LAYOUT_NOTIFICATIONSETTINGSFRAGMENTOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.page_indicator_student_card, LAYOUT_PAGEINDICATORSTUDENTCARD);
        // page_progress_bar maps to 94, and (94 - 1) / 50 = 1 sends it to bindLayoutGroup2. Its
        // case there builds WeightedLayoutBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_progress_bar, LAYOUT_PAGEPROGRESSBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.passcode_activity, LAYOUT_PASSCODEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.passcode_fragment, LAYOUT_PASSCODEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.passcode_fragment_settings, LAYOUT_PASSCODEFRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.presence_registration_fragment,
                LAYOUT_PRESENCEREGISTRATIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_fragment, LAYOUT_PRIVACYFRAGMENT);
        // qr_code_scanner_activity gets 100 and is the last entry bound in bindLayoutGroup2. The
        // failed dialog on the next put gets 101 and is the first entry bound in bindLayoutGroup3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_code_scanner_activity, LAYOUT_QRCODESCANNERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_code_scanner_register_failed_dialog,
                LAYOUT_QRCODESCANNERREGISTERFAILEDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_code_scanner_register_succes_dialog,
                LAYOUT_QRCODESCANNERREGISTERSUCCESDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_fragment_detail, LAYOUT_RESULTFRAGMENTDETAIL);
        // One key covers both the default and the layout-v28 variant of results_card_search_tabs,
        // because both share the one R.layout field of that name. The table cannot tell them
        // apart, and only the root tag shows which folder was inflated. That is why its case in
        // bindLayoutGroup3 checks two tag strings under the single local id 104.
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.results_card_search_tabs, LAYOUT_RESULTSCARDSEARCHTABS);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.results_overview_fragment, LAYOUT_RESULTSOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.room_availability_fragment_detail,
                        LAYOUT_ROOMAVAILABILITYFRAGMENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.room_availability_overview_fragment,
                        LAYOUT_ROOMAVAILABILITYOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.room_availability_overview_list_item,
                        LAYOUT_ROOMAVAILABILITYOVERVIEWLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.room_availability_search_card, LAYOUT_ROOMAVAILABILITYSEARCHCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_theme_type_dropdown_dialog_list_item,
                LAYOUT_SETTINGTHEMETYPEDROPDOWNDIALOGLISTITEM);
        // settings_fragment maps to 111, and (111 - 1) / 50 = 2 sends it to bindLayoutGroup3,
        // where the case builds SettingsFragmentBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_section_card, LAYOUT_SETTINGSSECTIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_section_row, LAYOUT_SETTINGSSECTIONROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sso_activity, LAYOUT_SSOACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.student_card_card_container, LAYOUT_STUDENTCARDCARDCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.student_card_detail_item, LAYOUT_STUDENTCARDDETAILITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_card_dropdown_dialog_list_item,
                LAYOUT_STUDENTCARDDROPDOWNDIALOGLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.student_card_library_card_fragment,
                        LAYOUT_STUDENTCARDLIBRARYCARDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.student_card_list_fragment, LAYOUT_STUDENTCARDLISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.student_card_overview_fragment, LAYOUT_STUDENTCARDOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.student_card_properties_card, LAYOUT_STUDENTCARDPROPERTIESCARD);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.student_support_detail_fragment,
                        LAYOUT_STUDENTSUPPORTDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.student_support_overview_ask_questions_card,
                        LAYOUT_STUDENTSUPPORTOVERVIEWASKQUESTIONSCARD);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.student_support_overview_fragment,
                        LAYOUT_STUDENTSUPPORTOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.student_support_overview_header_item,
                        LAYOUT_STUDENTSUPPORTOVERVIEWHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.student_support_overview_question_item,
                        LAYOUT_STUDENTSUPPORTOVERVIEWQUESTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.student_support_report_issue_activity,
                        LAYOUT_STUDENTSUPPORTREPORTISSUEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_support_report_issue_dropdown_dialog_list_item,
                LAYOUT_STUDENTSUPPORTREPORTISSUEDROPDOWNDIALOGLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_support_report_issue_form,
                LAYOUT_STUDENTSUPPORTREPORTISSUEFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_progress_detail_fragment,
                LAYOUT_STUDYPROGRESSDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_progress_detail_list_item,
                LAYOUT_STUDYPROGRESSDETAILLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_progress_list_item_header_row,
                LAYOUT_STUDYPROGRESSLISTITEMHEADERROW);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.study_progress_list_item_row, LAYOUT_STUDYPROGRESSLISTITEMROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_progress_program_card,
                LAYOUT_STUDYPROGRESSPROGRAMCARD);
        // These keys start with "studyprogress" and map to 136 and 137, after
        // study_progress_program_card at 135, following the same name order as the constants.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.studyprogress_detail_dropdown_dialog_list_item,
                LAYOUT_STUDYPROGRESSDETAILDROPDOWNDIALOGLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.studyprogress_dropdown_dialog_list_item,
                LAYOUT_STUDYPROGRESSDROPDOWNDIALOGLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_detail_call_me_activity,
                LAYOUT_TALENTDETAILCALLMEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_detail_call_me_dropdown_dialog_list_item,
                LAYOUT_TALENTDETAILCALLMEDROPDOWNDIALOGLISTITEM);
        // talent_detail_fragment maps to 140, and (140 - 1) / 50 = 2 sends it to bindLayoutGroup3,
        // where its case builds TalentDetailBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_detail_fragment, LAYOUT_TALENTDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_detail_subview_tab_company,
                LAYOUT_TALENTDETAILSUBVIEWTABCOMPANY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_detail_subview_tab_function,
                LAYOUT_TALENTDETAILSUBVIEWTABFUNCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_location_radius_circle,
                LAYOUT_TALENTLOCATIONRADIUSCIRCLE);
        // talent_overview_fragment maps to 144, and (144 - 1) / 50 = 2 sends it to
        // bindLayoutGroup3. Its case there builds FragmentTalentOverviewBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_overview_fragment, LAYOUT_TALENTOVERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_overview_list_item, LAYOUT_TALENTOVERVIEWLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_start_fragment, LAYOUT_TALENTSTARTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_wizard_activity, LAYOUT_TALENTWIZARDACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_wizard_list_item_step_choice,
                LAYOUT_TALENTWIZARDLISTITEMSTEPCHOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_wizard_list_item_step_location,
                LAYOUT_TALENTWIZARDLISTITEMSTEPLOCATION);
        // talent_wizard_list_item_step_multiple_choice gets 150, the last id handled by
        // bindLayoutGroup3. The next put, talent_wizard_step_fragment_interests, gets 151 and is
        // the first handled by bindLayoutGroup4.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_wizard_list_item_step_multiple_choice,
                LAYOUT_TALENTWIZARDLISTITEMSTEPMULTIPLECHOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_wizard_step_fragment_interests,
                LAYOUT_TALENTWIZARDSTEPFRAGMENTINTERESTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_wizard_step_fragment_location,
                LAYOUT_TALENTWIZARDSTEPFRAGMENTLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_wizard_step_fragment_multiple_choice,
                LAYOUT_TALENTWIZARDSTEPFRAGMENTMULTIPLECHOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_wizard_step_fragment_preferences,
                LAYOUT_TALENTWIZARDSTEPFRAGMENTPREFERENCES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_wizard_step_fragment_single_choice,
                LAYOUT_TALENTWIZARDSTEPFRAGMENTSINGLECHOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_wizard_step_interest_selected,
                LAYOUT_TALENTWIZARDSTEPINTERESTSELECTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_wizard_step_list_item_interest,
                LAYOUT_TALENTWIZARDSTEPLISTITEMINTEREST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_card_event_item_layout,
                LAYOUT_TIMETABLECARDEVENTITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_card_transparent_header_overlay,
                LAYOUT_TIMETABLECARDTRANSPARENTHEADEROVERLAY);
        INTERNAL_LAYOUT_ID_LOOKUP
                .put(R.layout.timetable_card_week_item, LAYOUT_TIMETABLECARDWEEKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_event_card_layout,
                LAYOUT_TIMETABLEEVENTCARDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_event_detail_layout,
                LAYOUT_TIMETABLEEVENTDETAILLAYOUT);
        // timetable_fragment maps to 163, and (163 - 1) / 50 = 3. bindLayoutGroup4 therefore
        // builds TimetableFragmentBindingImpl for it when the root tag is
        // "layout/timetable_fragment_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_fragment, LAYOUT_TIMETABLEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_settings_fragment,
                LAYOUT_TIMETABLESETTINGSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_subscription_detail,
                LAYOUT_TIMETABLESUBSCRIPTIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_subscription_detail_item,
                LAYOUT_TIMETABLESUBSCRIPTIONDETAILITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_subscription_item,
                LAYOUT_TIMETABLESUBSCRIPTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_subscription_search_result_item,
                LAYOUT_TIMETABLESUBSCRIPTIONSEARCHRESULTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_subscription_search_search_card,
                LAYOUT_TIMETABLESUBSCRIPTIONSEARCHSEARCHCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_subscription_search_timetable_option_item,
                LAYOUT_TIMETABLESUBSCRIPTIONSEARCHTIMETABLEOPTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_subscription_wizard_list_item,
                LAYOUT_TIMETABLESUBSCRIPTIONWIZARDLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_subscription_wizard_result_item,
                LAYOUT_TIMETABLESUBSCRIPTIONWIZARDRESULTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_subscriptions_search_dropdown_dialog_list_item,
                LAYOUT_TIMETABLESUBSCRIPTIONSSEARCHDROPDOWNDIALOGLISTITEM);
        // timetable_subscriptions_search_fragment maps to 174, one below the highest id, and (174
        // - 1) / 50 = 3 sends it to bindLayoutGroup4.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_subscriptions_search_fragment,
                LAYOUT_TIMETABLESUBSCRIPTIONSSEARCHFRAGMENT);
        // Last of the 175 puts. A LAYOUT_ constant that has a case but no put here is never
        // reached, because getDataBinder enters the switches only for ids this table returns. A
        // put whose local id has no case makes the chosen group method fall through to its closing
        // return null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.walk_through_activity, LAYOUT_WALKTHROUGHACTIVITY);
    }

    /**
     * Binds local ids 1 to 50. Each case compares the root tag with the string expected for its
     * layout, calling equals on the literal so that a tag of another type simply fails to match. A
     * match constructs the binding for this view. A mismatch throws IllegalArgumentException
     * naming the layout and the tag received. The closing return null is reached only for an id
     * with no case here, and getDataBinder does not send such ids to this method.
     */
    private final ViewDataBinding bindLayoutGroup1(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // The switch runs on the local id, not the R.layout id, so the case labels are the small
        // compile-time constants above rather than resource values. The order of the cases has no
        // effect on which one runs.
        switch (layoutId) {
            // absence_fragment is bound by AbsenceFragmentBindingImpl. The binding class names in this method
            // do not follow the layout names, so the constructor called in each case is the only
            // reliable guide when changing a mapping.
            case LAYOUT_ABSENCEFRAGMENT: {
                // With the literal first in the equals call, the comparison works for any Object
                // tag. A tag that is not a String with exactly this text, including one with a
                // different folder prefix, fails and reaches the throw.
                if ("layout/absence_fragment_0".equals(tag)) {
                    return new AbsenceFragmentBindingImpl(bindingComponent, view);
                }
                // The message embeds the tag's string form, so a tag from another resource folder
                // or another layout shows up directly in the exception text.
                throw new IllegalArgumentException("The tag for absence_fragment is invalid. Received: " + tag);
            }
            // activity_login is bound by ActivityLoginBindingImpl.
            case LAYOUT_ACTIVITYLOGIN: {
                // activity_login, local id 2, is the only login layout here bound by an Impl
                // class. The azure, demo, external, ldap and surf variants in the following cases
                // are bound by classes without that suffix.
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLOGINAZURE: {
                if ("layout/activity_login_azure_0".equals(tag)) {
                    return new LoginButtonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_azure is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLOGINDEMO: {
                if ("layout/activity_login_demo_0".equals(tag)) {
                    return new ActivityLoginDemoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_demo is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLOGINEXTERNAL: {
                if ("layout/activity_login_external_0".equals(tag)) {
                    return new ActivityLoginExternalBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_external is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLOGINLDAP: {
                if ("layout/activity_login_ldap_0".equals(tag)) {
                    return new ActivityLoginLdapBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_ldap is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLOGINSURF: {
                if ("layout/activity_login_surf_0".equals(tag)) {
                    return new ActivityLoginSurfBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_surf is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSURVEY: {
                if ("layout/activity_survey_0".equals(tag)) {
                    return new ActivitySurveyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_survey is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYTIMETABLESUBSCRIPTIONWIZARD: {
                if ("layout/activity_timetable_subscription_wizard_0".equals(tag)) {
                    return new ActivityTimetableSubscriptionWizardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_timetable_subscription_wizard is invalid. Received: " + tag);
            }
            case LAYOUT_ATTENDANCEFRAGMENT: {
                // attendance_fragment, local id 11, is bound by FragmentAttendanceBinding, with
                // the word order reversed relative to the layout name. absence_fragment at id 1
                // keeps the layout's order in AbsenceFragmentBindingImpl.
                if ("layout/attendance_fragment_0".equals(tag)) {
                    return new FragmentAttendanceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for attendance_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_ATTENDANCELISTITEMRECENTABSENCE: {
                if ("layout/attendance_list_item_recent_absence_0".equals(tag)) {
                    return new AttendanceListItemRecentAbsenceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for attendance_list_item_recent_absence is invalid. Received: " + tag);
            }
            case LAYOUT_BUTTONWITHICON: {
                if ("layout/button_with_icon_0".equals(tag)) {
                    return new ButtonWithIconBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for button_with_icon is invalid. Received: " + tag);
            }
            // campus_map_detail_fragment uses CampusMapDetailFragmentBindingImpl and campus_map_overview_fragment
            // uses CampusMapOverviewFragmentBindingImpl. The two classes are distinct, and swapping them would bind a
            // view to fields of the other layout.
            case LAYOUT_CAMPUSMAPDETAILFRAGMENT: {
                if ("layout/campus_map_detail_fragment_0".equals(tag)) {
                    return new CampusMapDetailFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for campus_map_detail_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_CAMPUSMAPFLOORSDROPDOWNDIALOGLISTITEM: {
                if ("layout/campus_map_floors_dropdown_dialog_list_item_0".equals(tag)) {
                    // Two floor classes differ only in word order. ItemCampusMapFloorBinding here
                    // serves the floors dropdown item (id 15), and CampusMapFloorItemBinding
                    // serves the overview sub-list item (id 18) two cases below. Swapping them
                    // would hand each layout's view to the class built for the other layout.
                    return new ItemCampusMapFloorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for campus_map_floors_dropdown_dialog_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_CAMPUSMAPOVERVIEWFRAGMENT: {
                if ("layout/campus_map_overview_fragment_0".equals(tag)) {
                    return new CampusMapOverviewFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for campus_map_overview_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_CAMPUSMAPOVERVIEWLISTITEM: {
                if ("layout/campus_map_overview_list_item_0".equals(tag)) {
                    return new CampusMapOverviewListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for campus_map_overview_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_CAMPUSMAPOVERVIEWSUBLISTITEM: {
                if ("layout/campus_map_overview_sub_list_item_0".equals(tag)) {
                    return new CampusMapFloorItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for campus_map_overview_sub_list_item is invalid. Received: " + tag);
            }
            // Three placeholder layouts use three different classes: CardPlaceholderBindingImpl,
            // PlaceholderCardBinding and PlaceholderCardBindingImpl. Each one is tied to its own
            // tag, so they cannot be shared across these cases.
            case LAYOUT_CARDPLACEHOLDER: {
                if ("layout/card_placeholder_0".equals(tag)) {
                    return new CardPlaceholderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_placeholder is invalid. Received: " + tag);
            }
            case LAYOUT_CARDPLACEHOLDERFULLSCREEN: {
                if ("layout/card_placeholder_full_screen_0".equals(tag)) {
                    return new PlaceholderCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_placeholder_full_screen is invalid. Received: " + tag);
            }
            case LAYOUT_CARDPLACEHOLDERFULLSCREENNOMARGIN: {
                if ("layout/card_placeholder_full_screen_no_margin_0".equals(tag)) {
                    return new PlaceholderCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_placeholder_full_screen_no_margin is invalid. Received: " + tag);
            }
            case LAYOUT_CARDPLACEHOLDERSTUDENTSUPPORT: {
                if ("layout/card_placeholder_student_support_0".equals(tag)) {
                    // card_placeholder_student_support (id 22) has a fourth class of its own,
                    // CardPlaceholderStudentSupportBinding, in addition to the three placeholder
                    // classes above.
                    return new CardPlaceholderStudentSupportBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_placeholder_student_support is invalid. Received: " + tag);
            }
            case LAYOUT_CHECKINLISTITEM: {
                if ("layout/check_in_list_item_0".equals(tag)) {
                    return new CheckInListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for check_in_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_CHECKINOVERVIEWFRAGMENT: {
                if ("layout/check_in_overview_fragment_0".equals(tag)) {
                    // check_in_overview_fragment builds CheckInOverviewBindingImpl, which drops
                    // "Fragment" from the class name, while check_in_list_item just above keeps
                    // its full layout name.
                    return new CheckInOverviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for check_in_overview_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_CONTACTSOVERVIEWFRAGMENT: {
                if ("layout/contacts_overview_fragment_0".equals(tag)) {
                    return new ContactsOverviewFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for contacts_overview_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_CONTACTSOVERVIEWHEADERITEM: {
                if ("layout/contacts_overview_header_item_0".equals(tag)) {
                    return new ContactsOverviewHeaderItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for contacts_overview_header_item is invalid. Received: " + tag);
            }
            case LAYOUT_CONTACTSOVERVIEWLISTITEM: {
                if ("layout/contacts_overview_list_item_0".equals(tag)) {
                    // contacts_overview_list_item builds ContactCardBinding, while the header item
                    // and the fragment of the same screen build classes named after their own
                    // layouts.
                    return new ContactCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for contacts_overview_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_CUSTOMHEADER: {
                if ("layout/custom_header_0".equals(tag)) {
                    return new ViewCustomHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_header is invalid. Received: " + tag);
            }
            case LAYOUT_DASHBOARDDEPRECATEDNOTIFICATIONCARD: {
                if ("layout/dashboard_deprecated_notification_card_0".equals(tag)) {
                    // dashboard_deprecated_notification_card builds DashboardCardBinding, while
                    // dashboard_update_notification_card, id 37, builds DashboardCardBindingImpl.
                    // The two names differ only by the Impl suffix, yet they serve different
                    // layouts, so they are not interchangeable.
                    return new DashboardCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_deprecated_notification_card is invalid. Received: " + tag);
            }
            // dashboard_fragment uses DashboardFragmentBindingImpl and dashboard_timetable_card uses
            // DashboardTimetableCardBindingImpl.
            case LAYOUT_DASHBOARDFRAGMENT: {
                if ("layout/dashboard_fragment_0".equals(tag)) {
                    return new DashboardFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_DASHBOARDNEWSRECYCLER: {
                if ("layout/dashboard_news_recycler_0".equals(tag)) {
                    return new DashboardNewsRecyclerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_news_recycler is invalid. Received: " + tag);
            }
            // dashboard_news_recycler_card_item is bound by NewsItemBinding. news_list_item and
            // news_list_item_highlighted in bindLayoutGroup2 use NewsListItemBindingImpl and
            // NewsListItemHighlightedBindingImpl.
            case LAYOUT_DASHBOARDNEWSRECYCLERCARDITEM: {
                if ("layout/dashboard_news_recycler_card_item_0".equals(tag)) {
                    return new NewsItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_news_recycler_card_item is invalid. Received: " + tag);
            }
            case LAYOUT_DASHBOARDRESULTSCARD: {
                if ("layout/dashboard_results_card_0".equals(tag)) {
                    // The results card (id 33) builds DashboardResultsBinding and its list item
                    // (id 34) builds DashboardResultBindingImpl. The plural and the suffix are the
                    // only differences between the two names, so check the case label before
                    // editing either one.
                    return new DashboardResultsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_results_card is invalid. Received: " + tag);
            }
            case LAYOUT_DASHBOARDRESULTSCARDLISTITEM: {
                if ("layout/dashboard_results_card_list_item_0".equals(tag)) {
                    return new DashboardResultBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_results_card_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_DASHBOARDTIMETABLECARD: {
                if ("layout/dashboard_timetable_card_0".equals(tag)) {
                    return new DashboardTimetableCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_timetable_card is invalid. Received: " + tag);
            }
            case LAYOUT_DASHBOARDTIMETABLECARDEVENTITEMLAYOUT: {
                if ("layout/dashboard_timetable_card_event_item_layout_0".equals(tag)) {
                    // dashboard_timetable_card_event_item_layout (id 36) builds
                    // DashboardTimetableCardEventItemLayoutBinding. id 158 in bindLayoutGroup4
                    // builds TimetableCardEventItemLayoutBindingImpl instead.
                    return new DashboardTimetableCardEventItemLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_timetable_card_event_item_layout is invalid. Received: " + tag);
            }
            case LAYOUT_DASHBOARDUPDATENOTIFICATIONCARD: {
                if ("layout/dashboard_update_notification_card_0".equals(tag)) {
                    return new DashboardCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_update_notification_card is invalid. Received: " + tag);
            }
            case  LAYOUT_DISCLAIMERFRAGMENT: {
                if ("layout/disclaimer_fragment_0".equals(tag)) {
                    return new DisclaimerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for disclaimer_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_DROPDOWNCARD: {
                if ("layout/dropdown_card_0".equals(tag)) {
                    return new DropdownCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dropdown_card is invalid. Received: " + tag);
            }
            // The dynamic content layouts are spread over DynamicContentFragmentBindingImpl,
            // DynamicContentItemBinding, DynamicContentItemImageBindingImpl, DynamicContentItemTextBindingImpl,
            // DynamicContentItemUrlBinding and DynamicContentItemWhatsappBindingImpl. Each case must keep its own
            // class.
            case LAYOUT_DYNAMICCONTENTFRAGMENT: {
                if ("layout/dynamic_content_fragment_0".equals(tag)) {
                    return new DynamicContentFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dynamic_content_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_DYNAMICCONTENTITEMHEADER: {
                if ("layout/dynamic_content_item_header_0".equals(tag)) {
                    // dynamic_content_item_header builds DynamicContentItemBinding, whose name
                    // lacks the Header part. Despite its general-sounding name, it serves only
                    // this one layout, not every dynamic content item.
                    return new DynamicContentItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dynamic_content_item_header is invalid. Received: " + tag);
            }
            case LAYOUT_DYNAMICCONTENTITEMIMAGE: {
                if ("layout/dynamic_content_item_image_0".equals(tag)) {
                    return new DynamicContentItemImageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dynamic_content_item_image is invalid. Received: " + tag);
            }
            case LAYOUT_DYNAMICCONTENTITEMTEXT: {
                if ("layout/dynamic_content_item_text_0".equals(tag)) {
                    return new DynamicContentItemTextBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dynamic_content_item_text is invalid. Received: " + tag);
            }
            case LAYOUT_DYNAMICCONTENTITEMURL: {
                if ("layout/dynamic_content_item_url_0".equals(tag)) {
                    return new DynamicContentItemUrlBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dynamic_content_item_url is invalid. Received: " + tag);
            }
            // dynamic_content_item_whatsapp is bound by DynamicContentItemWhatsappBindingImpl.
            case LAYOUT_DYNAMICCONTENTITEMWHATSAPP: {
                if ("layout/dynamic_content_item_whatsapp_0".equals(tag)) {
                    return new DynamicContentItemWhatsappBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dynamic_content_item_whatsapp is invalid. Received: " + tag);
            }
            case LAYOUT_EVENTSDETAILFRAGMENT: {
                if ("layout/events_detail_fragment_0".equals(tag)) {
                    // events_detail_fragment builds EventDetailBinding, in the singular, and
                    // events_item_highlighted builds EventCardBindingImpl. list_events_item, in
                    // bindLayoutGroup2, builds EventsItemBinding.
                    return new EventDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for events_detail_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_EVENTSITEMHIGHLIGHTED: {
                if ("layout/events_item_highlighted_0".equals(tag)) {
                    return new EventCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for events_item_highlighted is invalid. Received: " + tag);
            }
            case LAYOUT_EVENTSOVERVIEWFRAGMENT: {
                if ("layout/events_overview_fragment_0".equals(tag)) {
                    return new EventsOverviewFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for events_overview_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_EXAMREGISTRATIONDIALOG: {
                if ("layout/exam_registration_dialog_0".equals(tag)) {
                    // The dialog builds ExamRegistrationDialogBindingImpl, and the overview
                    // fragment on the next case builds ExamRegistrationOverviewBindingImpl, which
                    // drops "Fragment" from the class name.
                    return new ExamRegistrationDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exam_registration_dialog is invalid. Received: " + tag);
            }
            case LAYOUT_EXAMREGISTRATIONFRAGMENTOVERVIEW: {
                if ("layout/exam_registration_fragment_overview_0".equals(tag)) {
                    return new ExamRegistrationOverviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exam_registration_fragment_overview is invalid. Received: " + tag);
            }
        }
        // Reached only for a local id without a case in this switch. getDataBinder sends only ids
        // 1 to 50 here, and each has a case, so no id the table holds returns null from this line.
        return null;
    }

    /**
     * Binds local ids 51 to 100 by the same rule as bindLayoutGroup1: one expected tag per case, a
     * new binding on a match, and IllegalArgumentException otherwise. getDataBinder calls it when
     * (id - 1) / 50 = 1. For example, id 75, fullscreen_image_activity, gives 74 / 50 = 1.
     */
    private final ViewDataBinding bindLayoutGroup2(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // The cases run from id 51 to 100 in the same order as the constants, but the switch does
        // not depend on that order. What matters is that each id sits in the group that its
        // division by 50 selects.
        switch (layoutId) {
            case LAYOUT_EXAMREGISTRATIONLISTITEMOVERVIEW: {
                if ("layout/exam_registration_list_item_overview_0".equals(tag)) {
                    // Id 51, the first of this group: exam_registration_list_item_overview builds
                    // ExamRegistrationItemBindingImpl, which drops "List" and "Overview" from the
                    // class name.
                    return new ExamRegistrationItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exam_registration_list_item_overview is invalid. Received: " + tag);
            }
            case LAYOUT_FOLLOWFUNCTIONACTIVITYADDPERSON: {
                if ("layout/follow_function_activity_add_person_0".equals(tag)) {
                    // follow_function_activity_add_person builds
                    // FollowFunctionAddPersonBindingImpl, without "Activity". The login-code and
                    // edit-person activities on the next two cases keep "Activity" in their class
                    // names.
                    return new FollowFunctionAddPersonBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for follow_function_activity_add_person is invalid. Received: " + tag);
            }
            case LAYOUT_FOLLOWFUNCTIONACTIVITYADDPERSONLOGINCODE: {
                if ("layout/follow_function_activity_add_person_login_code_0".equals(tag)) {
                    return new FollowFunctionActivityAddPersonLoginCodeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for follow_function_activity_add_person_login_code is invalid. Received: " + tag);
            }
            case LAYOUT_FOLLOWFUNCTIONACTIVITYEDITPERSON: {
                if ("layout/follow_function_activity_edit_person_0".equals(tag)) {
                    return new FollowFunctionActivityEditPersonBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for follow_function_activity_edit_person is invalid. Received: " + tag);
            }
            case LAYOUT_FOLLOWFUNCTIONFRAGMENTOVERVIEW: {
                if ("layout/follow_function_fragment_overview_0".equals(tag)) {
                    return new FollowFunctionFragmentOverviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for follow_function_fragment_overview is invalid. Received: " + tag);
            }
            case LAYOUT_FOLLOWFUNCTIONIMAGEVIEWLOGINCODE: {
                if ("layout/follow_function_image_view_login_code_0".equals(tag)) {
                    // follow_function_image_view_login_code builds TextLineBinding. Nothing in
                    // that class name ties it to this layout, so search for the constant
                    // LAYOUT_FOLLOWFUNCTIONIMAGEVIEWLOGINCODE when tracing where the layout is
                    // bound.
                    return new TextLineBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for follow_function_image_view_login_code is invalid. Received: " + tag);
            }
            case LAYOUT_FOLLOWFUNCTIONPERSONFOLLOWINGITEM: {
                if ("layout/follow_function_person_following_item_0".equals(tag)) {
                    // follow_function_person_following_item builds a class named after its layout,
                    // like most follow function cases in this group.
                    return new FollowFunctionPersonFollowingItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for follow_function_person_following_item is invalid. Received: " + tag);
            }
            // follow_function_title_item uses FollowFunctionTitleItemBindingImpl, while
            // follow_function_fragment_overview, two cases above, uses
            // FollowFunctionFragmentOverviewBindingImpl.
            case LAYOUT_FOLLOWFUNCTIONTITLEITEM: {
                if ("layout/follow_function_title_item_0".equals(tag)) {
                    return new FollowFunctionTitleItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for follow_function_title_item is invalid. Received: " + tag);
            }
            case LAYOUT_FOOTERLAYOUTCREDITS: {
                if ("layout/footer_layout_credits_0".equals(tag)) {
                    // footer_layout_credits builds TextActionBinding, another class whose name
                    // does not follow its layout.
                    return new TextActionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for footer_layout_credits is invalid. Received: " + tag);
            }
            // The five fragment_dialog_overlay layouts each have their own class:
            // UpdateDialogBindingImpl, FragmentDialogOverlayForcedUpdateBindingImpl, ConfigErrorDialogBinding,
            // InfoDialogBinding and WarningDialogBindingImpl.
            case LAYOUT_FRAGMENTDIALOGOVERLAYDEPRECATED: {
                if ("layout/fragment_dialog_overlay_deprecated_0".equals(tag)) {
                    return new UpdateDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog_overlay_deprecated is invalid. Received: " + tag);
            }
            // forced_update uses FragmentDialogOverlayForcedUpdateBindingImpl, which is separate from
            // UpdateDialogBindingImpl used for the deprecated overlay above.
            case LAYOUT_FRAGMENTDIALOGOVERLAYFORCEDUPDATE: {
                if ("layout/fragment_dialog_overlay_forced_update_0".equals(tag)) {
                    return new FragmentDialogOverlayForcedUpdateBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog_overlay_forced_update is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTDIALOGOVERLAYNOCONFIG: {
                if ("layout/fragment_dialog_overlay_no_config_0".equals(tag)) {
                    return new ConfigErrorDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog_overlay_no_config is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTDIALOGOVERLAYNOINTERNET: {
                if ("layout/fragment_dialog_overlay_no_internet_0".equals(tag)) {
                    return new InfoDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog_overlay_no_internet is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTDIALOGOVERLAYOBSOLETE: {
                if ("layout/fragment_dialog_overlay_obsolete_0".equals(tag)) {
                    return new WarningDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog_overlay_obsolete is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTDYNAMICDIALOG: {
                if ("layout/fragment_dynamic_dialog_0".equals(tag)) {
                    // fragment_dynamic_dialog builds FragmentDynamicDialogBindingImpl. It has no
                    // connection to the five fragment_dialog_overlay classes above despite the
                    // similar layout name.
                    return new FragmentDynamicDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dynamic_dialog is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTLECTUREROVERVIEWCARDSEARCHTABS: {
                if ("layout/fragment_lecturer_overview_card_search_tabs_0".equals(tag)) {
                    return new FragmentLecturerOverviewCardSearchTabsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_lecturer_overview_card_search_tabs is invalid. Received: " + tag);
            }
            // The lecturer overview list header is bound by LecturerOverviewItemBinding, and the
            // list item in the next case by FragmentLecturerOverviewListItemBindingImpl.
            case LAYOUT_FRAGMENTLECTUREROVERVIEWLISTHEADER: {
                if ("layout/fragment_lecturer_overview_list_header_0".equals(tag)) {
                    return new LecturerOverviewItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_lecturer_overview_list_header is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTLECTUREROVERVIEWLISTITEM: {
                if ("layout/fragment_lecturer_overview_list_item_0".equals(tag)) {
                    return new FragmentLecturerOverviewListItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_lecturer_overview_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTNOTIFICATIONSSETTINGSITEM: {
                if ("layout/fragment_notifications_settings_item_0".equals(tag)) {
                    return new FragmentNotificationsSettingsItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notifications_settings_item is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTRESULTSLISTITEM: {
                if ("layout/fragment_results_list_item_0".equals(tag)) {
                    return new FragmentResultsListItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_results_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSTUDYPROGRESS: {
                if ("layout/fragment_study_progress_0".equals(tag)) {
                    // fragment_study_progress builds FragmentStudyProgressBinding, while the study
                    // progress detail fragment in bindLayoutGroup3 builds
                    // StudyProgressDetailBindingImpl.
                    return new FragmentStudyProgressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_study_progress is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSURVEYOVERVIEW: {
                if ("layout/fragment_survey_overview_0".equals(tag)) {
                    return new FragmentSurveyOverviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_survey_overview is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSURVEYOVERVIEWLISTITEM: {
                if ("layout/fragment_survey_overview_list_item_0".equals(tag)) {
                    // fragment_survey_overview_list_item builds SurveyCardBindingImpl, while the
                    // overview fragment one case above builds FragmentSurveyOverviewBindingImpl.
                    return new SurveyCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_survey_overview_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTWALKTHROUGHSLIDEMVVM: {
                if ("layout/fragment_walkthrough_slide_mvvm_0".equals(tag)) {
                    // fragment_walkthrough_slide_mvvm builds WalkThroughItemBinding.
                    // walk_through_activity, id 175 in bindLayoutGroup4, builds
                    // WalkThroughBinding.
                    return new WalkThroughItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_walkthrough_slide_mvvm is invalid. Received: " + tag);
            }
            case LAYOUT_FULLSCREENIMAGEACTIVITY: {
                if ("layout/fullscreen_image_activity_0".equals(tag)) {
                    // fullscreen_image_activity builds ZoomImageBinding, and item_generic_detail
                    // in the next case builds SummaryItemBinding. Neither class name follows its
                    // layout.
                    return new ZoomImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fullscreen_image_activity is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMGENERICDETAIL: {
                if ("layout/item_generic_detail_0".equals(tag)) {
                    return new SummaryItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_generic_detail is invalid. Received: " + tag);
            }
            case LAYOUT_LECTURERINFOFRAGMENTDETAIL: {
                if ("layout/lecturer_info_fragment_detail_0".equals(tag)) {
                    // lecturer_info_fragment_detail builds LecturerInfoBinding, while the overview
                    // and list item of the same feature, on the next two cases, build classes
                    // named after their layouts.
                    return new LecturerInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for lecturer_info_fragment_detail is invalid. Received: " + tag);
            }
            case LAYOUT_LECTURERINFOFRAGMENTOVERVIEW: {
                if ("layout/lecturer_info_fragment_overview_0".equals(tag)) {
                    return new LecturerInfoFragmentOverviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for lecturer_info_fragment_overview is invalid. Received: " + tag);
            }
            case LAYOUT_LECTURERINFOLISTITEM: {
                if ("layout/lecturer_info_list_item_0".equals(tag)) {
                    return new LecturerInfoListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for lecturer_info_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_LISTEVENTSITEM: {
                if ("layout/list_events_item_0".equals(tag)) {
                    // list_events_item builds EventsItemBinding, in the plural, while
                    // events_detail_fragment in bindLayoutGroup1 builds EventDetailBinding, in the
                    // singular.
                    return new EventsItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_events_item is invalid. Received: " + tag);
            }
            case LAYOUT_MENUMORELISTITEM: {
                if ("layout/menu_more_list_item_0".equals(tag)) {
                    // menu_more_list_item, more_menu_about_card_header and more_menu_fragment all
                    // build Impl classes named after their layouts.
                    return new MenuMoreListItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for menu_more_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_MODALOVERLAYISSUEREPORTFAILED: {
                if ("layout/modal_overlay_issue_report_failed_0".equals(tag)) {
                    // The failed issue-report overlay builds DialogTryConfigBinding, and the
                    // success overlay in the next case builds
                    // ModalOverlayIssueReportSuccesBinding. The tag text keeps the layout's own
                    // spelling "succes", so the string compared must match that spelling exactly.
                    return new DialogTryConfigBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for modal_overlay_issue_report_failed is invalid. Received: " + tag);
            }
            case LAYOUT_MODALOVERLAYISSUEREPORTSUCCES: {
                if ("layout/modal_overlay_issue_report_succes_0".equals(tag)) {
                    return new ModalOverlayIssueReportSuccesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for modal_overlay_issue_report_succes is invalid. Received: " + tag);
            }
            case LAYOUT_MOREMENUABOUTCARDHEADER: {
                if ("layout/more_menu_about_card_header_0".equals(tag)) {
                    return new MoreMenuAboutCardHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for more_menu_about_card_header is invalid. Received: " + tag);
            }
            case LAYOUT_MOREMENUFRAGMENT: {
                if ("layout/more_menu_fragment_0".equals(tag)) {
                    return new MoreMenuFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for more_menu_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_NEWSFRAGMENTDETAIL: {
                if ("layout/news_fragment_detail_0".equals(tag)) {
                    // The news screens use NewsDetailBindingImpl for the detail fragment,
                    // NewsBindingImpl for the overview fragment and NewsItemsCardBinding for
                    // news_item_default. None of these repeats its layout name in full.
                    return new NewsDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for news_fragment_detail is invalid. Received: " + tag);
            }
            case LAYOUT_NEWSFRAGMENTOVERVIEW: {
                if ("layout/news_fragment_overview_0".equals(tag)) {
                    return new NewsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for news_fragment_overview is invalid. Received: " + tag);
            }
            case LAYOUT_NEWSITEMDEFAULT: {
                if ("layout/news_item_default_0".equals(tag)) {
                    return new NewsItemsCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for news_item_default is invalid. Received: " + tag);
            }
            case LAYOUT_NEWSLISTITEM: {
                if ("layout/news_list_item_0".equals(tag)) {
                    return new NewsListItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for news_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_NEWSLISTITEMHIGHLIGHTED: {
                if ("layout/news_list_item_highlighted_0".equals(tag)) {
                    return new NewsListItemHighlightedBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for news_list_item_highlighted is invalid. Received: " + tag);
            }
            case LAYOUT_NOTIFICATIONCENTERFRAGMENTOVERVIEW: {
                if ("layout/notification_center_fragment_overview_0".equals(tag)) {
                    // The notification center and notification settings overviews build classes
                    // named after their layouts. The settings list item at id 69 builds
                    // FragmentNotificationsSettingsItemBindingImpl.
                    return new NotificationCenterFragmentOverviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for notification_center_fragment_overview is invalid. Received: " + tag);
            }
            case LAYOUT_NOTIFICATIONSETTINGSFRAGMENTOVERVIEW: {
                if ("layout/notification_settings_fragment_overview_0".equals(tag)) {
                    return new NotificationSettingsFragmentOverviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for notification_settings_fragment_overview is invalid. Received: " + tag);
            }
            case LAYOUT_PAGEINDICATORSTUDENTCARD: {
                if ("layout/page_indicator_student_card_0".equals(tag)) {
                    // page_indicator_student_card builds SimpleContainerBinding, and
                    // page_progress_bar in the next case builds WeightedLayoutBinding.
                    return new SimpleContainerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for page_indicator_student_card is invalid. Received: " + tag);
            }
            case LAYOUT_PAGEPROGRESSBAR: {
                if ("layout/page_progress_bar_0".equals(tag)) {
                    return new WeightedLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for page_progress_bar is invalid. Received: " + tag);
            }
            case LAYOUT_PASSCODEACTIVITY: {
                if ("layout/passcode_activity_0".equals(tag)) {
                    // passcode_activity builds PassCodeEnterBinding, with a capital C.
                    // passcode_fragment and passcode_fragment_settings build
                    // PasscodeFragmentBinding and PasscodeFragmentSettingsBinding.
                    return new PassCodeEnterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for passcode_activity is invalid. Received: " + tag);
            }
            case LAYOUT_PASSCODEFRAGMENT: {
                if ("layout/passcode_fragment_0".equals(tag)) {
                    return new PasscodeFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for passcode_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_PASSCODEFRAGMENTSETTINGS: {
                if ("layout/passcode_fragment_settings_0".equals(tag)) {
                    return new PasscodeFragmentSettingsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for passcode_fragment_settings is invalid. Received: " + tag);
            }
            case LAYOUT_PRESENCEREGISTRATIONFRAGMENT: {
                if ("layout/presence_registration_fragment_0".equals(tag)) {
                    return new PresenceRegistrationFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for presence_registration_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_PRIVACYFRAGMENT: {
                if ("layout/privacy_fragment_0".equals(tag)) {
                    // privacy_fragment builds PrivacyBindingImpl, which drops "Fragment" from the
                    // class name.
                    return new PrivacyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for privacy_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_QRCODESCANNERACTIVITY: {
                if ("layout/qr_code_scanner_activity_0".equals(tag)) {
                    // Id 100, the last id of this group. The scanner's register dialogs, ids 101
                    // and 102, are bound in bindLayoutGroup3.
                    return new QrCodeScannerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for qr_code_scanner_activity is invalid. Received: " + tag);
            }
        }
        // Reached only for an id without a case here. Every id from 51 to 100 has a case, so the
        // ids getDataBinder sends here never return null from this line.
        return null;
    }

    /**
     * Binds local ids 101 to 150. It holds the only case in the four group methods that accepts
     * two tags, for the default and layout-v28 versions of results_card_search_tabs. Every other
     * case accepts exactly one tag. For example, id 120, student_card_list_fragment, gives (120 -
     * 1) / 50 = 2 and lands here.
     */
    private final ViewDataBinding bindLayoutGroup3(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // The order of the cases has no effect on which one runs. Only the two if checks inside
        // the results_card_search_tabs case run one after the other.
        switch (layoutId) {
            // The failed and success scanner dialogs use AlertBinding and QrCodeScannerRegisterSuccesDialogBindingImpl, one each.
            // The two are not interchangeable.
            case LAYOUT_QRCODESCANNERREGISTERFAILEDDIALOG: {
                if ("layout/qr_code_scanner_register_failed_dialog_0".equals(tag)) {
                    return new AlertBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for qr_code_scanner_register_failed_dialog is invalid. Received: " + tag);
            }
            case LAYOUT_QRCODESCANNERREGISTERSUCCESDIALOG: {
                if ("layout/qr_code_scanner_register_succes_dialog_0".equals(tag)) {
                    return new QrCodeScannerRegisterSuccesDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for qr_code_scanner_register_succes_dialog is invalid. Received: " + tag);
            }
            case LAYOUT_RESULTFRAGMENTDETAIL: {
                if ("layout/result_fragment_detail_0".equals(tag)) {
                    // result_fragment_detail builds ResultDetailBinding, which drops "Fragment"
                    // from the class name.
                    return new ResultDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for result_fragment_detail is invalid. Received: " + tag);
            }
            case LAYOUT_RESULTSCARDSEARCHTABS: {
                // The default folder's tag is checked first and builds ResultsCardSearchTabsBindingImpl.
                if ("layout/results_card_search_tabs_0".equals(tag)) {
                    return new ResultsCardSearchTabsBindingImpl(bindingComponent, view);
                }
                // Tag for the layout-v28 variant. It builds ResultsOverviewBinding, a different
                // class from the one built for the default folder. Both variants share id 104, so
                // the tag alone decides which class is built.
                if ("layout-v28/results_card_search_tabs_0".equals(tag)) {
                    return new ResultsOverviewBinding(bindingComponent, view);
                }
                // Any tag other than the two above, including one from a different folder
                // qualifier, ends here.
                throw new IllegalArgumentException("The tag for results_card_search_tabs is invalid. Received: " + tag);
            }
            case LAYOUT_RESULTSOVERVIEWFRAGMENT: {
                if ("layout/results_overview_fragment_0".equals(tag)) {
                    // results_overview_fragment builds ResultsOverviewFragmentBinding, not the
                    // ResultsOverviewBinding used for the layout-v28 search tabs just above.
                    return new ResultsOverviewFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for results_overview_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_ROOMAVAILABILITYFRAGMENTDETAIL: {
                if ("layout/room_availability_fragment_detail_0".equals(tag)) {
                    // Of the four room availability layouts, only the detail fragment builds an
                    // Impl class. The overview fragment, list item and search card build classes
                    // named after their layouts.
                    return new RoomAvailabilityFragmentDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for room_availability_fragment_detail is invalid. Received: " + tag);
            }
            case LAYOUT_ROOMAVAILABILITYOVERVIEWFRAGMENT: {
                if ("layout/room_availability_overview_fragment_0".equals(tag)) {
                    return new RoomAvailabilityOverviewFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for room_availability_overview_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_ROOMAVAILABILITYOVERVIEWLISTITEM: {
                if ("layout/room_availability_overview_list_item_0".equals(tag)) {
                    return new RoomAvailabilityOverviewListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for room_availability_overview_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_ROOMAVAILABILITYSEARCHCARD: {
                if ("layout/room_availability_search_card_0".equals(tag)) {
                    return new RoomAvailabilitySearchCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for room_availability_search_card is invalid. Received: " + tag);
            }
            case LAYOUT_SETTINGTHEMETYPEDROPDOWNDIALOGLISTITEM: {
                if ("layout/setting_theme_type_dropdown_dialog_list_item_0".equals(tag)) {
                    // setting_theme_type_dropdown_dialog_list_item builds SettingsItemBindingImpl.
                    // settings_section_card and settings_section_row below build
                    // ItemSettingsSectionBinding and SettingsSectionRowBinding.
                    return new SettingsItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for setting_theme_type_dropdown_dialog_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_SETTINGSFRAGMENT: {
                if ("layout/settings_fragment_0".equals(tag)) {
                    return new SettingsFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_SETTINGSSECTIONCARD: {
                if ("layout/settings_section_card_0".equals(tag)) {
                    return new ItemSettingsSectionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for settings_section_card is invalid. Received: " + tag);
            }
            case LAYOUT_SETTINGSSECTIONROW: {
                if ("layout/settings_section_row_0".equals(tag)) {
                    return new SettingsSectionRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for settings_section_row is invalid. Received: " + tag);
            }
            case LAYOUT_SPLASHACTIVITY: {
                if ("layout/splash_activity_0".equals(tag)) {
                    // splash_activity builds SplashScreenBindingImpl, and sso_activity in the next
                    // case builds SsoActivityBinding.
                    return new SplashScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
            }
            case LAYOUT_SSOACTIVITY: {
                if ("layout/sso_activity_0".equals(tag)) {
                    return new SsoActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for sso_activity is invalid. Received: " + tag);
            }
            // student_card_card_container is bound by StudentCardCardContainerBindingImpl.
            case LAYOUT_STUDENTCARDCARDCONTAINER: {
                if ("layout/student_card_card_container_0".equals(tag)) {
                    return new StudentCardCardContainerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for student_card_card_container is invalid. Received: " + tag);
            }
            case LAYOUT_STUDENTCARDDETAILITEM: {
                if ("layout/student_card_detail_item_0".equals(tag)) {
                    return new StudentCardDetailItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for student_card_detail_item is invalid. Received: " + tag);
            }
            case LAYOUT_STUDENTCARDDROPDOWNDIALOGLISTITEM: {
                if ("layout/student_card_dropdown_dialog_list_item_0".equals(tag)) {
                    return new StudentCardDropdownDialogListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for student_card_dropdown_dialog_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_STUDENTCARDLIBRARYCARDFRAGMENT: {
                if ("layout/student_card_library_card_fragment_0".equals(tag)) {
                    // student_card_library_card_fragment builds StudentCardLibraryBinding. The
                    // other student card layouts in this group build classes that spell out their
                    // layout names.
                    return new StudentCardLibraryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for student_card_library_card_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_STUDENTCARDLISTFRAGMENT: {
                if ("layout/student_card_list_fragment_0".equals(tag)) {
                    return new StudentCardListFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for student_card_list_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_STUDENTCARDOVERVIEWFRAGMENT: {
                if ("layout/student_card_overview_fragment_0".equals(tag)) {
                    return new StudentCardOverviewFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for student_card_overview_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_STUDENTCARDPROPERTIESCARD: {
                if ("layout/student_card_properties_card_0".equals(tag)) {
                    return new StudentCardPropertiesCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for student_card_properties_card is invalid. Received: " + tag);
            }
            case LAYOUT_STUDENTSUPPORTDETAILFRAGMENT: {
                if ("layout/student_support_detail_fragment_0".equals(tag)) {
                    // student_support_detail_fragment builds StudentSupportDetailBindingImpl,
                    // which drops "Fragment" from the class name.
                    return new StudentSupportDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for student_support_detail_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_STUDENTSUPPORTOVERVIEWASKQUESTIONSCARD: {
                if ("layout/student_support_overview_ask_questions_card_0".equals(tag)) {
                    return new StudentSupportOverviewAskQuestionsCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for student_support_overview_ask_questions_card is invalid. Received: " + tag);
            }
            case LAYOUT_STUDENTSUPPORTOVERVIEWFRAGMENT: {
                if ("layout/student_support_overview_fragment_0".equals(tag)) {
                    // student_support_overview_fragment builds
                    // FragmentStudentSupportOverviewBinding, with "Fragment" moved to the front.
                    return new FragmentStudentSupportOverviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for student_support_overview_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_STUDENTSUPPORTOVERVIEWHEADERITEM: {
                if ("layout/student_support_overview_header_item_0".equals(tag)) {
                    return new StudentSupportOverviewHeaderItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for student_support_overview_header_item is invalid. Received: " + tag);
            }
            case LAYOUT_STUDENTSUPPORTOVERVIEWQUESTIONITEM: {
                if ("layout/student_support_overview_question_item_0".equals(tag)) {
                    // student_support_overview_question_item builds
                    // StudentSupportIssueItemBindingImpl: the class name says Issue where the
                    // layout name says question.
                    return new StudentSupportIssueItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for student_support_overview_question_item is invalid. Received: " + tag);
            }
            case LAYOUT_STUDENTSUPPORTREPORTISSUEACTIVITY: {
                if ("layout/student_support_report_issue_activity_0".equals(tag)) {
                    return new StudentSupportReportIssueActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for student_support_report_issue_activity is invalid. Received: " + tag);
            }
            // The report-issue dropdown item is bound by StudentSupportReportIssueDropdownDialogListItemBindingImpl.
            case LAYOUT_STUDENTSUPPORTREPORTISSUEDROPDOWNDIALOGLISTITEM: {
                if ("layout/student_support_report_issue_dropdown_dialog_list_item_0".equals(tag)) {
                    return new StudentSupportReportIssueDropdownDialogListItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for student_support_report_issue_dropdown_dialog_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_STUDENTSUPPORTREPORTISSUEFORM: {
                if ("layout/student_support_report_issue_form_0".equals(tag)) {
                    return new StudentSupportReportIssueFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for student_support_report_issue_form is invalid. Received: " + tag);
            }
            case LAYOUT_STUDYPROGRESSDETAILFRAGMENT: {
                if ("layout/study_progress_detail_fragment_0".equals(tag)) {
                    // study_progress_detail_fragment builds StudyProgressDetailBindingImpl, which
                    // is a different class from the StudyProgressDetailItemBinding used for id
                    // 134.
                    return new StudyProgressDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for study_progress_detail_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_STUDYPROGRESSDETAILLISTITEM: {
                if ("layout/study_progress_detail_list_item_0".equals(tag)) {
                    // Three study progress classes cross over by name.
                    // study_progress_detail_list_item (132) builds StudyProgressItemBinding,
                    // study_progress_list_item_row (134) builds StudyProgressDetailItemBinding,
                    // and studyprogress_detail_dropdown_dialog_list_item (136) builds
                    // StudyProgressItemBindingImpl. Matching layouts to classes by name alone
                    // would pair the wrong ones.
                    return new StudyProgressItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for study_progress_detail_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_STUDYPROGRESSLISTITEMHEADERROW: {
                if ("layout/study_progress_list_item_header_row_0".equals(tag)) {
                    return new StudyProgressListItemHeaderRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for study_progress_list_item_header_row is invalid. Received: " + tag);
            }
            case LAYOUT_STUDYPROGRESSLISTITEMROW: {
                if ("layout/study_progress_list_item_row_0".equals(tag)) {
                    return new StudyProgressDetailItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for study_progress_list_item_row is invalid. Received: " + tag);
            }
            case LAYOUT_STUDYPROGRESSPROGRAMCARD: {
                if ("layout/study_progress_program_card_0".equals(tag)) {
                    return new StudyProgressProgramCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for study_progress_program_card is invalid. Received: " + tag);
            }
            case LAYOUT_STUDYPROGRESSDETAILDROPDOWNDIALOGLISTITEM: {
                if ("layout/studyprogress_detail_dropdown_dialog_list_item_0".equals(tag)) {
                    return new StudyProgressItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for studyprogress_detail_dropdown_dialog_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_STUDYPROGRESSDROPDOWNDIALOGLISTITEM: {
                if ("layout/studyprogress_dropdown_dialog_list_item_0".equals(tag)) {
                    return new StudyprogressDropdownDialogListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for studyprogress_dropdown_dialog_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_TALENTDETAILCALLMEACTIVITY: {
                if ("layout/talent_detail_call_me_activity_0".equals(tag)) {
                    // The call-me activity and its dropdown item build classes named after their
                    // layouts.
                    return new TalentDetailCallMeActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for talent_detail_call_me_activity is invalid. Received: " + tag);
            }
            case LAYOUT_TALENTDETAILCALLMEDROPDOWNDIALOGLISTITEM: {
                if ("layout/talent_detail_call_me_dropdown_dialog_list_item_0".equals(tag)) {
                    return new TalentDetailCallMeDropdownDialogListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for talent_detail_call_me_dropdown_dialog_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_TALENTDETAILFRAGMENT: {
                if ("layout/talent_detail_fragment_0".equals(tag)) {
                    return new TalentDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for talent_detail_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_TALENTDETAILSUBVIEWTABCOMPANY: {
                if ("layout/talent_detail_subview_tab_company_0".equals(tag)) {
                    return new TalentDetailSubviewTabCompanyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for talent_detail_subview_tab_company is invalid. Received: " + tag);
            }
            // talent_detail_subview_tab_function is bound by TalentDetailSubviewTabFunctionBindingImpl, and
            // talent_detail_fragment above by TalentDetailBindingImpl.
            case LAYOUT_TALENTDETAILSUBVIEWTABFUNCTION: {
                if ("layout/talent_detail_subview_tab_function_0".equals(tag)) {
                    return new TalentDetailSubviewTabFunctionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for talent_detail_subview_tab_function is invalid. Received: " + tag);
            }
            case LAYOUT_TALENTLOCATIONRADIUSCIRCLE: {
                if ("layout/talent_location_radius_circle_0".equals(tag)) {
                    return new TalentLocationRadiusCircleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for talent_location_radius_circle is invalid. Received: " + tag);
            }
            case LAYOUT_TALENTOVERVIEWFRAGMENT: {
                if ("layout/talent_overview_fragment_0".equals(tag)) {
                    // talent_overview_fragment builds FragmentTalentOverviewBinding, with
                    // "Fragment" moved to the front.
                    return new FragmentTalentOverviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for talent_overview_fragment is invalid. Received: " + tag);
            }
            // talent_overview_list_item is bound by TalentOverviewListItemBindingImpl.
            case LAYOUT_TALENTOVERVIEWLISTITEM: {
                if ("layout/talent_overview_list_item_0".equals(tag)) {
                    return new TalentOverviewListItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for talent_overview_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_TALENTSTARTFRAGMENT: {
                if ("layout/talent_start_fragment_0".equals(tag)) {
                    return new TalentStartFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for talent_start_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_TALENTWIZARDACTIVITY: {
                if ("layout/talent_wizard_activity_0".equals(tag)) {
                    // talent_wizard_activity builds TalentWizardBinding, without "Activity".
                    return new TalentWizardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for talent_wizard_activity is invalid. Received: " + tag);
            }
            case LAYOUT_TALENTWIZARDLISTITEMSTEPCHOICE: {
                if ("layout/talent_wizard_list_item_step_choice_0".equals(tag)) {
                    return new TalentWizardListItemStepChoiceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for talent_wizard_list_item_step_choice is invalid. Received: " + tag);
            }
            case LAYOUT_TALENTWIZARDLISTITEMSTEPLOCATION: {
                if ("layout/talent_wizard_list_item_step_location_0".equals(tag)) {
                    // talent_wizard_list_item_step_location builds
                    // TalentWizardLocationAnswerBinding. The choice and multiple choice list items
                    // on either side build classes named after their layouts.
                    return new TalentWizardLocationAnswerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for talent_wizard_list_item_step_location is invalid. Received: " + tag);
            }
            case LAYOUT_TALENTWIZARDLISTITEMSTEPMULTIPLECHOICE: {
                if ("layout/talent_wizard_list_item_step_multiple_choice_0".equals(tag)) {
                    // Id 150, the last of this group. The step fragments from 151 on are bound in
                    // bindLayoutGroup4.
                    return new TalentWizardListItemStepMultipleChoiceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for talent_wizard_list_item_step_multiple_choice is invalid. Received: " + tag);
            }
        }
        // Reached only for an id without a case here. Ids 101 to 150 all have a case.
        return null;
    }

    /**
     * Binds local ids 151 to 175, the 25 highest, using the same one-tag-per-case rule as the
     * other groups. getDataBinder calls it when (id - 1) / 50 = 3. For example, id 163,
     * timetable_fragment, gives 162 / 50 = 3.
     */
    private final ViewDataBinding bindLayoutGroup4(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // Ids 176 to 200, if added to the table, would also give index 3 and arrive at this
        // switch, so their cases would belong here.
        switch (layoutId) {
            case LAYOUT_TALENTWIZARDSTEPFRAGMENTINTERESTS: {
                if ("layout/talent_wizard_step_fragment_interests_0".equals(tag)) {
                    return new TalentWizardStepFragmentInterestsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for talent_wizard_step_fragment_interests is invalid. Received: " + tag);
            }
            case LAYOUT_TALENTWIZARDSTEPFRAGMENTLOCATION: {
                if ("layout/talent_wizard_step_fragment_location_0".equals(tag)) {
                    // Of the five wizard step fragments, only location (152) builds an Impl class,
                    // TalentWizardStepFragmentLocationBindingImpl.
                    return new TalentWizardStepFragmentLocationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for talent_wizard_step_fragment_location is invalid. Received: " + tag);
            }
            case LAYOUT_TALENTWIZARDSTEPFRAGMENTMULTIPLECHOICE: {
                if ("layout/talent_wizard_step_fragment_multiple_choice_0".equals(tag)) {
                    // talent_wizard_step_fragment_multiple_choice builds
                    // TalentWizardStepMultipleChoiceBinding. The list item at id 150 in
                    // bindLayoutGroup3 uses a different class,
                    // TalentWizardListItemStepMultipleChoiceBinding.
                    return new TalentWizardStepMultipleChoiceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for talent_wizard_step_fragment_multiple_choice is invalid. Received: " + tag);
            }
            case LAYOUT_TALENTWIZARDSTEPFRAGMENTPREFERENCES: {
                if ("layout/talent_wizard_step_fragment_preferences_0".equals(tag)) {
                    return new TalentWizardStepFragmentPreferencesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for talent_wizard_step_fragment_preferences is invalid. Received: " + tag);
            }
            case LAYOUT_TALENTWIZARDSTEPFRAGMENTSINGLECHOICE: {
                if ("layout/talent_wizard_step_fragment_single_choice_0".equals(tag)) {
                    return new TalentWizardStepFragmentSingleChoiceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for talent_wizard_step_fragment_single_choice is invalid. Received: " + tag);
            }
            case LAYOUT_TALENTWIZARDSTEPINTERESTSELECTED: {
                if ("layout/talent_wizard_step_interest_selected_0".equals(tag)) {
                    return new TalentWizardStepInterestSelectedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for talent_wizard_step_interest_selected is invalid. Received: " + tag);
            }
            case LAYOUT_TALENTWIZARDSTEPLISTITEMINTEREST: {
                if ("layout/talent_wizard_step_list_item_interest_0".equals(tag)) {
                    // talent_wizard_step_list_item_interest builds ItemTalentWizardAnswerBinding,
                    // while talent_wizard_step_interest_selected, in the case above, builds a
                    // class named after its layout.
                    return new ItemTalentWizardAnswerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for talent_wizard_step_list_item_interest is invalid. Received: " + tag);
            }
            // timetable_card_event_item_layout uses TimetableCardEventItemLayoutBindingImpl.
            // dashboard_timetable_card_event_item_layout in bindLayoutGroup1 uses a different
            // class.
            case LAYOUT_TIMETABLECARDEVENTITEMLAYOUT: {
                if ("layout/timetable_card_event_item_layout_0".equals(tag)) {
                    return new TimetableCardEventItemLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for timetable_card_event_item_layout is invalid. Received: " + tag);
            }
            case LAYOUT_TIMETABLECARDTRANSPARENTHEADEROVERLAY: {
                if ("layout/timetable_card_transparent_header_overlay_0".equals(tag)) {
                    return new TimetableCardTransparentHeaderOverlayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for timetable_card_transparent_header_overlay is invalid. Received: " + tag);
            }
            case LAYOUT_TIMETABLECARDWEEKITEM: {
                if ("layout/timetable_card_week_item_0".equals(tag)) {
                    // timetable_card_week_item builds TimetableCardBinding, a name without
                    // "WeekItem".
                    return new TimetableCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for timetable_card_week_item is invalid. Received: " + tag);
            }
            case LAYOUT_TIMETABLEEVENTCARDLAYOUT: {
                if ("layout/timetable_event_card_layout_0".equals(tag)) {
                    return new TimetableEventCardLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for timetable_event_card_layout is invalid. Received: " + tag);
            }
            case LAYOUT_TIMETABLEEVENTDETAILLAYOUT: {
                if ("layout/timetable_event_detail_layout_0".equals(tag)) {
                    // timetable_event_detail_layout builds TimetableEventDetailBinding, without
                    // "Layout", while timetable_event_card_layout above keeps "Layout" in its
                    // class name.
                    return new TimetableEventDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for timetable_event_detail_layout is invalid. Received: " + tag);
            }
            case LAYOUT_TIMETABLEFRAGMENT: {
                if ("layout/timetable_fragment_0".equals(tag)) {
                    // timetable_fragment and timetable_settings_fragment both build Impl classes
                    // named after their layouts.
                    return new TimetableFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for timetable_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_TIMETABLESETTINGSFRAGMENT: {
                if ("layout/timetable_settings_fragment_0".equals(tag)) {
                    return new TimetableSettingsFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for timetable_settings_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_TIMETABLESUBSCRIPTIONDETAIL: {
                if ("layout/timetable_subscription_detail_0".equals(tag)) {
                    // timetable_subscription_detail builds TimetableSubscriptionsDetailBinding, in
                    // the plural, although its layout name is singular.
                    return new TimetableSubscriptionsDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for timetable_subscription_detail is invalid. Received: " + tag);
            }
            // timetable_subscription_detail_item is bound by TimetableSubscriptionDetailItemBindingImpl, a
            // separate class from the TimetableSettingsFragmentBindingImpl used for the settings fragment
            // above.
            case LAYOUT_TIMETABLESUBSCRIPTIONDETAILITEM: {
                if ("layout/timetable_subscription_detail_item_0".equals(tag)) {
                    return new TimetableSubscriptionDetailItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for timetable_subscription_detail_item is invalid. Received: " + tag);
            }
            case LAYOUT_TIMETABLESUBSCRIPTIONITEM: {
                if ("layout/timetable_subscription_item_0".equals(tag)) {
                    return new TimetableSubscriptionItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for timetable_subscription_item is invalid. Received: " + tag);
            }
            case LAYOUT_TIMETABLESUBSCRIPTIONSEARCHRESULTITEM: {
                if ("layout/timetable_subscription_search_result_item_0".equals(tag)) {
                    return new TimetableSubscriptionSearchResultItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for timetable_subscription_search_result_item is invalid. Received: " + tag);
            }
            case LAYOUT_TIMETABLESUBSCRIPTIONSEARCHSEARCHCARD: {
                if ("layout/timetable_subscription_search_search_card_0".equals(tag)) {
                    return new TimetableSubscriptionSearchSearchCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for timetable_subscription_search_search_card is invalid. Received: " + tag);
            }
            case LAYOUT_TIMETABLESUBSCRIPTIONSEARCHTIMETABLEOPTIONITEM: {
                if ("layout/timetable_subscription_search_timetable_option_item_0".equals(tag)) {
                    // timetable_subscription_search_timetable_option_item builds
                    // ItemTimetableOptionBinding, and the wizard list item in the next case builds
                    // SubscriptionWizardItemBinding.
                    return new ItemTimetableOptionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for timetable_subscription_search_timetable_option_item is invalid. Received: " + tag);
            }
            case LAYOUT_TIMETABLESUBSCRIPTIONWIZARDLISTITEM: {
                if ("layout/timetable_subscription_wizard_list_item_0".equals(tag)) {
                    return new SubscriptionWizardItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for timetable_subscription_wizard_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_TIMETABLESUBSCRIPTIONWIZARDRESULTITEM: {
                if ("layout/timetable_subscription_wizard_result_item_0".equals(tag)) {
                    return new TimetableSubscriptionWizardResultItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for timetable_subscription_wizard_result_item is invalid. Received: " + tag);
            }
            case LAYOUT_TIMETABLESUBSCRIPTIONSSEARCHDROPDOWNDIALOGLISTITEM: {
                if ("layout/timetable_subscriptions_search_dropdown_dialog_list_item_0".equals(tag)) {
                    // timetable_subscriptions_search_dropdown_dialog_list_item builds
                    // TimetableSubscriptionSearchItemBinding, with a singular "Subscription"
                    // although the layout name is plural.
                    return new TimetableSubscriptionSearchItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for timetable_subscriptions_search_dropdown_dialog_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_TIMETABLESUBSCRIPTIONSSEARCHFRAGMENT: {
                if ("layout/timetable_subscriptions_search_fragment_0".equals(tag)) {
                    return new TimetableSubscriptionsSearchFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for timetable_subscriptions_search_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_WALKTHROUGHACTIVITY: {
                if ("layout/walk_through_activity_0".equals(tag)) {
                    // Id 175, the highest local id: walk_through_activity builds
                    // WalkThroughBinding.
                    return new WalkThroughBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for walk_through_activity is invalid. Received: " + tag);
            }
        }
        // Reached only for an id without a case. Ids 151 to 175 each have a case.
        return null;
    }

    /**
     * Returns a new list on every call, holding one new mapper from the data binding library's
     * baseAdapters package. Nothing is cached, so two calls return two distinct mapper instances.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 matches the single add below, so the list never grows.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Binds one root view. The R.layout id goes through the table first, and an id the table does
     * not hold returns null without touching the view. For a known id, the view must have a
     * non-null tag. Then (local id - 1) / 50 picks the group method, which either returns a new
     * binding or throws IllegalArgumentException for a tag that does not fit the layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown R.layout id comes back as 0 from SparseIntArray.get, and the > 0 check below
        // filters it out.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known. An untagged view of an unknown layout
            // therefore yields null, while an untagged view of a known layout throws.
            final Object tag = view.getTag();
            if (tag == null) {
                // A null tag raises a plain RuntimeException here, before any group method runs. A
                // non-null tag with the wrong text raises IllegalArgumentException inside the
                // group method instead.
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are split into groups of 50 per binding method.
            switch ((localizedLayoutId - 1) / 50) {
                case 0: {
                    // Index 0 covers local ids 1 to 50. For example, absence_fragment is 1, and (1
                    // - 1) / 50 = 0.
                    return bindLayoutGroup1(bindingComponent, view, localizedLayoutId, tag);
                }
                case 1: {
                    // Index 1 covers 51 to 100. For example, 75 gives 74 / 50 = 1.
                    return bindLayoutGroup2(bindingComponent, view, localizedLayoutId, tag);
                }
                case 2: {
                    // Index 2 covers 101 to 150. For example, 104 for results_card_search_tabs
                    // gives 103 / 50 = 2.
                    return bindLayoutGroup3(bindingComponent, view, localizedLayoutId, tag);
                }
                case 3: {
                    // Index 3 covers 151 to 175. For example, 175 gives 174 / 50 = 3. No id in the
                    // table produces an index above 3.
                    return bindLayoutGroup4(bindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached when the table does not hold the R.layout id. For a known id, one of the four
        // cases above returns the group method's result first.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the table is read, so views[0] below is never
        // indexed on an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read. For a known layout, a null tag there raises the
            // same RuntimeException as in the single-view overload.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The layout id for a root tag such as "layout/disclaimer_fragment_0" (or "layout-v28/..."),
     * or 0 when the tag names no layout of this mapper. DataBindingUtil.bind(View) reads it.
     */
    @Override
    public int getLayoutId(String tag) {
        // A tag that is null, does not start with "layout", or does not end in "_0" returns 0
        // without any reflection. A tag ending in "_1", for example, is rejected here.
        if (tag == null || !tag.startsWith("layout") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // Takes the text between the first '/' and the trailing "_0" and reads the R.layout
            // field of that name. For "layout-v28/results_card_search_tabs_0", the '/' is at index
            // 10, so the name starts at 11 and ends two characters before the end, giving
            // "results_card_search_tabs". A name with no such field throws NoSuchFieldException,
            // which is caught below.
            int layoutId = R.layout.class.getField(tag.substring(tag.indexOf('/') + 1, tag.length() - 2)).getInt(null);
            // A name that exists in R.layout but has no entry in the table still returns 0, the
            // same answer as an unknown tag.
            return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            // NoSuchFieldException and IllegalAccessException are both subclasses of
            // ReflectiveOperationException, so either one ends in 0.
            return 0;
        }
    }

    /**
     * The BR name of a variable id, or null for an id that BR does not hold.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Scans every public field of BR, inherited ones included, and reads each as a static int.
        // The first field whose value equals localId gives the answer. Class.getFields returns
        // fields in no specified order, so if two fields held the same value, which name comes
        // back is not fixed.
        for (java.lang.reflect.Field field : com.velsazo.studentapp.BR.class.getFields()) {
            try {
                // getInt(null) works here because BR's fields are static, and a static field
                // ignores the receiver argument.
                if (field.getInt(null) == localId) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                // An inaccessible field stops the scan at once and returns null, rather than
                // skipping on to the next field.
                return null;
            }
        }
        // No field matched, so localId is not one of BR's values.
        return null;
    }
}
