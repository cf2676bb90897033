/*
 * Abstract binding base for one exam registration entry. It exposes the entry's button, icons,
 * text views and layouts as final fields and declares setters, implemented by subclasses, for the
 * view model and the registration shown. Several fields are second names for the same view:
 * actionButton, code, expandIcon, examPeriodView, endDateText, startDateView, reasonView and
 * registrationPeriodView are each assigned from a parameter already stored under another name.
 * Changing a view through either name therefore changes the same view.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.examregistration.overview.ExamRegistrationViewModel;
import com.velsazo.mijnstucommapp.models.examregistration.ExamRegistration;
import com.velsazo.mijnstucommapp.views.CenteredIconAndTextButton;

public abstract class ExamRegistrationBinding extends ViewDataBinding {

    @NonNull
    public final CenteredIconAndTextButton registerButton;
    public final CenteredIconAndTextButton actionButton;
    @NonNull
    public final TextView titleView;
    public final TextView code;
    @NonNull
    public final ImageView statusIcon;
    public final ImageView expandIcon;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final TextView periodView;
    public final TextView examPeriodView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView dateView;
    public final TextView endDateText;
    @NonNull
    public final TextView timeView;
    public final TextView startDateView;
    @NonNull
    public final TextView locationView;
    @NonNull
    public final TextView teacherView;
    public final TextView reasonView;
    @NonNull
    public final LinearLayout notesLayout;
    public final LinearLayout registrationPeriodView;
    @NonNull
    public final TextView notesView;
    /**
     * viewModel and mViewModel are separate fields, and nothing here copies one into the other, so
     * a subclass has to choose which one its setter writes. The same holds for examRegistration
     * and mExamRegistration.
     */
    @Nullable
    protected ExamRegistrationViewModel viewModel;
    protected ExamRegistrationViewModel mViewModel;
    @Nullable
    protected ExamRegistration examRegistration;
    protected ExamRegistration mExamRegistration;

    protected ExamRegistrationBinding(
          Object bindingComponents, View root_, int localFieldCount
        , CenteredIconAndTextButton registerButton
        , TextView titleView
        , ImageView statusIcon
        , LinearLayout detailsLayout
        , TextView periodView
        , TextView nameView
        , TextView dateView
        , TextView timeView
        , TextView locationView
        , TextView teacherView
        , LinearLayout notesLayout
        , TextView notesView
        ) {
        super(bindingComponents, root_, localFieldCount);
        this.registerButton = registerButton;
        // actionButton is the same object as registerButton, not a second button. Each later alias
        // likewise points at the view stored on the line just before it.
        this.actionButton = registerButton;
        this.titleView = titleView;
        this.code = titleView;
        this.statusIcon = statusIcon;
        this.expandIcon = statusIcon;
        this.detailsLayout = detailsLayout;
        this.periodView = periodView;
        this.examPeriodView = periodView;
        this.nameView = nameView;
        this.dateView = dateView;
        this.endDateText = dateView;
        this.timeView = timeView;
        this.startDateView = timeView;
        this.locationView = locationView;
        this.teacherView = teacherView;
        this.reasonView = teacherView;
        this.notesLayout = notesLayout;
        this.registrationPeriodView = notesLayout;
        this.notesView = notesView;
    }
    /**
     * Abstract. The implementing subclass decides how the view model and the registration reach
     * the views.
     */
    public abstract void setViewModel(@Nullable ExamRegistrationViewModel ViewModel);
    public abstract void setExamRegistration(@Nullable ExamRegistration ExamRegistration);
}
