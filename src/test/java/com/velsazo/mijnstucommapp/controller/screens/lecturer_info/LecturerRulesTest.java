/*
 * Drives the lecturer view models directly, with no screen, against a StubServer on port 8765.
 * Each test builds a fresh LecturerOverviewViewModel and uses Backend.await to wait until its
 * letter-to-lecturers map has the expected contents. It then checks the grouping, the adapter's
 * row types, search filtering, the absent tab and the detail view model's actions. The names()
 * helper turns each StaffMember into its full name, so the sections compare as plain values.
 */
package com.velsazo.mijnstucommapp.controller.screens.lecturer_info;

import static com.velsazo.mijnstucommapp.controller.screens.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.detail.LecturerDetailViewModel;
import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerOverviewAdapter;
import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerOverviewViewModel;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.mijnstucommapp.repository.AuthRepository;
import com.velsazo.mijnstucommapp.repository.ConfigRepository;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubserver.StubServer;

/** The lecturer rules against the stand-in backend: A-Z sections, search by name, the absent tab, and the detail's call and e-mail. */
@RunWith(RobolectricTestRunner.class)
public class LecturerRulesTest {

    /**
     * Started before each test and stopped after it, so every test gets its own server on the same
     * port.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
        Backend.online();
        new AuthRepository().saveAccessToken("stub-access-token-student");
        // Each test begins only after the remote config's state has reached IDLE, with the access
        // token stored before that request is made.
        await(new ConfigRepository().getRemoteConfig(), config -> config.state == ResourceStatus.IDLE);
    }

    @After
    public void stopServer() {
        server.stop();
    }


    /**
     * The TreeMap keeps the letters sorted, but assertEquals against Map.of still passes, because
     * Map equality compares entries, not order or class. Each letter's list keeps the order the
     * view model gave.
     */
    private static Map<Character, List<String>> names(Map<Character, List<StaffMember>> sections) {
        Map<Character, List<String>> names = new TreeMap<>();
        sections.forEach((letter, members) -> {
            List<String> list = new ArrayList<>();
            members.forEach(member -> list.add(member.getFullName()));
            names.put(letter, list);
        });
        return names;
    }

    @Test
    public void lecturersAreGroupedByTheFirstLetterOfTheirLastName() throws Exception {
        LecturerOverviewViewModel viewModel = new LecturerOverviewViewModel();
        // await returns the map once the predicate holds, so an empty value seen first is passed
        // over.
        Map<Character, List<StaffMember>> sections = await(viewModel.getSectionsByLetter(), map -> !map.isEmpty());

        // Grouping takes the first letter of the last name as written, upper-cased: a last name
        // that starts with the lowercase particle "de" lands under D, not V.
        assertEquals(Map.of('B', List.of("Anna Bakker"), 'D', List.of("Jan de Vries"), 'S', List.of("Maria Smit")), names(sections));
        // Tab ids come back as string resources in display order; index 1 is the absent tab that
        // selectTab(1) picks in a later test.
        assertEquals(List.of(R.string.staffmembers_tab_info, R.string.staffmembers_tab_absent), viewModel.getTabIds());

        // The list holds the header, the search card, then per letter from A to Z its title and its lecturers.
        LecturerOverviewAdapter adapter = new LecturerOverviewAdapter(viewModel, null);
        adapter.setItems(sections);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) types.add(adapter.getItemViewType(i));
        // Three letters give 2 + 3 × 2 = 8 rows: types 0 and 1 for the header and the search card,
        // then a 2 for each letter title, followed by a 3 for the one lecturer under that letter.
        assertEquals(List.of(0, 1, 2, 3, 2, 3, 2, 3), types);
    }

    @Test
    public void searchKeepsTheLecturersWhoseNameHoldsTheQuery() throws Exception {
        LecturerOverviewViewModel viewModel = new LecturerOverviewViewModel();
        // The same LiveData is read with getValue() straight after each search, without waiting,
        // so these checks expect search() to update it before returning.
        LiveData<Map<Character, List<StaffMember>>> sections = viewModel.getSectionsByLetter();
        await(sections, map -> !map.isEmpty());

        // Matching ignores case: the upper-case query still finds the mixed-case name that
        // contains it.
        viewModel.search("VRIES");
        assertEquals(Map.of('D', List.of("Jan de Vries")), names(sections.getValue()));

        viewModel.search("nobody");
        assertTrue(sections.getValue().isEmpty());
        assertTrue(await(viewModel.isNoResults(), any -> true));
        // A query with no match empties the map and turns on the no-results flag and the search
        // placeholder text; the any -> true predicates take the first value given.
        assertEquals(Integer.valueOf(R.string.staffmembers_search_no_results_found_placeholder), await(viewModel.getPlaceholderMessage(), any -> true));

        // An empty query restores all three letters instead of matching nothing.
        viewModel.search("");
        assertEquals(3, names(sections.getValue()).size());
    }

    @Test
    public void theAbsentTabListsTheLecturersAbsentNow() throws Exception {
        LecturerOverviewViewModel viewModel = new LecturerOverviewViewModel();
        LiveData<Map<Character, List<StaffMember>>> sections = viewModel.getSectionsByLetter();
        // Waiting for all three letters first means the later wait for one letter sees the tab's
        // filter, not a partly loaded list.
        await(sections, map -> map.size() == 3);

        viewModel.selectTab(1);
        assertEquals(Map.of('D', List.of("Jan de Vries")), names(await(sections, map -> map.size() == 1)));
    }

    @Test
    public void theDetailCallsAndMailsTheLecturer() throws Exception {
        LecturerOverviewViewModel overview = new LecturerOverviewViewModel();
        // The detail view model gets a lecturer loaded through the overview; D's first entry is
        // the lecturer the absent tab lists alone.
        StaffMember lecturer = await(overview.getSectionsByLetter(), map -> map.containsKey('D')).get('D').get(0);
        LecturerDetailViewModel viewModel = new LecturerDetailViewModel();
        viewModel.setStaffMember(lecturer);

        assertTrue(viewModel.canCall());
        assertTrue(viewModel.canEmail());
        // isAbsent() agrees with the absent tab, which listed this same lecturer.
        assertTrue(viewModel.isAbsent());
        // The first detail item's subtitle is "ICT", the same text the screen test looks for on
        // the detail.
        assertEquals("ICT", viewModel.getDetailItems().get(0).getSubTitle());
        // A detail view model with no staff member set returns false from canCall() instead of
        // throwing.
        assertFalse(new LecturerDetailViewModel().canCall());
    }
}
