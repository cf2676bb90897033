/*
 * Binds an inflated overlay view's button action and supplies its animation.
 */
package com.velsazo.mijnstucommapp.controller.screens.splash_screen.overlays;

import android.view.View;

public interface OverlayStrategy {

    OverlayAnimation getAnimation();

    void bind(View v, Runnable buttonAction);
}
