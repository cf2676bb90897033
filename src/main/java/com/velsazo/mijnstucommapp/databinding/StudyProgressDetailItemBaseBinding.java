/*
 * Declares the views and three bindable variables for a course's test row. The constructor only
 * stores the five views it is given. setTest, setCourse and setModel are left abstract, and
 * nothing in this class writes test, course or model.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.studyprogress.StudyProgressDetailPieChart;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel;
import com.velsazo.mijnstucommapp.models.studyprogress.Course;
import com.velsazo.mijnstucommapp.models.studyprogress.Test;

/**
 * Base for one test row of a course (study_progress_list_item_row): its result, mark colour and
 * description, and for percentage courses a pie of the result.
 */
public abstract class StudyProgressDetailItemBaseBinding extends ViewDataBinding {
    public final ImageView markIndicator;
    public final LinearLayout resultContainer;
    public final StudyProgressDetailPieChart studyProgressBar;
    public final TextView resultText;
    public final TextView descriptionText;
    protected Test test;
    protected Course course;
    protected StudyProgressDetailViewModel model;

    protected StudyProgressDetailItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView markIndicator, LinearLayout resultContainer, StudyProgressDetailPieChart studyProgressBar, TextView resultText, TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.markIndicator = markIndicator;
        this.resultContainer = resultContainer;
        this.studyProgressBar = studyProgressBar;
        this.resultText = resultText;
        this.descriptionText = descriptionText;
    }

    /**
     * Each variable has only an abstract setter here. How a new value reaches the views, and
     * whether it triggers a rebind, is decided by the implementing subclass.
     */
    public abstract void setTest(Test test);

    public abstract void setCourse(Course course);

    public abstract void setModel(StudyProgressDetailViewModel model);
}
