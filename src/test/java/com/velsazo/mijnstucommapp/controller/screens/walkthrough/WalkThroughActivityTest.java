/*
 * Runs WalkThroughActivity through its slides with two Next taps and one Continue, then checks
 * that it started MainActivity and is finishing. click taps the first view whose text matches the
 * given string resource and idles the main looper, so each slide change is done before the next
 * search.
 */
package com.velsazo.mijnstucommapp.controller.screens.walkthrough;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.studentapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WalkThroughActivityTest {

    private static void click(Activity activity, int label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches any view whose text contains the
        // label, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(label), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Idling runs what the tap posted, so the next slide shows before the next label is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsEachSlideAndThenGoesToMain() {
        Activity walkThrough = Robolectric.buildActivity(WalkThroughActivity.class).setup().get();
        click(walkThrough, R.string.next_slide);
        click(walkThrough, R.string.next_slide);
        click(walkThrough, R.string.continue_slide);
        // Compared by class name: the walk-through hands over to the main screen.
        assertEquals("com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity",
                shadowOf(walkThrough).getNextStartedActivity().getComponent().getClassName());
        assertTrue(walkThrough.isFinishing());
    }
}
