/*
 * Draws a thin full ring with a green slice for the completed share and a white slice for the
 * rest. setStudyProgressCompleted turns a fraction string into two percentages and hands them to
 * the setup method, which styles and redraws the chart; for instance, a parsed 0.4 gives slices of
 * 40 and 60.
 */
package com.velsazo.mijnstucommapp.controller.screens.studyprogress;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.velsazo.mijnstucommapp.util.NumberUtils;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

public class StudyProgressDetailPieChart extends PieChart {

    /**
     * Field initializers run after the super constructor, so getResources is already usable here.
     */
    private final int greenColor = ResourcesCompat.getColor(getResources(), R.color.study_progress_pie_chart_green, null);
    private final int whiteColor = ResourcesCompat.getColor(getResources(), R.color.white, null);

    public StudyProgressDetailPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setUpStudyProgressDetailPieChart(List<PieEntry> data) {
        PieDataSet dataSet = new PieDataSet(data, "");
        // Colors apply to the slices in entry order: completed is green and the rest is white.
        dataSet.setColors(greenColor, whiteColor);
        dataSet.setDrawValues(false);

        PieData pieData = new PieData(dataSet);
        getLegend().setEnabled(false);

        // The hole covers 79% of the radius, leaving a thin ring.
        setHoleRadius(79f);
        setHardwareAccelerationEnabled(true);
        // The library caps the angle at 360, so 400 draws a full circle.
        setMaxAngle(400f);
        setUsePercentValues(true);
        setTouchEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The theme-aware getColor overload exists only from API 23 (M).
            setHoleColor(getResources().getColor(R.color.bg_light_gray, getContext().getTheme()));
        } else {
            setHoleColor(getResources().getColor(R.color.bg_light_gray));
        }
        setDrawEntryLabels(false);

        setDescription(null);
        setData(pieData);
        invalidate();

        notifyDataSetChanged();
    }

    public void setStudyProgressCompleted(String given) {
        List<PieEntry> data = new ArrayList<>();
        // The fraction is scaled to a percentage, and the remaining part fills the rest up to 100.
        float completed = NumberUtils.getFloatFromString(given) * 100f;
        float empty = 100 - completed;

        data.add(new PieEntry(completed));
        data.add(new PieEntry(empty));

        setUpStudyProgressDetailPieChart(data);
    }
}
