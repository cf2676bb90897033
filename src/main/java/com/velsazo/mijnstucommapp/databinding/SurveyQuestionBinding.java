/*
 * Wraps a survey question layout for data binding. It exposes the previous and next buttons, an
 * image, the question, title, label and description texts and a rating bar. It also holds a
 * SurveyViewModel variable.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.survey.questions.SurveyViewModel;

public abstract class SurveyQuestionBinding extends ViewDataBinding {
    public final Button previousButton;
    public final Button nextButton;
    public final ImageView imageView;
    public final TextView questionView;
    public final TextView titleView;
    public final RatingBar ratingBar;
    public final TextView labelView;
    public final TextView descriptionView;
    /**
     * This class never assigns it, so it starts as null.
     */
    protected SurveyViewModel viewModel;

    protected SurveyQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button previousButton
        , Button nextButton
        , CardView button
        , ImageView imageView
        , TextView questionView
        , TextView titleView
        , RatingBar ratingBar
        , View adjustToContentView
        , TextView labelView
        , TextView descriptionView
    ) {
        // Ten views are passed in but only eight are kept: the CardView named button and
        // adjustToContentView are not stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.imageView = imageView;
        this.questionView = questionView;
        this.titleView = titleView;
        this.ratingBar = ratingBar;
        this.labelView = labelView;
        this.descriptionView = descriptionView;
    }
}
