/*
 * Shows one card per study program in a horizontally snapping list and reports which card has
 * settled in view. The adapter refills the program list it was given in place. Each card's layout
 * is bound to the shared StudentCardViewModel. When the adapter joins a RecyclerView, a
 * PagerSnapHelper is attached. When a scroll settles, the snapped card's adapter position is
 * written to viewModel.studyProgramIndex, so the view model tracks the visible program.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_card.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.velsazo.mijnstucommapp.databinding.StudentCardPropertiesCardBinding;
import com.velsazo.mijnstucommapp.models.user.StudentCardStudyProgram;
import com.velsazo.studentapp.R;

import java.util.List;

public class StudentCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final StudentCardViewModel viewModel;
    /**
     * updatePrograms clears and refills this list in place, so the constructor must receive a
     * mutable list, and this adapter changes it.
     */
    private final List<StudentCardStudyProgram> programs;
    private final LifecycleOwner lifecycleOwner;
    /**
     * Makes each drag or fling settle on exactly one card, and findSnapView later tells which card
     * that is.
     */
    private final SnapHelper snapHelper = new PagerSnapHelper();

    StudentCardAdapter(List<StudentCardStudyProgram> programs, StudentCardViewModel viewModel,
                       LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.programs = programs;
    }

    /**
     * A null list is ignored and keeps the current cards, while an empty list removes them all.
     * notifyDataSetChanged rebinds every row because no per-item difference is computed.
     */
    void updatePrograms(List<StudentCardStudyProgram> programs) {
        if (programs == null) return;
        this.programs.clear();
        this.programs.addAll(programs);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Once scrolling stops, report the position of the snapped card
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centerView = snapHelper.findSnapView(recyclerView.getLayoutManager());
                    if (centerView != null) {
                        int pos = recyclerView.getChildAdapterPosition(centerView);
                        // NO_POSITION means the snapped view is not tied to an adapter item, and
                        // then the stored index is left as it was.
                        if (pos != RecyclerView.NO_POSITION) {
                            viewModel.studyProgramIndex.setValue(pos);
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (programs.isEmpty()) return;

        ((StudentCardViewHolder) holder).bind(programs.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        StudentCardPropertiesCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.student_card_properties_card, parent, false);
        binding.setVariable(47, viewModel);
        return new StudentCardViewHolder(binding, lifecycleOwner);
    }
}
