/*
 * Drives the news screens end to end after a MainFlow login, against the stub server on port 8765.
 * The first test opens News from the bottom bar and checks how the first page splits between the
 * highlighted item and the card list. It then scrolls to load the next page, opens an item and
 * shares it. The second test feeds MessagingService a push message and starts MainActivity with
 * the intent saved in the resulting notification, which must land on that item's detail. Views are
 * found by their shown text, after MainFlow lays the activity out at 1080 by 1920 so list rows
 * exist.
 */
package com.velsazo.mijnstucommapp.controller.screens.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.controller.screens.news.newsdetail.NewsDetailFragment;
import com.velsazo.mijnstucommapp.controller.screens.news.newsoverview.NewsOverviewFragment;
import com.velsazo.mijnstucommapp.databinding.FragmentNewsDetailBinding;
import com.velsazo.mijnstucommapp.services.MessagingService;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/** News, opened from the bottom bar or a notification: the paged list, an item's detail and sharing it. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Flings the list to its end, as a user scrolling down, until the scrolling settles. */
    static void scrollToEnd(RecyclerView list) {
        // A vertical velocity of 50000 pixels per second carries the fling far past the list's
        // length. Three seconds of idled time let the scroll settle so paging can react to
        // reaching the end.
        list.fling(0, 50000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void theNewsListPagesAndAnItemOpensAndIsShared() {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();
        main.findViewById(R.id.News).performClick();

        NewsOverviewFragment overview = MainFlow.waitForScreen(main, NewsOverviewFragment.class, "Library opening hours");
        View cards = overview.requireView();
        // The second page's last item is not shown yet, so only the first page has loaded.
        assertTrue(MainFlow.withText(cards, "Alumni evening").isEmpty());
        // The highlighted item stands alone, outside the card that lists the others.
        List<View> inCards = MainFlow.find(cards, v -> v.getId() == R.id.news_items_card_items_container);
        // Library opening hours sits inside a card of listed items, while New study spaces opened
        // is shown but outside every such card, which makes it the highlighted item.
        assertTrue(inCards.stream().anyMatch(c -> !MainFlow.withText(c, "Library opening hours").isEmpty()));
        assertFalse(inCards.stream().anyMatch(c -> !MainFlow.withText(c, "New study spaces opened").isEmpty()));
        assertFalse(MainFlow.withText(cards, "New study spaces opened").isEmpty());
        // The item with an image shows it once loaded.
        MainFlow.waitFor(() -> MainFlow.find(overview.requireView(), v -> v.getId() == R.id.news_item_image_view && v.isShown()).size() == 1);

        RecyclerView list = (RecyclerView) MainFlow.find(cards, v -> v instanceof RecyclerView).get(0);
        scrollToEnd(list);
        // After the scroll, an item from the second page appears.
        MainFlow.waitForScreen(main, NewsOverviewFragment.class, "Alumni evening");

        MainFlow.click(main, "Library opening hours");
        // MainFlow.click walks up from the title to the nearest view with a click listener, the
        // row, and the detail must then show that item's body text.
        NewsDetailFragment detail = MainFlow.waitForScreen(main, NewsDetailFragment.class, "The library stays open until 22:00 during the exam weeks.");
        assertFalse(MainFlow.withText(detail.requireView(), "Extended during exams").isEmpty());
        FragmentNewsDetailBinding binding = DataBindingUtil.getBinding(detail.requireView());
        // The action button shares the item: the started intent is a chooser whose wrapped intent
        // carries the title in its text.
        binding.actionButton.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text doubles as the assert message, so a failure shows what was actually
        // sent.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("Library opening hours"));
    }

    @Test
    public void aNewsNotificationOpensItsItem() {
        MainFlow.logIn("student", "welcome01");
        // The service is created through Robolectric and called directly, in place of a message
        // arriving over Firebase Cloud Messaging.
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        // The body text checked at the end is not part of this message, so the detail must have
        // loaded the item the message names.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("notification_type", "5").addData("notification_id", "7")
                .addData("title", "Career day").addData("message", "Meet 40 employers").addData("content_item_id", "3").build());
        List<Notification> all = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
        // The newest notification is the last one recorded. Its content intent's saved intents are
        // read, and the last of them is the one the tap delivers.
        Intent[] intents = shadowOf(all.get(all.size() - 1).contentIntent).getSavedIntents();

        // MainActivity is started with that intent directly, as a tap on the notification would
        // start it, and must reach the detail on its own.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intents[intents.length - 1]).setup().get();
        NewsDetailFragment detail = MainFlow.waitForScreen(main, NewsDetailFragment.class, "Career day");
        assertFalse(MainFlow.withText(detail.requireView(), "Sign up for the career day in the main hall.").isEmpty());
    }
}
