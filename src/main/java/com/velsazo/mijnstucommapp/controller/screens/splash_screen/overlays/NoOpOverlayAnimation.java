/*
 * Empty start() for overlays with nothing to animate, like NoConfigOverlay.
 */
package com.velsazo.mijnstucommapp.controller.screens.splash_screen.overlays;

public class NoOpOverlayAnimation implements OverlayAnimation {

    @Override
    public void start() {

    }
}
