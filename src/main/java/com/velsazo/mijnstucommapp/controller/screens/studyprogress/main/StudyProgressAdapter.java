/*
 * Shows one study programme per card in a RecyclerView and animates the charts of whichever card
 * the user settles on. A snap helper makes scrolling stop on a single card. Bound card bindings
 * are recorded by adapter position, so the idle-scroll listener and the view model's selected
 * position can find the card to animate. The listener then publishes the settled position back to
 * the view model. setItems clears that record before the full rebind, because old positions no
 * longer match the new list.
 */
package com.velsazo.mijnstucommapp.controller.screens.studyprogress.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.velsazo.mijnstucommapp.databinding.StudyProgressProgramCardBinding;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudyProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<StudyProgress> items = new ArrayList<>();
    private final SnapHelper snapHelper = new PagerSnapHelper();

    private final StudyProgressViewModel viewModel;
    /**
     * Maps each adapter position to the binding currently showing it; onBindViewHolder keeps each
     * binding under at most one position.
     */
    private final HashMap<Integer, StudyProgressProgramCardBinding> holders = new HashMap<>();
    private final LifecycleOwner lifecycleOwner;

    StudyProgressAdapter(StudyProgressViewModel viewModel, LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
    }

    /**
     * Runs only while the card's animate flag is false and then sets it, so charts animate once
     * per bind; settling on an already animated card again does nothing until it is rebound.
     */
    private void animateItem(Integer position) {
        StudyProgressProgramCardBinding binder = this.holders.get(position);
        if (binder != null && !binder.getAnimate()) {
            int duration = 700;
            binder.averageResultChart.animateY(duration);
            binder.studyProgressChart.animateY(duration);
            binder.percentageChart.animateY(duration);
            binder.averageResultChart.setVisibility(View.VISIBLE);
            binder.studyProgressChart.setVisibility(View.VISIBLE);
            binder.percentageChart.setVisibility(View.VISIBLE);
            binder.setAnimate(true);
        }
    }

    /**
     * Clearing the position map before notifyDataSetChanged lets the rebind of every visible card
     * re-register its binding and reset its animation flag.
     */
    void setItems(List<StudyProgress> newItems) {
        items.clear();
        holders.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A scroll listener is added on every attach, alongside the snap helper that stops flings
        // on one card.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new ScrollListener());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StudyProgress program = items.get(position);

        StudyProgressViewHolder studyProgressHolder = (StudyProgressViewHolder) holder;
        studyProgressHolder.bind(program);

        StudyProgressProgramCardBinding binder = studyProgressHolder.getBinding();
        // A recycled binding may still be filed under its previous position; removing it by value
        // stops that old position from pointing at a card that now shows another item.
        holders.values().remove(binder);
        // Resetting the flag lets animateItem replay the charts for the newly bound content.
        binder.setAnimate(false);
        holders.put(position, binder);

        // The selected card may differ from the one just bound; animateItem skips it if already
        // animated, e.g. selected 0 already animated while binding position 1 changes nothing.
        if (viewModel.selectedPosition.getValue() != null && holders.get(viewModel.selectedPosition.getValue()) != null)
            animateItem(viewModel.selectedPosition.getValue());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        StudyProgressProgramCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.study_progress_program_card, parent, false);
        binding.setVariable(47, viewModel);
        binding.setVariable(14, false);
        return new StudyProgressViewHolder(binding, viewModel, lifecycleOwner);
    }

    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Acts only once scrolling has settled; the cast requires a LinearLayoutManager.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() != null) {
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                // With no card fully visible, the first partly visible card counts as the settled
                // one.
                if (position == RecyclerView.NO_POSITION) {
                    position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                }

                if (holders.get(position) != null)
                    animateItem(position);

                // The fragment observes this to scroll and close its dropdown, and openDetail
                // reads it.
                viewModel.selectedPosition.setValue(position);
            }
        }
    }
}
