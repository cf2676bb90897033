/*
 * Opens Events from More after logging in and checks the grouped list, its second page, an event's
 * detail and the share intent. A StubServer, restarted for each test, serves the events. rowsWith
 * finds an event by scrolling the RecyclerView one position at a time, because only rows laid out
 * on screen have views to search.
 */
package com.velsazo.mijnstucommapp.controller.screens.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.events.detail.EventsDetailFragment;
import com.velsazo.mijnstucommapp.controller.screens.events.overview.EventsFragment;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.databinding.EventsBinding;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/** Events, opened from More: the paged list grouped in cards, an event's detail and sharing it. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The number of events in the card that lists the given one, scrolling the list to it. */
    private static int rowsWith(MainActivity main, RecyclerView list, String title) {
        // Each adapter position is scrolled into view and laid out in turn. The first card
        // container holding the title wins, and its child count is the number of events in that
        // card.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            MainFlow.layout(main);
            List<View> cards = MainFlow.find(list, v -> v.getId() == R.id.events_items_card_items_container && !MainFlow.withText(v, title).isEmpty());
            if (!cards.isEmpty()) return ((ViewGroup) cards.get(0)).getChildCount();
        }
        // Reached only when no position's card shows the title.
        throw new AssertionError("No event " + title);
    }

    @Test
    public void theEventsPageInGroupsAndAnEventOpensAndIsShared() {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();
        main.findViewById(R.id.More).performClick();
        MainFlow.waitFor(() -> !MainFlow.withText(main.getWindow().getDecorView(), "Events").isEmpty());
        MainFlow.click(main, "Events");

        EventsFragment overview = MainFlow.waitForScreen(main, EventsFragment.class, "Career day");
        RecyclerView list = (RecyclerView) MainFlow.find(overview.requireView(), v -> v instanceof RecyclerView).get(0);
        // The highlighted open day has a card of its own, between the events before and after it.
        assertEquals(1, rowsWith(main, list, "Career day"));
        // Waits until exactly one event image is shown before checking the open day's card.
        MainFlow.waitFor(() -> MainFlow.find(list, v -> v.getId() == R.id.events_item_image_view && v.isShown()).size() == 1);
        assertEquals(1, rowsWith(main, list, "Open day"));
        assertEquals(8, rowsWith(main, list, "Hackathon"));

        // A long fling reaches the end of the list, where the next page loads; idling the looper
        // lets the scroll run out.
        list.fling(0, 50000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainFlow.waitForScreen(main, EventsFragment.class, "Winter market");
        // Winter market comes from the second page and sits in a card of 10 events.
        assertEquals(10, rowsWith(main, list, "Winter market"));

        // Career day must have a view again before it can be clicked by its text.
        list.scrollToPosition(0);
        MainFlow.layout(main);
        MainFlow.click(main, "Career day");
        EventsDetailFragment detail = MainFlow.waitForScreen(main, EventsDetailFragment.class, "Meet employers and alumni.");
        // The binding gives direct access to the detail's top icon, which shares the event.
        EventsBinding binding = DataBindingUtil.getBinding(detail.requireView());
        binding.topIcon.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text doubles as the failure message, so a failing run shows what was shared.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("Career day"));
        assertFalse(MainFlow.withText(detail.requireView(), "Career day").isEmpty());
    }
}
