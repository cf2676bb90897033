/*
 * Checks how TimetableRepository groups events into day or week buckets, builds and reads keys,
 * tells days and weeks relative to today, and stores the free-days setting. Events come from the
 * StubServer for the student whose token setUp saves; await observes a load until FINISHED and
 * returns the first SUCCESS data. All tests measure from today, taken when the test object is
 * built, and the day tests rely on the server putting Programming 2 and Databases 2 on today.
 */
package com.velsazo.mijnstucommapp.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.velsazo.mijnstucommapp.data.state.LoadResult;
import com.velsazo.mijnstucommapp.data.state.LoadStatus;
import com.velsazo.mijnstucommapp.models.timetable.Location;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.timetable.adapter.TimetableDayType;
import com.velsazo.mijnstucommapp.timetable.adapter.TimetableGroupMode;
import com.velsazo.mijnstucommapp.timetable.adapter.TimetableWeekType;
import com.velsazo.mijnstucommapp.util.DateTimeUtil;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The timetable's grouping and range rules, on the events the stand-in backend answers for the logged-in student. */
@RunWith(RobolectricTestRunner.class)
public class TimetableRepositoryTest {

    private StubServer server;
    /**
     * A new repository per test; the free-days test reads through getInstance(), so that setting
     * is not held per instance.
     */
    private final TimetableRepository repository = new TimetableRepository();
    /**
     * Taken once, so every key in a test refers to the same day.
     */
    private final DateTime today = DateTime.now();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
        // Requests go out as the student, whose token has the form "stub-access-token-" + user.
        new AuthRepository().saveAccessToken("stub-access-token-student");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static LinkedHashMap<String, ArrayList<TimetableEvent>> await(LiveData<LoadResult<LinkedHashMap<String, ArrayList<TimetableEvent>>>> events) throws InterruptedException {
        List<LoadResult<LinkedHashMap<String, ArrayList<TimetableEvent>>>> results = new ArrayList<>();
        events.observeForever(results::add);
        // Waits for FINISHED, not SUCCESS; results are collected in order so the SUCCESS before it
        // can be picked out.
        for (int i = 0; i < 200 && results.stream().noneMatch(r -> r.status == LoadStatus.FINISHED); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the first SUCCESS counts; none at all throws an AssertionError.
        return results.stream().filter(r -> r.status == LoadStatus.SUCCESS).findFirst().orElseThrow(AssertionError::new).data;
    }

    private static List<String> names(List<TimetableEvent> events) {
        List<String> names = new ArrayList<>();
        events.forEach(event -> names.add(event.getNameLong()));
        return names;
    }

    @Test
    public void dayModeHasOneEntryPerDayOfTheMonthWithThatDaysEvents() throws Exception {
        LinkedHashMap<String, ArrayList<TimetableEvent>> days = await(repository.loadEvents(today, TimetableGroupMode.MAP_BY_DAY, 1));

        // One key per day of the month, so a 30-day month gives 30 entries, empty days included.
        assertEquals(today.dayOfMonth().getMaximumValue(), days.size());
        // The map keeps insertion order, so the first key must be the first of the month.
        assertEquals(repository.getKey(today.withDayOfMonth(1), TimetableGroupMode.MAP_BY_DAY), days.keySet().iterator().next());
        ArrayList<TimetableEvent> todays = days.get(repository.getKey(today, TimetableGroupMode.MAP_BY_DAY));
        // Today's events come ordered by start, Programming 2 first.
        assertEquals(List.of("Programming 2", "Databases 2"), names(todays));
        // Two events of one day order by their start, whichever is asked first.
        assertTrue(todays.get(0).compareTo(todays.get(1)) < 0);
        assertTrue(todays.get(1).compareTo(todays.get(0)) > 0);
        for (Map.Entry<String, ArrayList<TimetableEvent>> day : days.entrySet()) {
            for (TimetableEvent event : day.getValue()) {
                // Every event sits under the day key of its own start date, formatted the way day
                // keys are.
                assertEquals(day.getKey(), DateTimeUtil.formatDate(DateTimeUtil.parseDateTime(event.getStartDate())));
            }
        }
    }

    /** An event lists the rooms of all its locations, and is known by its id in hashed collections too. */
    @Test
    public void anEventListsEveryLocationsRoomsAndIsKnownByItsId() throws Exception {
        ArrayList<TimetableEvent> todays = await(repository.loadEvents(today, TimetableGroupMode.MAP_BY_DAY, 1)).get(repository.getKey(today, TimetableGroupMode.MAP_BY_DAY));
        TimetableEvent lecture = todays.get(0);
        TimetableEvent lab = todays.get(1);
        // Gives the lecture a second location, the lab's room, so its location string joins both
        // rooms with ", ".
        lecture.setLocations(new Location[]{lecture.getLocations()[0], lab.getLocations()[0]});
        assertEquals("D1.05, C0.12", lecture.getLocationString());

        // A Gson round trip makes a separate copy; with only its notes changed it must still equal
        // the lab and hash alike, so the set of both holds one element.
        TimetableEvent changed = new Gson().fromJson(new Gson().toJson(lab), TimetableEvent.class);
        changed.setNotes("Moved to the other lab");
        assertEquals(lab, changed);
        assertEquals(1, new HashSet<>(List.of(lab, changed)).size());
    }

    @Test
    public void weekModeGroupsTheMonthsWeeksAndPutsEachEventInItsWeek() throws Exception {
        LinkedHashMap<String, ArrayList<TimetableEvent>> weeks = await(repository.loadEvents(today, TimetableGroupMode.MAP_BY_WEEK, 1));

        String first = weeks.keySet().iterator().next();
        // Week keys end with "_week_" and the week of the weekyear: the first key covers day 1 of
        // the month and the last key covers its last day.
        assertTrue(first.endsWith("_week_" + today.withDayOfMonth(1).getWeekOfWeekyear()));
        assertTrue(new ArrayList<>(weeks.keySet()).get(weeks.size() - 1).endsWith("_week_" + today.dayOfMonth().withMaximumValue().getWeekOfWeekyear()));
        // Week keys are built from the Sunday of a week, withDayOfWeek(7); on a Wednesday that is
        // the Sunday four days later.
        assertTrue(names(weeks.get(repository.getKey(today.withDayOfWeek(7), TimetableGroupMode.MAP_BY_WEEK))).containsAll(List.of("Programming 2", "Databases 2")));
        for (Map.Entry<String, ArrayList<TimetableEvent>> week : weeks.entrySet()) {
            for (TimetableEvent event : week.getValue()) {
                // Every event sits under the week key of the Sunday of its start date's week.
                assertEquals(week.getKey(), repository.getKey(DateTimeUtil.parseDateString(event.getStartDate()).withDayOfWeek(7), TimetableGroupMode.MAP_BY_WEEK));
            }
        }
    }

    @Test
    public void keysTellTheDayAndWeekRelativeToToday() {
        // Keys read back as relative days: today, tomorrow, and five days ago as a day in the
        // past.
        assertEquals(TimetableDayType.TODAY, repository.getRelativeDayType(repository.getKey(today, TimetableGroupMode.MAP_BY_DAY)));
        assertEquals(TimetableDayType.TOMORROW, repository.getRelativeDayType(repository.getKey(today.plusDays(1), TimetableGroupMode.MAP_BY_DAY)));
        assertEquals(TimetableDayType.DAY_IN_PAST, repository.getRelativeDayType(repository.getKey(today.minusDays(5), TimetableGroupMode.MAP_BY_DAY)));
        assertEquals(TimetableWeekType.THIS_WEEK, repository.getWeekType(repository.getKey(today, TimetableGroupMode.MAP_BY_WEEK)));
        assertEquals(TimetableWeekType.NEXT_WEEK, repository.getWeekType(repository.getKey(today.plusWeeks(1), TimetableGroupMode.MAP_BY_WEEK)));
        // A week in the next weekyear counts as a week in the future, beyond next week.
        assertEquals(TimetableWeekType.WEEK_IN_FUTURE, repository.getWeekType(repository.getKey(today.withWeekyear(today.getWeekyear() + 1), TimetableGroupMode.MAP_BY_WEEK)));
        // Reading a week key back into a date is only checked for giving a value.
        assertNotNull(repository.getDateTimeFromKey(repository.getKey(today, TimetableGroupMode.MAP_BY_WEEK), TimetableGroupMode.MAP_BY_WEEK));
    }

    @Test
    public void hidingFreeDaysIsRemembered() {
        repository.hideFreeDays(true);
        // The flag set through one instance shows through getInstance(), so it is stored outside
        // the instance.
        assertTrue(TimetableRepository.getInstance().shouldHideFreeDays());
        repository.hideFreeDays(false);
        assertFalse(TimetableRepository.getInstance().shouldHideFreeDays());
    }
}
