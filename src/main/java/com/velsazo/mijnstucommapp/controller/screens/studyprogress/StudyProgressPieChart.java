/*
 * Draws a four-slice ring ordered as progress, gap, remaining, gap, colored green, white space,
 * uncompleted and white space. Each of the three public setters builds these four values in its
 * own way and passes them to drawPieChart, which styles and redraws the chart. With percent values
 * on, only the ratios between the slices matter, not their sum.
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
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

public class StudyProgressPieChart extends PieChart {

    private final int greenColor = ResourcesCompat.getColor(getResources(), R.color.study_progress_pie_chart_green, null);
    private final int uncompletedColor = ResourcesCompat.getColor(getResources(), R.color.study_progress_pie_chart_uncompleted, null);
    private final int whiteSpaceColor = ResourcesCompat.getColor(getResources(), R.color.study_progress_pie_chart_white_space, null);

    public StudyProgressPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void drawPieChart(List<PieEntry> data, float radiusSize) {
        PieDataSet dataSet = new PieDataSet(data, "");
        // The four colors match the four entries each setter adds, in the same order.
        dataSet.setColors(new int[]{greenColor, whiteSpaceColor, uncompletedColor, whiteSpaceColor});
        dataSet.setDrawValues(false);

        PieData pieData = new PieData(dataSet);
        getLegend().setEnabled(false);

        // Each caller passes its own hole size: 77 for fraction and average, 74 for overlay.
        setHoleRadius(radiusSize);
        setHardwareAccelerationEnabled(true);
        setMaxAngle(400f);
        setUsePercentValues(true);
        setTouchEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setBackgroundColor(getResources().getColor(R.color.card_background, getContext().getTheme()));
            setHoleColor(getResources().getColor(R.color.card_background, getContext().getTheme()));
        } else {
            setBackgroundColor(getResources().getColor(R.color.card_background));
            setHoleColor(getResources().getColor(R.color.card_background));
        }
        setDrawEntryLabels(false);

        setDescription(null);
        setData(pieData);
        invalidate();

        notifyDataSetChanged();
    }

    public void setStudyProgressFraction(float completed, float total) {
        List<PieEntry> data = new ArrayList<>();
        float example;
        float empty = 0f;
        float slice = 1f;

        // For 3 of 4 the progress slice is 75. Completion, overshoot or 0 of 0 gives 100.
        if (completed != total && completed <= total) {
            example = (completed / total) * 100f;
        } else {
            example = 100f;
        }

        if (completed != total && completed <= total) {
            // Left at 0 when complete, so for 3 of 4 it is 25, and for 4 of 4 it is 0.
            empty = ((total - completed) / total) * 100f;
        }

        // A full or overshot ring gets no gaps. Partial progress uses gaps of weight 1, so 3 of 4
        // gives entries 75, 1, 25, 1.
        if (completed >= total) {
            slice = 0f;
        }

        // When the progress slice is 100 the gap has already been set to 0 above, so halving keeps
        // it at 0 and 4 of 4 gives 100, 0, 0, 0.
        if (example == 100f) {
            slice /= 2f;
        }

        data.add(new PieEntry(example));
        data.add(new PieEntry(slice));
        data.add(new PieEntry(empty));
        data.add(new PieEntry(slice));

        drawPieChart(data, 77f);
    }

    public void setStudyProgressOverlay(float completed, float total) {
        List<PieEntry> data = new ArrayList<>();
        float example = completed;
        // Uses raw values, not percentages. The gap is 1% of the total, so 30 of 60 gives 30, 0.6,
        // 30, 0.6.
        float empty = (float) (total * 0.01);
        float slice = total;

        // 0 of 0 draws a full green ring (100, 0, 0, 0) instead of an empty chart.
        if (completed == 0f && completed == total) {
            example = 100f;
            slice = 100f;
            empty = 0f;
        } else if (completed >= total) {
            empty = 0f;
            // Overshoot, such as 70 of 60, gives 70, 0, 0, 0, a full green ring.
            slice = completed;
        }

        data.add(new PieEntry(example));
        data.add(new PieEntry(empty));
        data.add(new PieEntry(slice - example));
        data.add(new PieEntry(empty));

        drawPieChart(data, 74f);
    }

    /**
     * Works on a scale of 0 to 10 with fixed gaps of 0.1, so an average of 7 gives 7, 0.1, 3, 0.1.
     */
    public void setStudyProgressAverage(float completed) {
        List<PieEntry> data = new ArrayList<>();
        float example = completed;
        float empty = 0.1f;

        if (completed == 10f) {
            // At 10 the remaining slice is 0, and the gaps shrink to 0.05, giving 10, 0.05, 0,
            // 0.05.
            empty = 0.05f;
        }

        data.add(new PieEntry(example));
        data.add(new PieEntry(empty));
        data.add(new PieEntry(10f - example));
        data.add(new PieEntry(empty));

        drawPieChart(data, 77f);
    }
}
