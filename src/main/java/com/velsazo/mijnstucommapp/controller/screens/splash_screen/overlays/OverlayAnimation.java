/*
 * Single start hook that ModalOverlayFragment calls after view creation.
 */
package com.velsazo.mijnstucommapp.controller.screens.splash_screen.overlays;

public interface OverlayAnimation {
    void start();
}
