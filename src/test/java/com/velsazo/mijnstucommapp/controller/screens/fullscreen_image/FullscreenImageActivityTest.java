/*
 * Builds the full-screen image activity with an image URL extra, then checks through its decor
 * view that exactly one zoomable image is shown and that the other clickable image finishes the
 * activity.
 */
package com.velsazo.mijnstucommapp.controller.screens.fullscreen_image;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.views.ZoomImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The full-screen image, as the support detail opens it: the zoomable image and a close button that goes back. */
@RunWith(RobolectricTestRunner.class)
public class FullscreenImageActivityTest {

    @Test
    public void theImageShowsFullScreenAndCloseGoesBack() {
        // The URL goes in under the "image_url" key; no server is started here, so the assertions
        // cover only the view tree and finishing, not the loaded picture.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullscreenImageActivity.class)
                .putExtra("image_url", "http://127.0.0.1:8765/explorer/support/attachments/1");
        // setup() takes the activity through create, start and resume, so its layout exists before
        // the view tree is searched.
        FullscreenImageActivity activity = Robolectric.buildActivity(FullscreenImageActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();

        assertTrue(MainFlow.find(root, v -> v instanceof ZoomImageView).size() == 1);
        // The close button is found only as a clickable ImageView that is not the ZoomImageView;
        // get(0) throws if no such view exists.
        MainFlow.find(root, v -> v instanceof ImageView && !(v instanceof ZoomImageView) && v.hasOnClickListeners()).get(0).performClick();
        // The test does not assert right after the click; it waits until isFinishing() holds.
        MainFlow.waitFor(activity::isFinishing);
    }
}
