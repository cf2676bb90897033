/*
 * Shows one study progress: the StudyProgress passed under the "study_program" argument goes to
 * the view model, and the courses of the selected program fill a list, with a dropdown to switch
 * programs. onViewCreated builds the adapter and the dropdown dialog before setupStudyProgress and
 * observeViewModel run, because the observers call into dropdownDialog. The view model's program
 * list feeds the dialog, selectionEvent opens it at an index, and every new selectedIndex closes
 * it.
 */
package com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.databinding.StudyProgressDetailBinding;
import com.velsazo.mijnstucommapp.models.studyprogress.Course;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgram;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.mijnstucommapp.views.DropdownDialog;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that shows the study progress of a student
 */
public class StudyProgressDetailFragment extends BaseFragment<StudyProgressDetailBinding, StudyProgressDetailViewModel> {

    /**
     * Stays null until onViewCreated creates it, so observers must not be registered before that.
     */
    private DropdownDialog<StudyProgram> dropdownDialog;

    private void observeViewModel() {
        // The observers are tied to the view's lifecycle, so they stop when the view is destroyed
        // and are added again for each new view.
        viewModel.getStudyPrograms().observe(getViewLifecycleOwner(), studyPrograms -> {
            // update the adapter items
            dropdownDialog.updateItems(studyPrograms);
        });
        viewModel.selectionEvent.observe(getViewLifecycleOwner(), this::showDropdownAt);
        // This runs for every new index, including the 0 set after the first load, not only after
        // a pick in the dialog.
        viewModel.selectedIndex.observe(getViewLifecycleOwner(), integer -> {
            // the selected index has changed in the viewModel,
            // so we can close the dialog
            dropdownDialog.dismiss();
        });
    }

    /**
     * Try to set a study progress object in the viewModel
     */
    private void setupStudyProgress() {
        // set the study progress
        if (getArguments() == null || !getArguments().containsKey("study_program")) {
            // The method returns without setting a progress, so the view model never starts a load
            // and the screen stays empty.
            String message = tag + "_setupStudyProgress(); could not get studyprogress. getArguments() null?";
            viewModel.config.logError(message, new IllegalStateException());
            return;
        }
        StudyProgress studyProgress = (StudyProgress) getArguments().getSerializable("study_program");
        viewModel.setProgress(studyProgress);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.study_progress_detail_fragment;
    }

    private void showDropdownAt(int index) {
        dropdownDialog.setSelectedPosition(index);
        dropdownDialog.show();
    }

    /**
     * A null list is ignored here, so the adapter keeps its old courses. The cast expects the
     * CourseAdapter set in onViewCreated.
     */
    public static void updateCourses(final RecyclerView recyclerView, List<Course> list) {
        if (list != null && recyclerView.getAdapter() != null) {
            ((CourseAdapter) recyclerView.getAdapter()).replaceCourses(list);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setup the course adapter
        CourseAdapter adapter = new CourseAdapter(viewModel);
        binding.list.setAdapter(adapter);
        binding.list.setNestedScrollingEnabled(false);
        UiUtils.applySwipeRefreshColors(binding.swipeRefresh);

        // setup the dropdown dialog
        dropdownDialog = new DropdownDialog<>(getContext());
        // The dialog starts with no items; the getStudyPrograms observer fills it once programs
        // load.
        dropdownDialog.setItems(new ArrayList<>(), R.layout.studyprogress_detail_dropdown_dialog_list_item, viewModel);

        // Setting the progress starts the load before the observers exist. LiveData replays its
        // latest value, so the observers still receive it.
        setupStudyProgress();
        observeViewModel();
    }
}
