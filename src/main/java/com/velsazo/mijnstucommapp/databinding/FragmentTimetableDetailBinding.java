/*
 * Abstract data binding for the lesson detail screen, which holds direct references to its views
 * and a view model slot. A concrete subclass finds the views, hands them to the constructor, fills
 * the model field and does the actual binding. The constructor only passes the binding setup on to
 * ViewDataBinding and stores each view, so it is the single place where the views and the fields
 * are matched up.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.timetable.detail.TimetableDetailViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

/**
 * Lesson detail screen: the detail rows card and the lecturers card under a course title card.
 */
public abstract class FragmentTimetableDetailBinding extends ViewDataBinding {
    public final ImageView courseImage;
    public final RecyclerView itemsList;
    public final RecyclerView staffList;
    public final RelativeLayout contentLayout;
    public final CardView courseTitleCard;
    public final CustomHeader header;
    public final NestedScrollViewWithTransparentHeader scrollView;
    public final CardView teachersCard;
    public final CardView teachersContainer;
    public final ImageView imageView;
    public final TextView teachersTitle;
    public final LinearLayout teachersTitleContainer;
    public final View courseCard;
    /**
     * Not set anywhere in this class; only subclasses can write or read it, because it is
     * protected.
     */
    protected TimetableDetailViewModel model;

    /**
     * Parameter order matters: each view argument is stored in the field of the same name, so
     * swapping two arguments of the same type, such as the two RecyclerViews or the CardViews,
     * would wire the wrong view without any error.
     */
    protected FragmentTimetableDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView courseImage, RecyclerView itemsList, RecyclerView staffList, RelativeLayout contentLayout
        , CardView courseTitleCard, CustomHeader header, NestedScrollViewWithTransparentHeader scrollView
        , CardView teachersCard, CardView teachersContainer, ImageView imageView, TextView teachersTitle
        , LinearLayout teachersTitleContainer, View courseCard) {
        // The superclass call must come first. It receives the number of observable local fields
        // the subclass tracks, and every reference below is then set once and never changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.courseImage = courseImage;
        this.itemsList = itemsList;
        this.staffList = staffList;
        this.contentLayout = contentLayout;
        this.courseTitleCard = courseTitleCard;
        this.header = header;
        this.scrollView = scrollView;
        this.teachersCard = teachersCard;
        this.teachersContainer = teachersContainer;
        this.imageView = imageView;
        this.teachersTitle = teachersTitle;
        this.teachersTitleContainer = teachersTitleContainer;
        this.courseCard = courseCard;
    }
}
