/*
 * Hosts the study progress card list and connects it to the view model. onViewCreated creates the
 * adapter, page indicator decoration and dropdown dialog first, and only then starts observing.
 * That order matters because the observers use the decoration and the dialog. The view model then
 * drives the screen: one LiveData toggles the indicator, the scroll position opens the dropdown,
 * and the selected position scrolls the list and closes the dropdown.
 */
package com.velsazo.mijnstucommapp.controller.screens.studyprogress.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.databinding.FragmentStudyProgressBinding;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.mijnstucommapp.views.DropdownDialog;
import com.velsazo.mijnstucommapp.views.PageIndicatorDecoration;
import com.velsazo.studentapp.R;

import java.util.List;

public class StudyProgressFragment extends BaseFragment<FragmentStudyProgressBinding, StudyProgressViewModel> {
    private PageIndicatorDecoration itemDecoration;
    private DropdownDialog<StudyProgress> dropdownDialog;

    public static void setStudyProgressList(RecyclerView view, List<StudyProgress> list) {
        // A list that arrives before onViewCreated has set the adapter is dropped, not queued.
        if (list == null || view == null || view.getAdapter() == null)
            return;
        ((StudyProgressAdapter) view.getAdapter()).setItems(list);
    }

    /**
     * Driven by hasMultipleProgress, so the page indicator appears only when there is more than
     * one programme.
     */
    private void setDecorationEnabled(boolean enabled) {
        if (enabled)
            binding.rvStudyProgress.addItemDecoration(itemDecoration);
        else
            binding.rvStudyProgress.removeItemDecoration(itemDecoration);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study_progress;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built before observeViewModel, because the observer callbacks touch itemDecoration and
        // dropdownDialog.
        StudyProgressAdapter adapter = new StudyProgressAdapter(viewModel, getViewLifecycleOwner());
        itemDecoration = new PageIndicatorDecoration(viewModel.getPageIndicatorColor());
        binding.rvStudyProgress.setAdapter(adapter);

        UiUtils.applySwipeRefreshColors(binding.swipeRefreshLayout);

        dropdownDialog = new DropdownDialog<>(getContext());
        // The dropdown lists the same live programme list as the cards, and its rows are bound
        // against the view model.
        dropdownDialog.setLiveItems(viewModel.getStudyProgressList(), R.layout.studyprogress_dropdown_dialog_list_item, viewModel);

        observeViewModel();
    }

    private void observeViewModel() {
        viewModel.hasMultipleProgress().observe(getViewLifecycleOwner(), this::setDecorationEnabled);
        viewModel.scrollPosition.observe(getViewLifecycleOwner(), this::showDropdown);
        viewModel.selectedPosition.observe(getViewLifecycleOwner(), this::onPositionSelected);
    }

    /**
     * Called for each selected position; it scrolls to that card if the value is non-null and
     * always closes the dropdown.
     */
    private void onPositionSelected(Integer integer) {
        if (integer != null) {
            try {
                // An IllegalArgumentException from the scroll is logged through the view model's
                // error logger instead of ending the screen.
                binding.rvStudyProgress.smoothScrollToPosition(integer);
            } catch (IllegalArgumentException e) {
                String message = tag + "_closeDropdownDialog() - something went wrong: " + e.getMessage();
                viewModel.errorLogger.logError(message, new Exception(e));
            }
        }
        dropdownDialog.dismiss();
    }

    /**
     * Opens the dropdown with the programme at the given index marked as selected.
     */
    private void showDropdown(int selectedPosition) {
        dropdownDialog.setSelectedPosition(selectedPosition);
        dropdownDialog.show();
    }
}
