/*
 * Turns the loaded event list into groups and shows them in a RecyclerView below a transparent
 * header item. updateEvents rebuilds every group from the full list and redraws everything.
 * Position 0 is the header and position n shows group n-1, so the item count is the number of
 * groups plus one. A scroll listener added on attach asks the view model for the next page when
 * the list cannot scroll further down. The new data then comes back through the fragment's
 * observer into updateEvents.
 */
package com.velsazo.mijnstucommapp.controller.screens.events.overview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.ResizableViewHolder;
import com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel;
import com.velsazo.mijnstucommapp.databinding.EventCardBinding;
import com.velsazo.mijnstucommapp.models.eventcalendar.EventCalendar;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String tag = EventsAdapter.class.getSimpleName();

    private final EventsViewModel viewModel;
    private final Context context;
    private final ArrayList<EventGroup> groups = new ArrayList<>();

    public EventsAdapter(Context context, EventsViewModel viewModel) {
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Each highlighted event gets a group of its own, and each run of other events shares one
     * group that closes before the next highlighted event or at the end of the list. For example,
     * [A, B, H, C] with only H highlighted gives [A, B], [H], [C]. An empty list gives no groups.
     */
    private void groupEvents(List<EventCalendar> data) {
        groups.clear();

        ArrayList<EventCalendar> group = new ArrayList<>();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            EventCalendar event = data.get(i);

            if (event.isHighlighted()) {
                ArrayList<EventCalendar> list = new ArrayList<>();
                list.add(event);
                groups.add(new EventGroup(list, true));
            } else {
                group.add(event);

                //Close current group if next item is highlighted or
                // it's last item from current iteration
                if ((i < size - 1 && data.get(i + 1).isHighlighted()) || i == size -1) {
                    // The run is copied before clear() empties the buffer; storing the buffer
                    // itself would leave the group empty.
                    groups.add(new EventGroup((ArrayList<EventCalendar>) group.clone(), false));
                    group.clear();
                }
            }
        }
    }

    private boolean isAtBottom(RecyclerView recyclerView) {
        // canScrollVertically(1) checks downward scrolling. A result of false means no further
        // downward scroll is possible, which includes the case where all content fits on screen.
        return !recyclerView.canScrollVertically(1);
    }

    public void updateEvents(List<EventCalendar> events) {
        groupEvents(events);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra item is the header at position 0, so an empty group list still shows one item.
        return groups.size() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This is checked on every scroll state change, including when scrolling stops.
                // loadNextPage itself ignores calls while a page is loading or after the last
                // page.
                if (isAtBottom(recyclerView)) {
                    viewModel.loadNextPage();
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            // Type 1 is the header, which has nothing to bind. The other types read
            // groups.get(position - 1) because the header takes position 0.
            case 1:
                break;
            case 2:
                ((SingleEventViewHolder) holder).bind(groups.get(position - 1));
                break;
            case 3:
                ((EventsGroupViewHolder) holder).bind(groups.get(position - 1), LayoutInflater.from(context));
                break;
            default:
                CrashReporter.logError(tag + "onBindViewHolder: Unable to determine view type. Should never happen!! Inspection required", new IllegalStateException());
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;

        // The view type numbers match those from getItemViewType: 1 is the header, 2 is a card for
        // one event and 3 is a group card.
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.recycler_item_transparent_header, parent, false);
                return new ResizableViewHolder(view);
            case 2: {
                EventCardBinding cardView = EventCardBinding.inflate(inflater, parent, false);
                return new SingleEventViewHolder(cardView, viewModel);
            }
            case 3:
                view = inflater.inflate(R.layout.events_item_default, parent, false);
                return new EventsGroupViewHolder(view, viewModel);
            default:
                CrashReporter.logError(tag + "onCreateViewHolder: Unable to determine view type. Should never happen!! Inspection required; viewType: " + viewType, new IllegalStateException());

                // An unknown type is logged but still gets a plain view, because this method must
                // return a holder.
                view = inflater.inflate(R.layout.item_generic_detail, parent, false);
                return new ResizableViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header; every later position uses the group layout, type 3.
        if (position == 0) {
            return 1;
        }

        return 3;
    }
}
