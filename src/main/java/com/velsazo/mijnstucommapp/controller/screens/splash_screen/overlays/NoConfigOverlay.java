/*
 * Wires the layout's retry button to the given action, which SplashScreenViewModel sets to reload
 * the config. Its animation does nothing, so the fragment's start call has no effect.
 */
package com.velsazo.mijnstucommapp.controller.screens.splash_screen.overlays;

import android.view.View;
import android.widget.Button;

import com.velsazo.studentapp.R;

public class NoConfigOverlay implements OverlayStrategy {

    private OverlayAnimation animation;

    public NoConfigOverlay() {
        animation = new NoOpOverlayAnimation();
    }

    @Override
    public OverlayAnimation getAnimation() {
        return animation;
    }

    @Override
    public void bind(View v, Runnable buttonAction) {
        Button button = v.findViewById(R.id.btn_try_config_again);
        if (button != null) {
            button.setOnClickListener(view -> {
                if (buttonAction != null) {
                    buttonAction.run();
                }
            });
        }
    }
}
