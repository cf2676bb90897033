/*
 * A non-interactive donut chart built on MPAndroidChart's PieChart that draws the three attendance
 * shares. showPercentages rebuilds the chart's data on every call. Each share gets a small gray
 * slice before it, so the coloured parts are drawn apart. It also sets the styling, hands over the
 * data and starts a vertical animation.
 */
package com.velsazo.mijnstucommapp.controller.screens.attendance;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.velsazo.studentapp.R;

import java.util.ArrayList;

public class AttendancePieChart extends PieChart {
    public AttendancePieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Slice sizes are each entry's share of the sum of all six values. With attended 80,
     * authorized 15 and unauthorized 5, the sum is 103, so each gray gap takes 1/103 of the drawn
     * arc.
     */
    public void showPercentages(AttendancePercentages percentages, int animationMs) {
        ArrayList<PieEntry> pieEntries = new ArrayList<>();

        // Entries alternate between a spacer of value 1 and a real share. Spacers sit at positions
        // 0, 2 and 4, which setColors below must mirror.
        pieEntries.add(new PieEntry(1));
        pieEntries.add(new PieEntry(percentages.getAttended()));
        pieEntries.add(new PieEntry(1));
        pieEntries.add(new PieEntry(percentages.getAuthorized()));
        pieEntries.add(new PieEntry(1));
        pieEntries.add(new PieEntry(percentages.getUnauthorized()));

        PieDataSet dataSet = new PieDataSet(pieEntries, "");

        // The local names do not say which colour each one holds. Going by resource, attended uses
        // attendance_present, authorized uses attendance_authorized and unauthorized uses
        // attendance_unauthorized.
        int white = ResourcesCompat.getColor(getResources(), R.color.attendance_present, null);
        int red = ResourcesCompat.getColor(getResources(), R.color.attendance_unauthorized, null);
        int yellow = ResourcesCompat.getColor(getResources(), R.color.attendance_authorized, null);
        int gray = ResourcesCompat.getColor(getResources(), R.color.attendance_white_space, null);
        dataSet.setColors(gray, white, gray, yellow, gray, red);
        dataSet.setDrawValues(false);

        PieData data = new PieData(dataSet);

        getLegend().setEnabled(false);
        // The hole radius is a percentage of the chart radius, so only an outer ring of the pie
        // stays visible.
        setHoleRadius(76.190476f);
        setHardwareAccelerationEnabled(true);
        setMaxAngle(400f);
        setUsePercentValues(true);
        setTouchEnabled(false);

        // API 23 and later resolve the colour through the theme; older versions use the deprecated
        // one-argument overload. Background and hole get the same card colour, so only the ring
        // stands out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setBackgroundColor(getResources().getColor(R.color.card_background, getContext().getTheme()));
            setHoleColor(getResources().getColor(R.color.card_background, getContext().getTheme()));
        } else {
            //noinspection deprecation
            setBackgroundColor(getResources().getColor(R.color.card_background));
            //noinspection deprecation
            setHoleColor(getResources().getColor(R.color.card_background));
        }

        setDrawEntryLabels(false);
        setDescription(null);

        // The data is set first, and then the chart is redrawn and animated over animationMs.
        setData(data);

        invalidate();
        animateY(animationMs);

        notifyDataSetChanged();
    }
}
