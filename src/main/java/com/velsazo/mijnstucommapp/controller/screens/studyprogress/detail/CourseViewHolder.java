package com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.BaseDataBinding;
import com.velsazo.mijnstucommapp.databinding.StudyProgressDetailListItemBinding;
import com.velsazo.mijnstucommapp.databinding.StudyProgressDetailItemBaseBinding;
import com.velsazo.mijnstucommapp.models.studyprogress.Course;
import com.velsazo.mijnstucommapp.models.studyprogress.Test;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

/**
 * A course row whose test details expand and collapse. Holders are recycled, so bind resets the
 * expanded state every time.
 */
public class CourseViewHolder extends RecyclerView.ViewHolder {

    private final StudyProgressDetailListItemBinding binding; // databinding object
    private final LayoutInflater inflater; // inflater to create layouts
    private boolean expanded; // is the view currently expanded

    public CourseViewHolder(final StudyProgressDetailListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        // binding variable id of the click listener
        binding.setVariable(33, (Runnable) () -> {
            // Arrows and labels flip from their current view state, not from expanded. They only
            // stay in step because bind resets them.
            expanded = !expanded;
            // --------------------------- handle arrows -----------------------------
            animateArrows();
            // --------------------------- handle labels ---------------------------
            toggleLabels();
            // --------------------------- handle background ---------------------------
            updateBackground(expanded);
            // --------------------------- handle visibility of the second container ---------------------------
            setDetailsVisible(expanded);
        });

        // Created once and reused for every test row inflated in bind.
        inflater = LayoutInflater.from(itemView.getContext());
    }

    private void setDetailsVisible(boolean visible) {
        binding.secondContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * toggle the labels
     */
    private void toggleLabels() {
        TextView label3 = binding.label3;
        label3.setVisibility((label3.getVisibility() == View.GONE) ? View.VISIBLE : View.GONE);
        TextView label2 = binding.label2;
        label2.setVisibility((label2.getVisibility() != View.GONE) ? View.GONE : View.VISIBLE);
    }

    private void updateBackground(boolean expanded) {
        // Light gray while expanded, white while collapsed.
        int backgroundColor = ResourcesUtils.getColor(expanded ? R.color.bg_light_gray : R.color.bg_white);
        binding.secondContainer.setBackgroundColor(backgroundColor);
    }

    /**
     * Rotate the arrows of the item.
     * These need to update whenever a course is opened or closed.
     */
    private void animateArrows() {

        // A rotation of exactly 0 goes to 180. Any other value, including one caught
        // mid-animation, goes back to 0.
        float firstArrowRotation = (binding.firstIcon.getRotation() == 0) ? 180 : 0;
        binding.firstIcon.animate().rotation(firstArrowRotation).setDuration(250).start();

        float secondArrowRotation = (binding.secondIcon.getRotation() == 0) ? 180 : 0;
        binding.secondIcon.animate().rotation(secondArrowRotation).setDuration(250).start();

    }

    /**
     * Binds a course to this view holder.<br>
     * All views are first reset to their default state.
     */
    void bind(Course course, StudyProgressDetailViewModel viewModel) {
        // Setting the correct Course in the viewholders databinding object
        binding.setVariable(18, course);

        // ---------------------- reset all stuff -----------------------
        expanded = false;
        // A recycled holder may still show another course expanded, so it is forced back to
        // collapsed.
        binding.secondContainer.setVisibility(View.GONE);
        binding.firstIcon.animate().rotation(0).setDuration(250);
        binding.secondIcon.animate().rotation(0).setDuration(250);
        // Clears the previous course's header and test rows. Without this they would pile up on
        // every bind.
        binding.secondContainer.removeAllViews();

        // ---------------------- check if this is a course without tests ---------------------------
        if (course.getTests() == null || course.getTests().length == 0) { // this course has no tests
            // A course without tests gets no arrows and no details. It returns before the labels
            // are reset.
            binding.firstIcon.setVisibility(View.GONE);
            binding.secondIcon.setVisibility(View.GONE);
            binding.executePendingBindings(); // update the view
            return;
        }
        binding.firstIcon.setVisibility(View.VISIBLE);
        binding.secondIcon.setVisibility(View.VISIBLE);

        // Both labels start hidden, and the first expand shows them.
        binding.label3.setVisibility(View.GONE);
        binding.label2.setVisibility(View.GONE);
        // ---------------------- inserting header row ---------------------------
        if (viewModel.isPercentageType(course.getType())) {
            // add an header row item
            BaseDataBinding calculationBinding = DataBindingUtil.inflate(inflater, R.layout.study_progress_list_item_header_row, null, false);
            // The header row is only added for percentage courses, and it comes before the test
            // rows.
            binding.secondContainer.addView(calculationBinding.getRoot());
        }

        // ---------------------------------- handle the text ------------------------------------
        for (int i = 0; i < course.getTests().length; i++) { // iterating over the tests
            // data binding setup
            Test test = course.getTests()[i];
            // Inflated without a parent, so each row is added to the container explicitly below.
            StudyProgressDetailItemBaseBinding newBinding = DataBindingUtil.inflate(inflater, R.layout.study_progress_list_item_row, null, false);
            newBinding.setTest(test);
            newBinding.setCourse(course);
            newBinding.setModel(viewModel);

            // Only percentage courses fill the progress bar with the test result.
            if (viewModel.isPercentageType(course.getType())) {
                // update second row with results
                newBinding.studyProgressBar.setStudyProgressCompleted(test.getResult());
            }
            // add layout to the container
            binding.secondContainer.addView(newBinding.getRoot());
        }
        // ---------------------------------------------------------------------------------------
        // update ui
        binding.executePendingBindings();
    }
}
