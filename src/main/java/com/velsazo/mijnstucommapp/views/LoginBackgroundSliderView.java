package com.velsazo.mijnstucommapp.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velsazo.mijnstucommapp.config.ConfigProviderColors;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.ErrorReporter;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

/**
 * The LoginBackgroundSliderView class.
 *
 * @see #bindSliderFinishedRunnable(LoginBackgroundSliderView, Runnable)
 */
public class LoginBackgroundSliderView extends LinearLayout {

    private final String TAG = LoginBackgroundSliderView.class.getSimpleName();

    //On Image view drawable is finished.
    private Runnable sliderFinishedRunnable;

    private final Handler delayHandler = new Handler();

    public LoginBackgroundSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call the onBackgroundSliderFinishedRunnable in {@code durationInMs} milliseconds.
     *
     * @param durationInMs How long until the callback is called?
     * @param viewToReplaceWithDrawableFrame The view what will be replaced by the drawable frame. Removed after the delay <strong>durationInMs</strong>.
     */
    private void callDelegateAfterDelay(int durationInMs, View viewToReplaceWithDrawableFrame) {
        // Posted to the looper of the thread that created this view. The finished runnable is called
        // first, then the animation is frozen on its last frame.
        delayHandler.postDelayed(() -> {
            if (sliderFinishedRunnable != null) {
                sliderFinishedRunnable.run();
            } else {
                String message = TAG + "_callDelegateInMs(); - onBackgroundSliderFinishedRunnable == null.";
                CrashReporter.logError(message, new NullPointerException(message));
            }
            replaceWithLastFrame(viewToReplaceWithDrawableFrame);
        }, durationInMs);
    }

    /**
     * Replaces the current view with the last frame of the animated drawable.
     *
     * @param view The view that contains an animated drawable.
     */
    private void replaceWithLastFrame(View view) {
        // Does nothing unless the view is an ImageView with an AnimationDrawable as image drawable.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) ((ImageView) view).getDrawable();
            drawable.stop();

            Drawable lastFrame;
            lastFrame = drawable.getFrame(drawable.getNumberOfFrames() - 1);

            // Clears all children so only the frozen frame is left.
            removeAllViews();

            ImageView imageView = createImageView();
            imageView.setImageDrawable(lastFrame);
            addView(imageView);
        }
    }

    private ImageView createImageView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Decorative only, so it is hidden from accessibility services.
        imageView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);

        return imageView;
    }

    /**
     * Binds the runnable that is run when the background slider is finished.
     */
    public static void bindSliderFinishedRunnable(LoginBackgroundSliderView loginBackgroundSliderView, Runnable runnable) {
        loginBackgroundSliderView.setOnBackgroundSliderFinishedRunnable(runnable);
    }

    private void startBackgroundFromConfig() {
        // Skipped in the layout editor, so no animation or timer starts there.
        if (!isInEditMode()) {
            String type = getContext().getString(R.string.login_background_type);
            // A type not listed here shows nothing and never calls the finished runnable.
            switch (type) {
                case "slider": {
                    startSliderBackground();
                    break;
                }
                case "video": {
                    startVideoBackground();
                    break;
                }
                case "static": {
                    startStaticBackground();
                    break;
                }
            }
        }
    }

    private void startVideoBackground() {
    }

    private void startSliderBackground() {
        int fileId = ResourcesUtils.getDrawableId("slider_images");
        // 0 means there is no slider_images drawable; the finished runnable is then never called.
        if (fileId == 0) {
            return;
        }

        ImageView imageView = createImageView();
        addView(imageView);
        imageView.setImageResource(fileId);
        // The drawable must be an animation list, or this cast throws.
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();

        if (drawable == null) {
            return;
        }
        drawable.setExitFadeDuration(500);
        drawable.selectDrawable(0);
        drawable.setVisible(false, false);
        drawable.start();

        int delay = 0;
        // The delay is one pass over all frames, fade not included. Example: three frames of 2000
        // ms give 6000 ms.
        for (int i = 0; i < drawable.getNumberOfFrames(); i++) {
            delay += drawable.getDuration(i);
        }

        callDelegateAfterDelay(delay, imageView);
    }

    private void startStaticBackground() {
        int drawableId;
        drawableId = ResourcesUtils.getDrawableId("ic_login_background");

        ImageView imageView;
        imageView = createImageView();

        // Without a login background drawable, the configured background colour is shown instead.
        if (drawableId != 0) {
            imageView.setImageDrawable(ResourcesUtils.getDrawable(drawableId));
        } else {
            ConfigProviderColors cpc = new ConfigProviderColors(ErrorReporter.instance);
            imageView.setBackgroundColor(cpc.getLoginBackgroundColor());
        }

        addView(imageView);

        //This frame is static, so call its delegate after a short delay.
        final int ONE_SEC_DELAY = 1000;
        callDelegateAfterDelay(ONE_SEC_DELAY, imageView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Started on every attach, so each attach adds a new background.
        startBackgroundFromConfig();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        delayHandler.removeCallbacksAndMessages(null);
        // Removing the views lets the next attach start from an empty layout instead of stacking
        // images.
        removeAllViews();
    }

    /**
     * Sets the on background slider finished runnable
     *
     * @see #bindSliderFinishedRunnable(LoginBackgroundSliderView, Runnable)
     */
    public void setOnBackgroundSliderFinishedRunnable(Runnable onBackgroundSliderFinishedRunnable) {
        // Must be set before the delay ends; if it is still null then, an error is logged instead.
        this.sliderFinishedRunnable = onBackgroundSliderFinishedRunnable;
    }
}
