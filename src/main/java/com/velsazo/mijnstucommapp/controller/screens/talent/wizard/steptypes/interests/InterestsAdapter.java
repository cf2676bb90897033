/*
 * Keeps its own copy of the chosen answers and shows each one through an InterestViewHolder that
 * shares the step view model. replaceAnswers swaps the whole list at once, while onAnswerRemoved
 * only sends the change notifications that match a removal at a position.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.TalentWizardStepInterestSelectedBinding;
import com.velsazo.mijnstucommapp.models.talent.Answer;

import java.util.ArrayList;
import java.util.List;

public class InterestsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Answer> answers = new ArrayList<>();
    private final TalentWizardStepInterestsViewModel viewModel;

    public InterestsAdapter(TalentWizardStepInterestsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * With one item left, position 0 is reported as removed; otherwise every row from position to
     * the end is marked changed, so five items and position 2 refresh rows 2 to 4.
     */
    public void onAnswerRemoved(int position) {
        if (answers.size() == 1) {
            notifyItemRemoved(0);
        } else {
            notifyItemRangeChanged(position, answers.size() - position);
        }
    }

    public void replaceAnswers(List<Answer> answers) {
        // A null list is ignored, so the answers already shown stay.
        if (answers == null) return;
        this.answers.clear();
        this.answers.addAll(answers);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Answer answer = answers.get(position);
        ((InterestViewHolder) holder).bind(answer);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TalentWizardStepInterestSelectedBinding binding = TalentWizardStepInterestSelectedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InterestViewHolder(binding, viewModel);
    }
}
