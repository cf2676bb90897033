/*
 * Tests the student support view models directly, without opening any screen. It covers when a new
 * report may be sent, what a report the backend refuses leads to, and how status names map to text
 * resources. Each test gets a fresh stub server on port 8765, a network monitor set to online and
 * a stored access token. The view models are created only after all three are in place. Stopping
 * the server and going back online afterwards leaves the same start for the next test.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_support;

import static com.velsazo.mijnstucommapp.controller.screens.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.controller.screens.student_support.detail.StudentSupportDetailViewModel;
import com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue.StudentSupportReportIssueViewModel;
import com.velsazo.mijnstucommapp.models.modal_overlay.ModalOverlay;
import com.velsazo.mijnstucommapp.models.student_support.Category;
import com.velsazo.mijnstucommapp.repository.AuthRepository;
import com.velsazo.mijnstucommapp.services.connectivity.NetworkMonitor;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** The support rules against the stand-in backend: when a report may be sent, what a refused one shows, and the status names. */
@RunWith(RobolectricTestRunner.class)
public class StudentSupportRulesTest {

    /**
     * Owned by one test at a time: started before it and stopped after it, so port 8765 is free
     * for the next start.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
        Backend.online();
        // Every view model below is built after this line, so the token is stored before their
        // first request.
        new AuthRepository().saveAccessToken("stub-access-token-student");
    }

    @After
    public void stopServer() {
        server.stop();
        // The network monitor outlives the test: back online for the next.
        Backend.online();
    }

    @Test
    public void aReportNeedsTitleDescriptionCategoryAndTheNetwork() throws Exception {
        StudentSupportReportIssueViewModel viewModel = new StudentSupportReportIssueViewModel();
        // await returns the first value that passes the predicate, so a non-empty list means the
        // categories have loaded. Index 1 is used below, so at least two must load.
        List<Category> categories = await(viewModel.getCategories(), found -> !found.isEmpty());
        // Both LiveData objects are kept and awaited again after each change. Each await reads the
        // value at that moment.
        LiveData<Boolean> canSubmit = viewModel.canSubmit();
        LiveData<String> categoryName = viewModel.getSelectedCategoryName();
        assertEquals("Choose a category", await(categoryName, name -> true));

        viewModel.setTitle("Printer jammed");
        viewModel.setDescription("Floor 3");
        // Title and description alone are not enough while no category is chosen.
        assertFalse(await(canSubmit, can -> true));
        // The second loaded category, which the stub data names "Printing"; with it all three
        // fields are set.
        viewModel.selectCategory(categories.get(1));
        assertEquals("Printing", await(categoryName, name -> true));
        assertTrue(await(canSubmit, can -> true));

        // Emptying the description turns submitting off again. Restoring it leaves the network as
        // the only missing condition in the next step.
        viewModel.setDescription("");
        assertFalse(await(canSubmit, can -> true));
        viewModel.setDescription("Floor 3");
        ((MutableLiveData<Boolean>) NetworkMonitor.getInstance().getConnectivity()).setValue(false);
        assertFalse(await(canSubmit, can -> true));

        // An index equal to the list size is one past the last category. The name falls back to a
        // message rather than failing.
        viewModel.selectedCategoryIndex.setValue(categories.size());
        assertEquals("No categories found.", await(categoryName, name -> true));
        // Id 99 matches none of the loaded categories, so selecting it gives the same fallback.
        Category gone = new Category();
        gone.setId("99");
        viewModel.selectCategory(gone);
        assertEquals("No categories found.", await(categoryName, name -> true));
    }

    @Test
    public void aReportTheBackendRefusesShowsTheFailedOverlayAndIsNotListed() throws Exception {
        StudentSupportReportIssueViewModel viewModel = new StudentSupportReportIssueViewModel();
        await(viewModel.getCategories(), found -> !found.isEmpty());
        Category unknown = new Category();
        unknown.setId("99");
        viewModel.setTitle("Lost card");
        viewModel.setDescription("I lost my student card.");
        viewModel.selectCategory(unknown);
        // The chosen category is unknown to the backend, so the backend refuses the report.
        viewModel.submitReport();

        // The event carries a Bundle with the target screen id and the overlay to show; its first
        // value is taken.
        Bundle overlay = await(viewModel.navigationBundleEvent, shown -> true);
        assertEquals(R.id.ModalOverlay, overlay.getInt("navigation_screen"));
        assertEquals(R.layout.modal_overlay_issue_report_failed, ((ModalOverlay) overlay.getSerializable("modal_overlay")).getLayoutResId());
        // Reads the server's stored issue list as text, where the refused title must not appear.
        assertFalse(MainFlow.explorer("support/issues").contains("Lost card"));
    }

    @Test
    public void aStatusIsKnownWhateverItsCaseAndAnyOtherIsUnknown() {
        StudentSupportDetailViewModel viewModel = new StudentSupportDetailViewModel();
        // The match ignores case: "open", "In_Progress" and "CLOSED" each map to their status, and
        // any other name, such as "waiting", maps to unknown.
        assertEquals(R.string.student_support_detail_status_open, viewModel.getStatusStringResId("open"));
        assertEquals(R.string.student_support_detail_status_in_progress, viewModel.getStatusStringResId("In_Progress"));
        assertEquals(R.string.student_support_detail_status_closed, viewModel.getStatusStringResId("CLOSED"));
        assertEquals(R.string.student_support_detail_status_unknown, viewModel.getStatusStringResId("waiting"));
    }
}
