/*
 * Binds the update-style overlays: it finds the gear and lightning images and the install button
 * in the inflated view, prepares their animations, and serves as its own OverlayAnimation. bind
 * must run before start, because start uses the views and animations that bind stores.
 * ModalOverlayFragment calls them in that order, from onCreateView and then onViewCreated.
 */
package com.velsazo.mijnstucommapp.controller.screens.splash_screen.overlays;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.velsazo.studentapp.R;

public class ForcedUpdateOverlay implements OverlayStrategy, OverlayAnimation {
    private OverlayAnimation animation;
    private ImageView gearRight;
    private ImageView gearLeft;
    private Animation leftGearAnimation;
    private Animation rightGearAnimation;
    private Animation pulseAnimation;
    private ImageView lightningLeft;
    private ImageView lightningRight;

    public ForcedUpdateOverlay() {
        animation = this;
    }


    @Override
    public OverlayAnimation getAnimation() {
        return animation;
    }

    @Override
    public void start() {
        gearLeft.startAnimation(leftGearAnimation);
        gearRight.startAnimation(rightGearAnimation);
        lightningLeft.startAnimation(pulseAnimation);
        lightningRight.startAnimation(pulseAnimation);
    }

    @Override
    public void bind(View v, Runnable buttonAction) {
        leftGearAnimation = AnimationUtils.loadAnimation(v.getContext(), R.anim.rotate);
        leftGearAnimation.setStartOffset(500);
        rightGearAnimation = AnimationUtils.loadAnimation(v.getContext(), R.anim.rotate);
        // The right gear starts at 500 × 1.65 = 825 ms, and its duration is shortened by the 325
        // ms difference so both gears end together. With a 2000 ms rotation, the right gear runs
        // 1675 ms and both finish at 2500 ms.
        rightGearAnimation.setStartOffset((long) (leftGearAnimation.getStartOffset() * 1.65));
        rightGearAnimation.setDuration(leftGearAnimation.getStartOffset() + leftGearAnimation.getDuration() - rightGearAnimation.getStartOffset());

        gearRight = v.findViewById(R.id.iv_gear_right);
        gearLeft = v.findViewById(R.id.iv_gear_left);

        // One pulse Animation object is shared by both lightning images.
        pulseAnimation = AnimationUtils.loadAnimation(v.getContext(), R.anim.pulse);

        lightningLeft = v.findViewById(R.id.iv_lightning_left);
        lightningRight = v.findViewById(R.id.iv_lightning_right);

        Button button = v.findViewById(R.id.btn_install_update);
        if (button != null) {
            button.setOnClickListener(view -> {
                if (buttonAction != null) {
                    buttonAction.run();
                }
            });
        }
    }
}
