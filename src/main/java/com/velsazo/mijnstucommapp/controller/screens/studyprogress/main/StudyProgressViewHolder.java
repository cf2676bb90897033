/*
 * Fills one study progress card binding with a programme and passes parsed numbers to its chart
 * views. The points charts get values only when hasPointsData holds, and the average chart only
 * when shouldShowAverageResult allows it. Setting the lifecycle owner and executing pending
 * bindings at the end applies the card's bound expressions at once, before the adapter decides
 * whether to animate it.
 */
package com.velsazo.mijnstucommapp.controller.screens.studyprogress.main;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.StudyProgressProgramCardBinding;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress;

public class StudyProgressViewHolder extends RecyclerView.ViewHolder {
    private final StudyProgressProgramCardBinding binding;
    private final StudyProgressViewModel viewModel;
    private final LifecycleOwner lifecycleOwner;

    public StudyProgressViewHolder(StudyProgressProgramCardBinding binding, StudyProgressViewModel viewModel, LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());

        this.binding = binding;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;

        binding.setViewModel(viewModel);
    }

    public void bind(StudyProgress program) {
        binding.setStudyProgress(program);

        if (viewModel.hasPointsData(program)) {
            // Float.parseFloat throws NumberFormatException on text that is not a number.
            float points = Float.parseFloat(program.getPoints());
            float minimumPoints = Float.parseFloat(program.getMinimumPoints());
            binding.studyProgressChart.setStudyProgressOverlay(points, minimumPoints);
            binding.percentageChart.setStudyProgressFraction(points, minimumPoints);
        }

        if (viewModel.shouldShowAverageResult(program))
            binding.averageResultChart.setStudyProgressAverage(Float.parseFloat(program.getAverageResult().replace(",", ".")));

        binding.setLifecycleOwner(lifecycleOwner);
        binding.executePendingBindings();
    }

    public StudyProgressProgramCardBinding getBinding() {
        return binding;
    }
}
