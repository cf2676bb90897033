/*
 * Binds a list of courses to RecyclerView rows through data binding. onCreateViewHolder inflates
 * the row layout and gives the binding the shared view model. onBindViewHolder passes the course
 * at that position and the same view model to the holder. replaceCourses swaps the whole list and
 * redraws every row.
 */
package com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.StudyProgressDetailListItemBinding;
import com.velsazo.mijnstucommapp.models.studyprogress.Course;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseViewHolder> {

    /**
     * The adapter owns this list; the caller's list is copied in, so later changes to it show only
     * after another replaceCourses call.
     */
    private final ArrayList<Course> courses = new ArrayList<>();
    private final StudyProgressDetailViewModel viewModel;

    CourseAdapter(StudyProgressDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        // The position indexes straight into courses, so it must stay below getItemCount.
        holder.bind(courses.get(position), viewModel);
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        StudyProgressDetailListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.study_progress_detail_list_item,
                viewGroup, false);
        // binding variable id of the view model
        binding.setVariable(47, viewModel);
        return new CourseViewHolder(binding);
    }

    void replaceCourses(List<Course> courses) {
        this.courses.clear();
        // A null list still triggers a redraw, so old rows are cleared and the list shows empty.
        if (courses == null) {
            notifyDataSetChanged();
            return;
        }
        this.courses.addAll(courses);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }
}
