/*
 * Feeds a vertical dashboard list. Position 0 is a transparent header, and each later position
 * shows one info box from the current DashboardInfo, in the order given by its sorted boxes.
 * getItemViewType maps each box to a numeric view type. onCreateViewHolder inflates the matching
 * data-bound card and gives it the shared view model and lifecycle owner. onBindViewHolder then
 * pushes the timetable, results or news lists into the card holders. Nothing shows until setData
 * has been called, because the item count is zero while no data is set.
 */
package com.velsazo.mijnstucommapp.controller.screens.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.dashboard.cards.NewsCardViewHolder;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.cards.ResultsCardViewHolder;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.cards.TimetableCardViewHolder;
import com.velsazo.mijnstucommapp.databinding.DashboardListBinding;
import com.velsazo.mijnstucommapp.databinding.DashboardSectionBinding;
import com.velsazo.mijnstucommapp.databinding.NewsCardBinding;
import com.velsazo.mijnstucommapp.bindingadapters.ResizableViewHolder;
import com.velsazo.studentapp.R;

public class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Handed to the card holders so their bindings can observe LiveData.
     */
    private final LifecycleOwner lifecycleOwner;
    private final String TAG = DashboardAdapter.class.getSimpleName();

    /**
     * Current dashboard snapshot; it stays null until the first setData, which keeps the list
     * empty.
     */
    private DashboardInfo data;
    private final DashboardViewModel viewModel;

    public DashboardAdapter(DashboardViewModel viewModel, LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setData(DashboardInfo data) {
        // An equal snapshot is ignored, so republishing the same info does not rebind every card.
        // The argument must be non-null, because equals is called on it.
        if (data.equals(this.data)) return;

        this.data = data;

        // A full refresh is used because the count, the positions and the view types can all
        // change with new data.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The +1 is for the transparent header which doesn't count as an info box
        return data != null ? 1 + data.infoBoxes.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The header gets its own type 99 so it never collides with the info box types 0 to 4.
        if (position == 0) return 99;

        // The -1 is for the transparent header which doesn't count as an info box
        final DashboardInfoBox infoBox = (DashboardInfoBox) data.getSortedBoxes().get(position - 1);

        // Example: with sorted boxes [TIMETABLE, NEWS], position 1 yields 2 and position 2 yields
        // 4.
        switch (infoBox) {
            case UPDATE_NOTIFICATION:
                return 0;
            case DEPRECATED_NOTIFICATION:
                return 1;
            case TIMETABLE:
                return 2;
            case RESULTS:
                return 3;
            case NEWS:
                return 4;
            default:
                // An unknown box is logged and falls back to type 0, the update notification card.
                viewModel.config.logError(TAG + "_getItemViewType() - infoBox is unknown: " + infoBox, new IllegalStateException());
                return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The type is recomputed so the casts below match the holder class that onCreateViewHolder
        // built for the same type.
        final int viewType = getItemViewType(position);

        // Types 0, 1 and 99 get everything they need when they are created, so only the three list
        // cards take data here.
        switch (viewType) {
            case 0:
            case 1:
                // Needs no data binding
                break;
            case 99:
                // Needs no binding
                break;
            case 2:
                ((TimetableCardViewHolder) viewHolder).setEvents(data.timetableEvents);
                break;
            case 3:
                ((ResultsCardViewHolder) viewHolder).setResults(data.results);
                break;
            case 4:
                ((NewsCardViewHolder) viewHolder).setNews(data.news);
                break;
            default:
                viewModel.config.logError(TAG + "onBindViewHolder: Unable to determine view type. Should never happen!! Inspection required", new IllegalStateException());
                break;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Each case returns a holder class that matches the cast used for that type in
        // onBindViewHolder. Renumbering a type means changing it here, there and in
        // getItemViewType.
        switch (viewType) {
            case 99: {
                // attachToRoot is false because RecyclerView attaches item views itself.
                View headerView = inflater.inflate(R.layout.recycler_item_transparent_header, parent, false);
                return new ResizableViewHolder(headerView);
            }
            case 0: {
                final ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.dashboard_update_notification_card, parent, false);

                binding.setVariable(47, viewModel);

                return new ResizableViewHolder(binding.getRoot());
            }

            case 1: {
                final ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.dashboard_deprecated_notification_card, parent, false);

                binding.setVariable(47, viewModel);

                return new ResizableViewHolder(binding.getRoot());
            }

            case 2: {
                final DashboardSectionBinding binding = DataBindingUtil.inflate(inflater, R.layout.dashboard_timetable_card, parent, false);

                binding.setVariable(47, viewModel);

                return new TimetableCardViewHolder(binding, viewModel, lifecycleOwner);
            }

            case 3: {
                final DashboardListBinding binding = DataBindingUtil.inflate(inflater, R.layout.dashboard_results_card, parent, false);

                binding.setVariable(47, viewModel);

                return new ResultsCardViewHolder(binding, viewModel, lifecycleOwner);
            }

            case 4: {
                final NewsCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.dashboard_news_recycler, parent, false);

                binding.setVariable(47, viewModel);

                return new NewsCardViewHolder(binding, viewModel, lifecycleOwner);
            }


            default: {
                viewModel.config.logError(TAG + "onCreateViewHolder: Unable to determine view type. Should never happen!! Inspection required; viewType: " + viewType, new IllegalStateException());
                // An unknown type still gets a generic holder, since this method may not return
                // null.
                return new ResizableViewHolder(inflater.inflate(R.layout.item_generic_detail, parent, false));
            }
        }
    }
}
