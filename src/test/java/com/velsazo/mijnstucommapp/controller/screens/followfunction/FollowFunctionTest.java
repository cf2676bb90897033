/*
 * Drives the follow function screens from Settings against a StubServer whose follower list starts
 * with Mum alone. The tests remove a follower by long press, add Dad and log in with the shown
 * code, and rename then delete a follower from the edit screen. The main activity stays in one
 * ActivityController. Each test pauses it before taking the next started activity with
 * MainFlow.next, and backToTheList finishes that activity and resumes the main one. Results are
 * checked both in the backend's external_access list and on the overview.
 */
package com.velsazo.mijnstucommapp.controller.screens.followfunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person.FollowFunctionAddPersonActivity;
import com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person_login_code.FollowFunctionAddPersonLoginCodeActivity;
import com.velsazo.mijnstucommapp.controller.screens.followfunction.edit_person.FollowFunctionEditActivity;
import com.velsazo.mijnstucommapp.controller.screens.followfunction.overview.FollowFunctionOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginFlow;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuFragment;
import com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsFragment;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.databinding.FollowFunctionAddPersonBinding;
import com.velsazo.mijnstucommapp.databinding.FollowFunctionAddPersonLoginCodeBinding;
import com.velsazo.mijnstucommapp.databinding.FollowFunctionEditPersonBinding;
import com.velsazo.mijnstucommapp.models.authentication.Login;
import com.velsazo.mijnstucommapp.repository.AuthRepository;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The follow function, from Settings: the people who follow me, adding one with a login code, renaming and removing. */
@RunWith(RobolectricTestRunner.class)
public class FollowFunctionTest {

    private StubServer server;
    /**
     * The logged-in main activity's controller, kept so tests can pause and resume it around the
     * screens it starts.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void openFollowFunction() throws Exception {
        server = StubServer.start(8765);
        controller = MainFlow.logIn("student", "welcome01");
        main = controller.get();
        Backend.online();
        main.findViewById(R.id.More).performClick();
        MainFlow.waitForScreen(main, MoreMenuFragment.class, "Events");
        // The header icon on More leads to Settings.
        MainFlow.clickHeaderIcon(main);
        MainFlow.waitForScreen(main, SettingsFragment.class, "Follow function");
        MainFlow.click(main, "Follow function");
        // Mum's row shows that the list has loaded.
        MainFlow.waitForScreen(main, FollowFunctionOverviewFragment.class, "Mum");
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /**
     * Returns the first view whose content description equals the given string resource. A missing
     * description is compared as empty text, and get(0) fails when no view matches.
     */
    private static View withDescription(View root, int description) {
        String text = root.getResources().getString(description);
        return MainFlow.find(root, v -> text.contentEquals(v.getContentDescription() == null ? "" : v.getContentDescription())).get(0);
    }

    private static String followers() throws Exception {
        // The backend's follower list as JSON text, which is [] once nobody follows.
        return MainFlow.explorer("user/external_access");
    }

    /** Leaves the screen opened on top of the main one and comes back to the list, which loads again. */
    private void backToTheList(ActivityController<?> screen) {
        // The screen finishes itself after its action; only then is its lifecycle run by hand to
        // destroyed.
        MainFlow.waitFor(screen.get()::isFinishing);
        screen.pause().stop().destroy();
        // The main activity was paused when the screen opened; pausing and resuming it here brings
        // the list back to the front.
        controller.pause().resume();
    }

    @Test
    public void aLongPressOnAFollowerRemovesThemAfterAsking() throws Exception {
        // The text view itself is not long-clickable, so the loop below climbs to the row that is.
        View row = MainFlow.withText(main.getWindow().getDecorView(), "Mum").get(0);
        while (!row.isLongClickable()) row = (View) row.getParent();
        row.performLongClick();

        // Confirms the removal in the dialog that the long press opened.
        LoginFlow.clickDialogButton(main, main.getString(R.string.dialog_ok));

        MainFlow.waitFor(() -> {
            // followers throws checked exceptions, which the lambda cannot pass on, so any of them
            // is rethrown as an AssertionError that fails the test.
            try {
                return followers().equals("[]");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        MainFlow.waitForScreen(main, FollowFunctionOverviewFragment.class, "You do not give anyone access yet.");
    }

    @Test
    public void anAddedFollowerGetsATwelveCharacterCodeTheParentLoginAccepts() throws Exception {
        withDescription(main.getWindow().getDecorView(), R.string.access_content_description_icon_add).performClick();
        // Pauses the main activity, as Android does when another activity starts, before taking
        // the add screen's controller.
        controller.pause();
        ActivityController<FollowFunctionAddPersonActivity> add = MainFlow.next(FollowFunctionAddPersonActivity.class);
        FollowFunctionAddPersonBinding form = LoginFlow.binding(add.get());
        LoginFlow.type(form.nameInput, "Dad");
        // The save button is found by its Add text, then climbed to the view that has the click
        // listener.
        View save = MainFlow.withText(form.getRoot(), "Add").get(0);
        while (!save.hasOnClickListeners()) save = (View) save.getParent();
        save.performClick();

        ActivityController<FollowFunctionAddPersonLoginCodeActivity> shown = MainFlow.next(FollowFunctionAddPersonLoginCodeActivity.class);
        // Saving opens the code screen and closes the add screen.
        assertTrue(add.get().isFinishing());
        FollowFunctionAddPersonLoginCodeBinding codeScreen = LoginFlow.binding(shown.get());
        // There are two rows of six boxes, so the code has 12 characters.
        String code = boxes(codeScreen.firstLayout) + boxes(codeScreen.secondLayout);
        assertEquals(12, code.length());
        assertTrue(followers().contains("\"name\":\"Dad\""));

        List<Resource<Login>> parent = new ArrayList<>();
        // Logging in as the parent with the name and code must return a Login of type external,
        // which shows the code works.
        new AuthRepository().loginExternal("Dad", code).observeForever(parent::add);
        MainFlow.waitFor(() -> parent.stream().anyMatch(r -> r.getData() != null));
        assertEquals("external", parent.stream().filter(r -> r.getData() != null).findFirst().get().getData().getType());

        // The code screen's button closes it, letting backToTheList return to the list.
        codeScreen.button.performClick();
        backToTheList(shown);
        MainFlow.waitForScreen(main, FollowFunctionOverviewFragment.class, "Dad");
    }

    private static String boxes(LinearLayout row) {
        // Each row must hold exactly six boxes, and their texts in order make up half the code.
        assertEquals(6, row.getChildCount());
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) code.append(((TextView) row.getChildAt(i)).getText());
        return code.toString();
    }

    @Test
    public void aFollowerIsRenamedThenDeletedOnTheirOwnScreen() throws Exception {
        MainFlow.click(main, "Mum");
        controller.pause();
        ActivityController<FollowFunctionEditActivity> edit = MainFlow.next(FollowFunctionEditActivity.class);
        FollowFunctionEditPersonBinding form = LoginFlow.binding(edit.get());
        // The edit screen opens with the follower's current name filled in.
        assertEquals("Mum", form.input.getText().toString());
        LoginFlow.type(form.input, "Mother");
        View save = MainFlow.withText(form.getRoot(), "Save").get(0);
        while (!save.hasOnClickListeners()) save = (View) save.getParent();
        save.performClick();
        backToTheList(edit);
        // The rename is checked on the backend before the list is expected to show it.
        assertTrue(followers().contains("\"name\":\"Mother\""));
        MainFlow.waitForScreen(main, FollowFunctionOverviewFragment.class, "Mother");

        MainFlow.click(main, "Mother");
        controller.pause();
        edit = MainFlow.next(FollowFunctionEditActivity.class);
        // The delete icon is found by its content description, and the confirmation dialog appears
        // on the edit screen.
        withDescription(edit.get().getWindow().getDecorView(), R.string.access_content_description_icon_delete).performClick();
        LoginFlow.clickDialogButton(edit.get(), edit.get().getString(R.string.dialog_ok));
        backToTheList(edit);
        // Mum, renamed Mother, was the only follower, so the list is now empty.
        assertEquals("[]", followers());
        MainFlow.waitForScreen(main, FollowFunctionOverviewFragment.class, "You do not give anyone access yet.");
    }
}
