/*
 * Declares the views and view model slots for an attendance screen. The screen has a pie chart,
 * percentage and hour labels, a chart card, and an absence card holding a list, all inside a
 * refreshable scroll view. A concrete subclass passes the located views to the constructor, which
 * keeps twelve of them in public final fields that screen code can reach directly. The protected
 * view model fields are there for the subclass's binding logic.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.attendance.AttendancePieChart;
import com.velsazo.mijnstucommapp.controller.screens.attendance.AttendanceViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class AttendanceBinding extends ViewDataBinding {

    protected AttendanceViewModel viewModel;
    protected AttendanceViewModel mViewModel;

    /**
     * Takes every located view in layout order; only those assigned below are exposed, so exposing
     * another view also needs its own assignment and field.
     */
    protected AttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout chartInfoLayout
        , AttendancePieChart pieChart
        , TextView attendedPercentageView
        , TextView authorizedPercentageView
        , TextView unauthorizedPercentageView
        , TextView totalHoursView
        , NestedScrollViewWithTransparentHeader scrollView
        , SwipeRefreshLayout refreshLayout
        , CardView chartCard
        , TextView chartTitle
        , LinearLayout chartHeaderLayout
        , ImageView chartIcon
        , CardView absenceCard
        , ImageView absenceIcon
        , TextView absenceSubtitle
        , TextView absenceTitle
        , LinearLayout absenceHeaderLayout
        , RecyclerView absencesList
        , View emptyView
        ) {
        // The local field count tells the base class how many observable fields the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.pieChart = pieChart;
        this.attendedPercentageView = attendedPercentageView;
        this.authorizedPercentageView = authorizedPercentageView;
        this.unauthorizedPercentageView = unauthorizedPercentageView;
        this.totalHoursView = totalHoursView;
        this.refreshLayout = refreshLayout;
        this.chartCard = chartCard;
        this.chartIcon = chartIcon;
        this.absenceCard = absenceCard;
        this.absenceIcon = absenceIcon;
        this.absencesList = absencesList;
        this.emptyView = emptyView;
    }

    /**
     * These fields are final and set once in the constructor, so the references stay the same for
     * the life of the binding.
     */
    public final AttendancePieChart pieChart;
    public final TextView attendedPercentageView;
    public final TextView authorizedPercentageView;
    public final TextView unauthorizedPercentageView;
    public final TextView totalHoursView;
    public final SwipeRefreshLayout refreshLayout;
    public final CardView chartCard;
    public final ImageView chartIcon;
    public final CardView absenceCard;
    public final ImageView absenceIcon;
    public final RecyclerView absencesList;
    public final View emptyView;
}
