package com.velsazo.mijnstucommapp.controller.screens.splash_screen.overlays;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.velsazo.mijnstucommapp.models.modal_overlay.ModalOverlay;
import com.velsazo.studentapp.R;

/**
 * Full-screen overlay that inflates the layout picked by the view model. View binding and
 * animation are handed to a strategy chosen by overlay type.
 */
public class ModalOverlayFragment extends androidx.fragment.app.DialogFragment {

    // The action to run when the overlay button is pressed.
    private Runnable buttonAction = null;
    // The strategy for the overlay binds its views and provides its animation.
    private OverlayStrategy strategy;
    // The layout changes with each result, so we need to track it somehow.
    private int layoutResId = 0;

    private String message;

    /**
     * Update-related types share the gear animation. Every other type, including those without a
     * case here, gets the retry binding and no animation.
     */
    private static OverlayStrategy createStrategy(OverlayType type) {
        switch (type) {
            case FORCED_UPDATE:
            case DEPRECATED:
            case OBSOLETE:
                return new ForcedUpdateOverlay();
            case NO_CONFIG:
            case NO_INTERNET:
            default:
                return new NoConfigOverlay();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // style 1: no title
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(1, R.style.fullScreenDialogFragment);
        } else {
            setStyle(1, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        }
        setCancelable(false);

        // The argument is required: without it layoutResId stays 0 and strategy stays null, and
        // onCreateView uses both.
        if (getArguments() != null) {
            if (getArguments().containsKey("modal_overlay")) {
                ModalOverlay modalOverlay = (ModalOverlay) getArguments().get("modal_overlay");
                if (modalOverlay != null) {
                    layoutResId = modalOverlay.getLayoutResId();
                    // converts the string back to the enum, so we can pick the matching strategy.
                    OverlayType result = OverlayType.valueOf(modalOverlay.getModalOverlayStrategyString());
                    message = modalOverlay.getModalOverlayMessageString();
                    strategy = createStrategy(result);
                    buttonAction = modalOverlay.getOverlayButtonRunnable();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(layoutResId, container, false);

        // The description is optional. Layouts without this view, or an empty message, keep their
        // own text.
        TextView textView = v.findViewById(R.id.tv_alert_description);
        if (textView != null && message != null && !message.isEmpty()) {
            // 0: legacy html mode
            textView.setText(HtmlCompat.fromHtml(message, 0));
        }

        strategy.bind(v, buttonAction);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The animation starts here because bind only loads it during onCreateView.
        start();
    }

    private void start() {
        if (strategy.getAnimation() != null) {
            strategy.getAnimation().start();
        }
    }
}
