/*
 * Shows one event that arrives as a serialized argument, binding it to the layout and loading its
 * image into the header. onViewCreated first fills the binding and starts the image request, then
 * registers a layout listener that keeps a divider sized to the header image. The Glide callbacks
 * change how the header looks: a failed load hides the image view, while a successful one tints
 * the icons white and lays a gradient over the container.
 */
package com.velsazo.mijnstucommapp.controller.screens.events.detail;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel;
import com.velsazo.mijnstucommapp.databinding.EventsBinding;
import com.velsazo.mijnstucommapp.models.eventcalendar.EventCalendar;
import com.velsazo.mijnstucommapp.util.AndroidUtil;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

public class EventsDetailFragment extends BaseFragment<EventsBinding, EventsViewModel> {

    private void populateEvent() {
        // Without arguments there is no event to show, so the error is reported and the screen
        // stays unbound.
        if (getArguments() == null) {
            CrashReporter.logError(tag + "_setPassedEventsItemOnBinding: getArguments == null!", new IllegalStateException(tag + "_setPassedEventsItemOnBinding: getArguments == null!"));
            return;
        }

        // The key "events" matches the one EventsViewModel.openEventDetail passes to
        // navigateWithArgs. A missing entry yields null, which is still bound to the layout but
        // starts no image load.
        EventCalendar event = (EventCalendar) getArguments().getSerializable("events");
        binding.setCalendar(event);
        // Applies the bindings now instead of on the next frame, so the views already hold the
        // event's values when the image and layout work below begins.
        binding.executePendingBindings();

        if (event != null) {
            if (event.getImageUrl() != null && !event.getImageUrl().isEmpty()) {
                loadHeaderImage(event.getImageUrl());
            }
        }

    }

    private void adjustImageHeight() {
        ViewTreeObserver viewTreeObserver = binding.getRoot().getViewTreeObserver();

        if (!viewTreeObserver.isAlive()) {
            return;
        }

        // The listener stays registered and runs on each layout pass, so the divider follows later
        // changes in the image height.
        viewTreeObserver.addOnGlobalLayoutListener(() -> {
            int difference = binding.bottomIcon.getMeasuredHeight();
            // the measured height stays 0 until the image has been laid out
            if (difference > 0) {
                int heightInDp = 20;
                int heightInPx = AndroidUtil.dpToPx(heightInDp);
                // Only a new height lays the divider out again (each layout pass calls this).
                if (binding.divider.getLayoutParams().height == difference - heightInPx) return;
                // The divider is 20dp shorter than the image. For example, a 300px image on a
                // screen where 20dp is 40px gives a 260px divider.
                binding.divider.getLayoutParams().height = difference - heightInPx;
                binding.divider.requestLayout();
            }

        });
    }

    private void loadHeaderImage(final String imageUrl) {
        final Context context = getContext();

        // getContext returns null when the fragment is not attached to a host, and Glide needs a
        // context to start the request.
        if (context == null) {
            return;
        }
        // dontTransform stops Glide from applying any transformation such as cropping, so the
        // view's own scaling decides how the image fits.
        RequestBuilder<Drawable> glideRequest = Glide.with(context)
                .load(imageUrl)
                .apply(new RequestOptions().dontTransform());

        glideRequest.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                binding.bottomIcon.setVisibility(View.GONE);
                CrashReporter.logError(tag + "_handleUiUpdateForImageFromUrl_onError: Issue loading image for url: " + imageUrl + " exception: " + e, new Throwable(e));
                // Returning false leaves Glide to handle the failure on the target in its normal
                // way.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                int white = ContextCompat.getColor(context, R.color.white);
                binding.iconView.setColorFilter(white, PorterDuff.Mode.SRC_IN);
                binding.topIcon.setColorFilter(white, PorterDuff.Mode.SRC_IN);

                binding.container.setForeground(ResourcesUtils.getDrawable(R.drawable.header_gradient));
                // Returning false lets Glide still put the drawable into bottomIcon.
                return false;
            }
        });

        glideRequest.into(binding.bottomIcon);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The event is bound before the layout listener is added, so the first layout pass already
        // has the event's content.
        populateEvent();
        adjustImageHeight();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.events_detail_fragment;
    }
}
