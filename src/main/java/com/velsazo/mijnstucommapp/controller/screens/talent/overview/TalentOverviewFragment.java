/*
 * Shows the talent match list and a search animation. When the view is created, it first installs
 * a list adapter that has the view model as an extra binding. It then loads a light or dark GIF
 * that the view model picks. The static setMatches hands a new match list to whatever adapter the
 * list already has.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.overview;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.mijnstucommapp.databinding.TalentOverviewBinding;
import com.velsazo.mijnstucommapp.models.talent.Match;
import com.velsazo.studentapp.R;

import java.util.List;

public class TalentOverviewFragment extends BaseFragment<TalentOverviewBinding, TalentOverviewViewModel> {

    /**
     * Does nothing when the view or its adapter is null. Any other adapter type fails on the
     * BindingListAdapter cast.
     */
    public static void setMatches(RecyclerView recyclerView, List<Match> matches) {
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            BindingListAdapter adapter = (BindingListAdapter<?>) recyclerView.getAdapter();

            adapter.setItems(matches);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.talent_overview_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupList();

        loadAnimation();
    }

    /**
     * Loads the search animation into the image view with Glide.
     */
    private void loadAnimation() {
        Integer animationId = viewModel.getAnimationResId();

        Glide.with(this)
                .asGif()
                .load(animationId)
                .into(binding.image);
    }

    private void setupList() {
        BindingListAdapter adapter = new BindingListAdapter<Match>(R.layout.talent_overview_list_item);
        // Hands the view model to every row as an extra binding, keyed by 47.
        adapter.setExtraBinding(47, viewModel);

        binding.talentList.setAdapter(adapter);
        // The list does no nested scrolling of its own.
        binding.talentList.setNestedScrollingEnabled(false);
    }

}
