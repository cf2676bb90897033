/*
 * Checks StudentCardViewModel directly against server data. It covers the tabs the view model
 * offers, the name, barcode and photo rules, the single study programme and its rows, the info and
 * internship details, and the library barcode. Before each test a StubServer is started,
 * Backend.online is called, a token is saved and the remote config is awaited until IDLE, so the
 * tab list is built from the loaded config. LiveData is read through Backend.await with a
 * predicate choosing the value to wait for. values reduces detail rows to their subtitles for list
 * comparison.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_card;

import static com.velsazo.mijnstucommapp.controller.screens.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem;
import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardViewModel;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.models.user.Barcode;
import com.velsazo.mijnstucommapp.models.user.StudentCard;
import com.velsazo.mijnstucommapp.models.user.StudentCardStudyProgram;
import com.velsazo.mijnstucommapp.repository.AuthRepository;
import com.velsazo.mijnstucommapp.repository.ConfigRepository;
import com.velsazo.mijnstucommapp.ui.studentcard.StudentCardType;
import com.velsazo.mijnstucommapp.util.BarcodeUtils;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The student card's rules against the stand-in backend: the tabs the config asks for, a card per programme, the info, internship and library tabs. */
@RunWith(RobolectricTestRunner.class)
public class StudentCardRulesTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
        Backend.online();
        new AuthRepository().saveAccessToken("stub-access-token-student");
        // Waits until the config request is IDLE before any view model is created.
        await(new ConfigRepository().getRemoteConfig(), config -> config.state == ResourceStatus.IDLE);
    }

    @After
    public void stopServer() {
        server.stop();
    }


    /**
     * Maps each row to its subtitle, keeping the row order.
     */
    private static List<String> values(List<GenericDetailItem> rows) {
        List<String> values = new ArrayList<>();
        rows.forEach(row -> values.add(row.getSubTitle()));
        return values;
    }

    @Test
    public void theCardShowsTheStudentAndACardPerProgramme() throws Exception {
        StudentCardViewModel viewModel = new StudentCardViewModel();
        // Skips null values until the card arrives.
        StudentCard card = await(viewModel.getStudentCard(), any -> any != null);
        assertEquals(StudentCardViewModel.CardsState.ONE_TAB_HAS_DATA, await(viewModel.getCardsState(), any -> true));

        // The four tabs, in this order. setTabIndex in the other tests indexes into this list, so
        // 1 is info, 2 internship and 3 the library card.
        assertEquals(List.of(StudentCardType.STUDENT_CARD, StudentCardType.STUDENT_INFO, StudentCardType.STUDENT_INTERNSHIP,
                StudentCardType.STUDENT_LIBRARY_CARD), viewModel.getTabTypes());
        assertTrue(viewModel.isTabsEnabled());
        assertEquals("Sam Jansen", viewModel.getFullName(card));
        assertTrue(viewModel.shouldShowBarcode());
        assertNotNull(BarcodeUtils.getBarcodeBitmap(card.getStudentBarcode()));
        assertTrue(viewModel.shouldShowPhoto(card.getPhoto().getData()));
        // A photo whose data is AA== must not be shown.
        assertFalse("AA== is no photo", viewModel.shouldShowPhoto("AA=="));

        List<StudentCardStudyProgram> programs = await(viewModel.getStudyPrograms(), list -> !list.isEmpty());
        assertEquals(1, programs.size());
        // One programme gives a programmes tab but no choice between several programmes.
        assertTrue(await(viewModel.hasStudyProgramsTab(), any -> true));
        assertFalse(await(viewModel.hasMultipleStudyPrograms(), any -> true));
        List<String> rows = values(await(viewModel.getProgramDetailItems(programs.get(0)), list -> !list.isEmpty()));
        // Only the first six rows are compared.
        assertEquals(List.of("HBO-ICT", "HICT", "ICT", "Bachelor", "Utrecht", "2024-2025"), rows.subList(0, 6));
        assertEquals(R.string.student_card_disclaimer_1, viewModel.getDisclaimerText(programs.get(0)));
    }

    @Test
    public void theInfoAndInternshipTabsListTheirDetails() throws Exception {
        StudentCardViewModel viewModel = new StudentCardViewModel();
        // The LiveData is fetched once before any tab change, so each await below reads the values
        // setTabIndex pushes into it.
        LiveData<List<GenericDetailItem>> details = viewModel.getDetailItems();
        await(viewModel.getStudentCard(), card -> card != null);

        viewModel.setTabIndex(1);
        assertEquals(List.of("+31 6 12345678", "sam.jansen@student.example.org"), values(await(details, list -> !list.isEmpty())));
        viewModel.setTabIndex(2);
        // Waits for exactly four rows, since the info tab's two rows can still be the current
        // value right after the switch.
        assertEquals(List.of("Acme Software", "Amersfoort", "+31 30 1234567", "stage@acme.example.org"), values(await(details, list -> list.size() == 4)));
        viewModel.setTabIndex(0);
        // The card tab has no detail rows, so the wait ends on the first empty list.
        assertTrue(await(details, List::isEmpty).isEmpty());
    }

    @Test
    public void theLibraryTabShowsTheFirstLibraryCardsBarcode() throws Exception {
        StudentCardViewModel viewModel = new StudentCardViewModel();
        // The barcode is awaited without switching tabs, so it is available before the library tab
        // is selected.
        Barcode barcode = await(viewModel.getBarcode(), any -> true);

        assertEquals("codabar", barcode.getType());
        assertEquals("A500123456B", barcode.getValue());
        assertNotNull(BarcodeUtils.getBarcodeBitmap(barcode));
        // Skips empty ids emitted before the data arrives.
        assertEquals("L-500123456", await(viewModel.getBorrowerId(), id -> !id.isEmpty()));
        viewModel.setTabIndex(3);
        // Index 3 is the library tab, and it must have content.
        assertFalse(await(viewModel.isNoContentForTab(), any -> true));
    }
}
