/*
 * Logs in, opens More and taps Information, then checks that the root content page lists its
 * items. It also checks that tapping Opening hours shows a page with its hours. A StubServer on
 * port 8765, restarted for each test, serves every page.
 */
package com.velsazo.mijnstucommapp.controller.screens.dynamiccontent;

import static org.junit.Assert.assertFalse;

import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuFragment;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The dynamic content pages, from More: the root page's items, and a page item that opens its page. */
@RunWith(RobolectricTestRunner.class)
public class DynamicContentTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void theRootPageListsItsItemsAndAPageItemOpensThatPage() {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();
        // Opens More by its view id, then waits until the menu shows Information before tapping
        // it.
        main.findViewById(R.id.More).performClick();
        MainFlow.waitForScreen(main, MoreMenuFragment.class, "Information");

        MainFlow.click(main, "Information");

        DynamicContentFragment root = MainFlow.waitForScreen(main, DynamicContentFragment.class, "Welcome");
        // Website and Call us are checked at once, after Welcome has shown, so they must already
        // be on the page by then.
        assertFalse(MainFlow.withText(root.requireView(), "Website").isEmpty());
        assertFalse(MainFlow.withText(root.requireView(), "Call us").isEmpty());
        MainFlow.click(main, "Opening hours");
        MainFlow.waitForScreen(main, DynamicContentFragment.class, "08:00 - 22:00");
    }
}
