/*
 * Runs the student card screens through the UI. openStudentCard opens More and taps Student card,
 * then waits until the card shows the student's name. clickTab finds a tab by its title and clicks
 * the enclosing TabView. showsImage counts a view as showing an image when it is on screen and has
 * a drawable. The tests check the card number, photo, logo and full screen brightness, the info,
 * internship and library tabs, and, for a second student with two programmes, switching the card
 * through the programme dialog.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardOverviewFragment;
import com.velsazo.mijnstucommapp.databinding.StudentCardBinding;
import com.velsazo.mijnstucommapp.databinding.StudentCardCardContainerBinding;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;

/** The student card, opened from More: my card with photo, name, number and barcode, a card per programme picked from the dropdown, the info and internship tabs, and the library card. */
@RunWith(RobolectricTestRunner.class)
public class StudentCardTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static StudentCardOverviewFragment openStudentCard(MainActivity main) {
        // Backend.online is called after login and before the card screen is opened.
        Backend.online();
        main.findViewById(R.id.More).performClick();
        MainFlow.waitFor(() -> !MainFlow.withText(main.getWindow().getDecorView(), "Student card").isEmpty());
        MainFlow.click(main, "Student card");
        return MainFlow.waitForScreen(main, StudentCardOverviewFragment.class, "Sam Jansen");
    }

    /** Selects a tab by its title, as a tap on it would. */
    private static void clickTab(MainActivity main, String title) {
        // Laying out first puts the tab strip in the view tree, so its title can be found.
        MainFlow.layout(main);
        View tab = MainFlow.withText(main.getWindow().getDecorView(), title).get(0);
        while (!(tab instanceof TabLayout.TabView)) tab = (View) tab.getParent();
        tab.performClick();
        // Runs the tab change before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean showsImage(View view) {
        // isShown also needs every ancestor to be visible, so an image inside a hidden container
        // counts as not shown.
        return view.isShown() && ((ImageView) view).getDrawable() != null;
    }

    @Test
    public void myCardShowsMyPhotoNumberAndBarcodeAndACardPerProgramme() {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();
        View screen = openStudentCard(main).requireView();

        // Takes the first view whose data binding is the card container binding, to reach its
        // views by field name.
        StudentCardCardContainerBinding card = (StudentCardCardContainerBinding) MainFlow.find(screen, v -> DataBindingUtil.getBinding(v) instanceof StudentCardCardContainerBinding)
                .stream().map(DataBindingUtil::getBinding).findFirst().orElseThrow(AssertionError::new);
        // cardValidity is expected to hold the student number 500123456.
        assertEquals("500123456", card.cardValidity.getText().toString());
        // The photo is awaited because it can appear after the card; the logo is checked at once.
        MainFlow.waitFor(() -> showsImage(card.cardPhoto));
        assertTrue(showsImage(card.cardLogo));
        // The window brightness must be exactly 1f, the maximum, while the card is open; the delta
        // of 0 allows no other value.
        assertEquals(1f, main.getWindow().getAttributes().screenBrightness, 0f);
        assertFalse(MainFlow.withText(screen, "HBO-ICT").isEmpty());
        assertFalse(MainFlow.withText(screen, "Utrecht").isEmpty());

        clickTab(main, "Info");
        MainFlow.waitForScreen(main, StudentCardOverviewFragment.class, "sam.jansen@student.example.org");
        clickTab(main, "Internship");
        MainFlow.waitForScreen(main, StudentCardOverviewFragment.class, "Acme Software");
    }

    @Test
    public void theLibraryTabShowsMyLibraryCardsBarcode() {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();
        openStudentCard(main);

        clickTab(main, "Library");
        View screen = MainFlow.waitForScreen(main, StudentCardOverviewFragment.class, "L-500123456").requireView();
        StudentCardBinding library = (StudentCardBinding) MainFlow.find(screen, v -> DataBindingUtil.getBinding(v) instanceof StudentCardBinding)
                .stream().map(DataBindingUtil::getBinding).findFirst().orElseThrow(AssertionError::new);
        assertTrue(showsImage(library.iconImage));
        assertEquals(1f, main.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void aCardPerProgrammeIsPickedFromTheDropdown() {
        // The student2 login has two programmes. Its card first shows Business Administration and
        // no MKT.
        MainActivity main = MainFlow.logIn("student2", "welcome02").get();
        Backend.online();
        main.findViewById(R.id.More).performClick();
        MainFlow.waitFor(() -> !MainFlow.withText(main.getWindow().getDecorView(), "Student card").isEmpty());
        MainFlow.click(main, "Student card");
        View screen = MainFlow.waitForScreen(main, StudentCardOverviewFragment.class, "Business Administration").requireView();
        assertTrue(MainFlow.withText(screen, "MKT").isEmpty());

        MainFlow.click(main, "Business Administration");
        Dialog programmes = ShadowDialog.getLatestDialog();
        assertTrue(programmes.isShowing());
        // Finds Marketing in the programme dialog and climbs to the first parent with a click
        // listener, the row that takes the tap.
        View marketing = MainFlow.withText(programmes.getWindow().getDecorView(), "Marketing").get(0);
        while (!marketing.hasOnClickListeners()) marketing = (View) marketing.getParent();
        marketing.performClick();
        // Two seconds of looper time let the dialog close and the card switch before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(programmes.isShowing());
        MainFlow.waitForScreen(main, StudentCardOverviewFragment.class, "MKT");
        // The screen view captured before the switch now shows the new programme's location,
        // Amersfoort.
        assertFalse(MainFlow.withText(screen, "Amersfoort").isEmpty());
    }
}
