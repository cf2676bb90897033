/*
 * Shows the attendance screen: the view model's attendance list feeds a RecyclerView of recent
 * absences, and its percentages drive the pie chart. The two static binding adapters run when data
 * binding applies the layout attributes "attendanceItems" and "bottomMargin". onViewCreated must
 * install the list adapter, because setAttendanceItems drops items while the RecyclerView has no
 * adapter.
 */
package com.velsazo.mijnstucommapp.controller.screens.attendance;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.AttendanceBinding;
import com.velsazo.mijnstucommapp.models.attendance.AttendanceInfo;
import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

import java.util.List;

public class AttendanceFragment extends BaseFragment<AttendanceBinding, AttendanceViewModel> {

    /**
     * Hands the bound list to the list's adapter; it does nothing when the view or its adapter is
     * missing. The raw cast requires the adapter to be a BindingListAdapter, which onViewCreated
     * installs.
     */
    @BindingAdapter(value = "attendanceItems")
    public static void setAttendanceItems(
            RecyclerView recyclerView,
            List<AttendanceInfo> attendances
    ) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }

        //noinspection unchecked
        ((BindingListAdapter) recyclerView.getAdapter()).setItems(attendances);
    }

    /**
     * Applies the margin only when the layout params support margins and keeps the other three
     * sides. The float is truncated toward zero, so 12.7 becomes 12. requestLayout makes the new
     * margin take effect.
     */
    @BindingAdapter(value = "bottomMargin")
    public static void setBottomMargin(
            RecyclerView view,
            float bottomMargin
    ) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, (int) bottomMargin);
            view.requestLayout();
        }
    }

    @LayoutRes
    @Override
    protected int getLayoutId() {
        return R.layout.attendance_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each list row is inflated from the recent-absence item layout.
        BindingListAdapter<AttendanceInfo> adapter = new BindingListAdapter<>(R.layout.attendance_list_item_recent_absence);
        // Binds the view model to the list item layout under binding variable id 47.
        adapter.setExtraBinding(47, viewModel);
        binding.absencesList.setAdapter(adapter);
        // Turns off nested scrolling for the list, so its scroll gestures are not passed to a
        // nested-scrolling parent.
        binding.absencesList.setNestedScrollingEnabled(false);
        binding.absencesList.setLayoutManager(new LinearLayoutManager(getContext()));

        UiUtils.applySwipeRefreshColors(binding.refreshLayout);
        observePercentages();
    }

    /**
     * Uses the view's lifecycle owner, so the observer goes away with the view; each new value
     * redraws the chart with a 700 ms animation.
     */
    private void observePercentages() {
        viewModel.percentages.observe(getViewLifecycleOwner(), percentages -> {
            binding.pieChart.showPercentages(percentages, 700);
        });
    }
}
