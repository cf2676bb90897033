/*
 * Drives the notification centre end to end under Robolectric. A StubServer is started before each
 * test and stopped after it. The test logs in, opens More and then Notifications, and acts on rows
 * by calling the adapter's swipe callback directly. Each outcome is checked twice: on the server,
 * by reading the notification list back through MainFlow.explorer and parsing it with Gson, and on
 * screen, by looking for the row's text.
 */
package com.velsazo.mijnstucommapp.controller.screens.notificationcenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The notification centre, from More: the list, a swipe right marks read, a swipe left deletes. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        // If StubServer.start threw during setup, server is still null, and this guard keeps
        // teardown from adding a NullPointerException on top of that failure.
        if (server != null) server.stop();
    }

    private static void swipe(NotificationCenterFragment screen, String title, int direction) {
        // Takes the first RecyclerView that MainFlow.find returns under the fragment's view.
        RecyclerView recycler = (RecyclerView) MainFlow.find(screen.requireView(), v -> v instanceof RecyclerView).get(0);
        // Only attached child views are walked, so the row must be laid out. A row outside the
        // attached children is not found and ends in the AssertionError below.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recycler.getChildViewHolder(recycler.getChildAt(i));
            // The adapter's onSwiped is called with the holder's current adapter position, so the
            // swipe logic runs without any touch gesture going through ItemTouchHelper. With
            // duplicate titles, only the first matching row is swiped.
            if (holder instanceof NotificationViewHolder && title.equals(((NotificationViewHolder) holder).getNotification().getTitle())) {
                ((NotificationAdapter) recycler.getAdapter()).onSwiped(holder, direction, holder.getAdapterPosition());
                return;
            }
        }
        throw new AssertionError("No row " + title);
    }

    /**
     * Returns the read flag of the notification with the given id. An id missing from the array
     * also yields false, so the caller cannot tell a missing notification from an unread one.
     */
    private static boolean readOf(JsonArray all, int id) {
        for (int i = 0; i < all.size(); i++) {
            JsonObject notification = all.get(i).getAsJsonObject();
            if (notification.get("id").getAsInt() == id) return notification.get("read").getAsBoolean();
        }
        return false;
    }

    @Test
    public void theCentreListsTheNotificationsAndSwipesMarkReadAndDelete() throws Exception {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();
        main.findViewById(R.id.More).performClick();
        // Waits until the More menu shows its Notifications entry, so the click below has a row to
        // hit.
        MainFlow.waitForScreen(main, com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuFragment.class, "Notifications");

        MainFlow.click(main, "Notifications");

        NotificationCenterFragment centre = MainFlow.waitForScreen(main, NotificationCenterFragment.class, "New result");
        assertFalse(MainFlow.withText(centre.requireView(), "Timetable change").isEmpty());
        swipe(centre, "New result", ItemTouchHelper.RIGHT);
        swipe(centre, "Welcome", ItemTouchHelper.LEFT);
        // Server-side check after one delete: two notifications remain, New result is among them,
        // and id 1 is read. The catch turns any failure of the request or the parse into an
        // AssertionError, so the test fails with it.
        MainFlow.waitFor(() -> {
            try {
                JsonArray all = JsonParser.parseString(MainFlow.explorer("user/notifications?index=0&count=10")).getAsJsonArray();
                return all.size() == 2 && all.toString().contains("\"title\":\"New result\"") && readOf(all, 1);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        MainFlow.waitFor(() -> {
            // Lays Main out before each look, so the list's views follow the adapter after the
            // delete.
            MainFlow.layout(main);
            return MainFlow.withText(centre.requireView(), "Welcome").isEmpty();
        });
        assertTrue(MainFlow.withText(centre.requireView(), "Welcome").isEmpty());
    }
}
