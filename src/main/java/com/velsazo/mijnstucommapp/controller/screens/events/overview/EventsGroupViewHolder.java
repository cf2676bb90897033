/*
 * Shows one group of events as a card whose container gets a child view per event. bind rebuilds
 * the children every time, binds each one to its event and to the shared view model, and starts an
 * image load for it. The card's height then depends on how many events the group holds.
 */
package com.velsazo.mijnstucommapp.controller.screens.events.overview;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel;
import com.velsazo.mijnstucommapp.databinding.ListEventsItemBinding;
import com.velsazo.mijnstucommapp.models.eventcalendar.EventCalendar;
import com.velsazo.studentapp.R;

class EventsGroupViewHolder extends RecyclerView.ViewHolder {
    private final EventsViewModel viewModel;
    private final ViewGroup itemsContainer;
    private final ViewGroup card;

    public EventsGroupViewHolder(View itemView, EventsViewModel viewModel) {
        super(itemView);
        this.viewModel = viewModel;
        itemsContainer = itemView.findViewById(R.id.events_items_card_items_container);
        card = itemView.findViewById(R.id.events_items_card);
    }

    /**
     * Events without an image URL start no request, so their icon's visibility stays as inflated.
     */
    private void loadImage(EventCalendar event, final ListEventsItemBinding binding) {
        if (event != null) {
            if (event.getImageUrl() != null && !event.getImageUrl().isEmpty()) {
                // Glide is tied to the container's context, and centerCrop fills the icon's
                // bounds, cutting off whatever overflows.
                RequestBuilder<Drawable> glideRequest = Glide.with(itemsContainer.getContext())
                        .load(event.getImageUrl())
                        .apply(RequestOptions.centerCropTransform());

                glideRequest.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The icon is made visible only once an image has arrived.
                        binding.icon.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false in both callbacks lets Glide carry on with its normal
                        // handling of the target.
                        return false;
                    }
                });

                glideRequest.into(binding.icon);
            }
        }
    }

    public void bind(EventGroup group, LayoutInflater inflater) {
        // Holders are reused for other groups, so children from the earlier group are removed
        // before the new ones are added.
        itemsContainer.removeAllViews();
        for (EventCalendar event : group.getEvents()) {
            // attachToParent is false because the root is added by hand with addView below; the
            // container is passed only for its layout params.
            ListEventsItemBinding itemBinding = ListEventsItemBinding.inflate(inflater, itemsContainer,
                    false);

            itemBinding.setEvent(event);
            itemBinding.setViewModel(viewModel);
            // Bindings run at once, so each child holds its values before it is added.
            itemBinding.executePendingBindings();
            loadImage(event, itemBinding);
            itemsContainer.addView(itemBinding.getRoot());
        }
        //Depending on amount of child items, the layout params are adjusted.
        //MATCH_PARENT if less than 4;
        //WRAP CONTENT 4 and up
        card.getLayoutParams().height = group.getEvents().size() < 4 ?
                ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Changing the params in place has no effect until a new layout is requested.
        card.requestLayout();
    }

}
