/*
 * Checks the room availability view models directly, without opening screens. It covers the
 * overview's search results and empty-state text, and the detail rows built for three rooms.
 * Before each test a StubServer is started, Backend.online is called and an access token is saved,
 * so requests are made as a logged-in student. The detail tests share rowsOf, which feeds a room
 * to a RoomAvailabilityDetailViewModel and awaits its first row list. They also share titles,
 * which reduces those rows to their title resource ids so the order of rows is compared in one
 * assertion.
 */
package com.velsazo.mijnstucommapp.controller.screens.room_availability;

import static com.velsazo.mijnstucommapp.controller.screens.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem;
import com.velsazo.mijnstucommapp.controller.screens.room_availability.detail.RoomAvailabilityDetailViewModel;
import com.velsazo.mijnstucommapp.controller.screens.room_availability.main.RoomAvailabilityOverviewViewModel;
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId;
import com.velsazo.mijnstucommapp.repository.AuthRepository;
import com.velsazo.mijnstucommapp.util.RelativeDateUtils;
import com.velsazo.studentapp.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The room rules against the stand-in backend: search by name, and whether a room is free, until when, and its next reservation. */
@RunWith(RobolectricTestRunner.class)
public class RoomAvailabilityRulesTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
        Backend.online();
        // The token is saved before any view model is made, so their requests carry it.
        new AuthRepository().saveAccessToken("stub-access-token-student");
    }

    @After
    public void stopServer() {
        server.stop();
    }


    /**
     * Only the id and name are set, both to the same value; this is all the detail view model is
     * given.
     */
    private static RoomNameAndId room(String id) {
        RoomNameAndId room = new RoomNameAndId();
        room.setId(id);
        room.setName(id);
        return room;
    }

    private static List<GenericDetailItem> rowsOf(String roomId) throws InterruptedException {
        RoomAvailabilityDetailViewModel viewModel = new RoomAvailabilityDetailViewModel();
        viewModel.setRoom(room(roomId));
        // The predicate accepts any value, so the rows are whatever the view model publishes
        // first.
        return await(viewModel.getInfoItems(), rows -> true);
    }

    /**
     * Maps each row to its title resource id, keeping the row order.
     */
    private static List<Integer> titles(List<GenericDetailItem> rows) {
        List<Integer> titles = new ArrayList<>();
        rows.forEach(row -> titles.add(row.getTitleId()));
        return titles;
    }

    @Test
    public void searchFindsTheRoomsWhoseNameHoldsTheQuery() throws Exception {
        RoomAvailabilityOverviewViewModel viewModel = new RoomAvailabilityOverviewViewModel();
        // A one-letter query gives an empty list and the empty-state text at once; both are read
        // with getValue, without awaiting a reply.
        viewModel.onSearchQueryChanged("d");
        assertTrue(viewModel.getRooms().getValue().isEmpty());
        assertEquals(Integer.valueOf(R.string.room_availability_empty_state), viewModel.getEmptyStateText().getValue());

        viewModel.onSearchQueryChanged("D1");
        // The wait skips empty lists until results arrive; only D1.05 matches "D1", so exactly one
        // room comes back.
        List<RoomNameAndId> rooms = await(viewModel.getRooms(), found -> !found.isEmpty());
        assertEquals(1, rooms.size());
        assertEquals("D1.05", rooms.get(0).getName());
        // The screen state must be DONT_SHOW after the search has finished.
        assertEquals(BaseViewModel.ErrorType.DONT_SHOW, await(viewModel.getScreenState(), state -> true));
    }

    @Test
    public void aFreeRoomIsFreeUntilItsNextReservation() throws Exception {
        List<GenericDetailItem> rows = rowsOf("E1.10");

        // A free room with a later reservation gets an Available row followed by Capacity.
        assertEquals(List.of(R.string.room_availability_detail_available, R.string.room_availability_detail_capacity), titles(rows));
        // The next reservation of E1.10 starts at 09:00 UTC tomorrow. Rebuilding from millis gives
        // a DateTime in the default zone, so formatTimeOnly renders local time; in a zone one hour
        // ahead of UTC that is 10:00.
        DateTime reservation = new DateTime(DateTime.now(DateTimeZone.UTC).plusDays(1).withTime(9, 0, 0, 0).getMillis());
        assertEquals("Until tomorrow at " + RelativeDateUtils.formatTimeOnly(reservation), rows.get(0).getSubTitle());
        assertEquals("24", rows.get(1).getSubTitle());
    }

    @Test
    public void aReservedRoomShowsUntilWhenAndTheFreeTimeAfterIt() throws Exception {
        List<GenericDetailItem> rows = rowsOf("B0.01");

        // A reserved room gets three rows: Reserved, then Available, then Capacity.
        assertEquals(List.of(R.string.room_availability_detail_reserved, R.string.room_availability_detail_available,
                R.string.room_availability_detail_capacity), titles(rows));
        // The reservation runs until 23:59 UTC today. Only the "Until " prefix and the time suffix
        // are checked, since the day between them can shift with the local zone.
        DateTime reservedUntil = new DateTime(DateTime.now(DateTimeZone.UTC).withTime(23, 59, 0, 0).getMillis());
        DateTime nextReservation = new DateTime(DateTime.now(DateTimeZone.UTC).plusDays(1).withTime(9, 0, 0, 0).getMillis());
        assertTrue(rows.get(0).getSubTitle(), rows.get(0).getSubTitle().startsWith("Until ")
                && rows.get(0).getSubTitle().endsWith(" at " + RelativeDateUtils.formatTimeOnly(reservedUntil)));
        // The Available row must mention when the reservation ends and end with the start of the
        // next one.
        assertTrue(rows.get(1).getSubTitle(), rows.get(1).getSubTitle().contains(RelativeDateUtils.formatTimeOnly(reservedUntil))
                && rows.get(1).getSubTitle().endsWith(RelativeDateUtils.formatTimeOnly(nextReservation)));
        assertEquals("40", rows.get(2).getSubTitle());
    }

    @Test
    public void aRoomWithoutReservationsIsFreeForTheRestOfTheDay() throws Exception {
        List<GenericDetailItem> rows = rowsOf("D2.01");

        assertEquals(List.of(R.string.room_availability_detail_available, R.string.room_availability_detail_capacity), titles(rows));
        // With no reservations the room is free until the next UTC midnight. In the default zone
        // that midnight can fall on another hour, so only its formatted time is matched.
        DateTime endOfDay = new DateTime(DateTime.now(DateTimeZone.UTC).plusDays(1).withTimeAtStartOfDay().getMillis());
        assertTrue(rows.get(0).getSubTitle(), rows.get(0).getSubTitle().startsWith("Until ")
                && rows.get(0).getSubTitle().endsWith(" at " + RelativeDateUtils.formatTimeOnly(endOfDay)));
        assertEquals("80", rows.get(1).getSubTitle());
    }
}
