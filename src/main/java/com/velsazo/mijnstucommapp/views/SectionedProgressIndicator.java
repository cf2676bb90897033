/*
 * Horizontal row of progress bars split into sections. fillStructure is a separator-delimited list
 * of section sizes, parsed into ints, and one page_progress_bar binding is inflated per section.
 * progress is poured in from left to right, filling each section up to its size before moving to
 * the next. Separator, progress and structure come from attributes at construction, and both
 * setters rebuild every section.
 */
package com.velsazo.mijnstucommapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.velsazo.mijnstucommapp.databinding.FloatValuesBinding;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.studentapp.R;

import java8.util.J8Arrays;
import java8.util.function.ToIntFunction;

public class SectionedProgressIndicator extends LinearLayout {

    public static final String TAG = SectionedProgressIndicator.class.getSimpleName();

    private int progress;
    private String fillSeparator;
    private String fillStructure;

    public SectionedProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setOrientation(HORIZONTAL);

        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SectionedProgressIndicator, 0, 0);

        // Defaults to a comma. split treats it as a regular expression, so characters such as a
        // dot or a pipe need escaping.
        this.fillSeparator = ta.hasValue(0) ? ta.getString(0) : ",";
        this.progress = ta.getInt(2, 0);
        this.fillStructure = ta.getString(1);
        ta.recycle();

        updateSections();
    }

    /**
     * Null, empty or unparseable input, including entries with spaces such as "4, 4", falls back
     * to sections 3, 2, 2, 1. "4,4" with a comma separator gives [4, 4].
     */
    private int[] parseFillStructure(String fillStructure) {
        if (fillStructure == null || fillStructure.isEmpty())
            return new int[]{3, 2, 2, 1};

        try {
            return J8Arrays.stream(fillStructure.split(fillSeparator)).mapToInt((ToIntFunction<String>) Integer::valueOf).toArray();
        } catch (NumberFormatException nfe) {
            CrashReporter.logError(TAG + "_setFillStructure: Non parseable string: " + fillStructure, new NumberFormatException());
        }
        return new int[]{3, 2, 2, 1};
    }

    private void updateSections() {
        // With no structure attribute nothing is drawn, because the fallback in parseFillStructure
        // is reached only for a non-null string.
        if (this.fillStructure != null) {
            float remaining = this.progress;
            this.removeAllViews();
            for (int newFill : parseFillStructure(this.fillStructure)) {
                FloatValuesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.page_progress_bar, this, false);
                // minValue is set to the section's size, and maxValue receives its filled amount
                // below.
                binding.setMinValue((float) newFill);

                // Example: progress 6 with sections 3,2,2,1 fills 3 and 2 fully (1 left), the
                // third gets 1 of 2, and the fourth gets 0.
                if (newFill <= remaining) {
                    binding.setMaxValue((float) newFill);
                    remaining = remaining - newFill;
                } else if (remaining <= 0) {
                    binding.setMaxValue(0f);
                } else {
                    binding.setMaxValue(remaining);
                    remaining = 0;
                }
                addView(binding.getRoot());
            }
        }
    }

    public void setFillStructure(String fillStructure) {
        // A null structure keeps the current one, but the sections are still rebuilt.
        if (fillStructure != null)
            this.fillStructure = fillStructure;

        updateSections();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        updateSections();
    }

}
