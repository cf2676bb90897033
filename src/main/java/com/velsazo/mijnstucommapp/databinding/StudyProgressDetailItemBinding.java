/*
 * Binds one test row in the study progress detail list from a test, its course and the detail view
 * model. Setters store the value, set a dirty bit and request a rebind: 0x1 is test, 0x2 course,
 * 0x4 model, and 0x8 is full invalidation. executeBindings snapshots and clears the bits, then
 * derives the descriptions, the formatted result, the mark tint and which of two containers is
 * visible. The course type, checked through the model, decides whether the details container or
 * the result container is shown. The pie chart is only handed to the base class and gets no
 * bindings here.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.controller.screens.studyprogress.StudyProgressDetailPieChart;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.models.studyprogress.Course;
import com.velsazo.mijnstucommapp.models.studyprogress.Test;
import com.velsazo.studentapp.R;

public class StudyProgressDetailItemBinding extends com.velsazo.mijnstucommapp.databinding.StudyProgressDetailItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The pie chart has an id but no expression, so it goes in slot 7, after the seven tagged
        // views.
        sViewsWithIds.put(R.id.pc_study_progress_list_item_row, 7);
    }
    private final RelativeLayout rootLayout;
    private final LinearLayout detailsContainer;
    private final TextView descriptionView;

    public StudyProgressDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 8 slots: 0 to 6 hold tagged views and 7 holds the pie chart.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StudyProgressDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (StudyProgressDetailPieChart) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.markIndicator.setTag(null);
        this.resultContainer.setTag(null);
        // These three views are held by this class rather than the base class, so they are cast
        // out of the array here.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailsContainer = (LinearLayout) bindings[5];
        this.detailsContainer.setTag(null);
        this.descriptionView = (TextView) bindings[6];
        this.descriptionView.setTag(null);
        this.resultText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x8 is enough, because every mask used in executeBindings (0x9, 0xd,
            // 0xe, 0xf) contains it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setTest((Test) variable);
        }
        else if (8 == variableId) {
            setCourse((Course) variable);
        }
        else if (47 == variableId) {
            setModel((StudyProgressDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCourse(Course course) {
        this.course = course;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTest(Test test) {
        this.test = test;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setModel(StudyProgressDetailViewModel model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Test test = this.test;
        Course course = this.course;
        StudyProgressDetailViewModel model = this.model;
        // test or model changed
        long testOrModelDirty = dirtyFlags & 0xdL;
        String testDescription;
        String testResult;
        String itemDescription;
        if (testOrModelDirty != 0) {
            // The descriptions depend only on test (0x1) or invalidation (0x8), giving mask 0x9. A
            // change to the model alone leaves them null here, and the description block at the
            // end skips them.
            if (((dirtyFlags & 0x9L) != 0) && (test != null)) {
                testDescription = test.getDescription();
                itemDescription = test.getDescription();
            } else {
                testDescription = null;
                itemDescription = null;
            }
            // The raw result is read whenever test or model changed, because the model formats it
            // and colours it.
            if (test != null) {
                testResult = test.getResult();
            } else {
                testResult = null;
            }
        } else {
            testResult = null;
            itemDescription = null;
            testDescription = null;
        }
        // course or model changed
        long courseOrModelDirty = dirtyFlags & 0xeL;
        // The type is null when the course is null, or when neither course, model nor invalidation
        // is dirty.
        String courseType = courseOrModelDirty != 0 && course != null ? course.getType() : null;
        int detailsVisibility;
        int modelGetMarkColor;
        String modelFormatResult;
        int resultVisibility;
        if ((dirtyFlags & 0xfL) != 0) {
            // Without a model, the result text becomes null and the tint colour becomes 0.
            if (testOrModelDirty != 0 && model != null) {
                modelFormatResult = model.formatResult(testResult);
                modelGetMarkColor = model.getMarkColor(testResult);
            } else {
                modelGetMarkColor = 0;
                modelFormatResult = null;
            }
            if (courseOrModelDirty != 0) {
                boolean isPercentageType;
                if (model != null) {
                    // Example: if the model reports a percentage type, the details container is
                    // VISIBLE and the result container GONE; otherwise it is the reverse. Exactly
                    // one of the two is shown.
                    isPercentageType = model.isPercentageType(courseType);
                } else {
                    isPercentageType = false;
                }
                if (courseOrModelDirty != 0) {
                    if (isPercentageType) {
                        // These bits (0x10 to 0x80) only record which branch was taken. None of
                        // the masks tested below includes them, so they do not change which views
                        // are updated.
                        dirtyFlags |= 0x20L | 0x80L;
                    } else {
                        dirtyFlags |= 0x10L | 0x40L;
                    }
                }
                detailsVisibility = isPercentageType ? View.VISIBLE : View.GONE;
                resultVisibility = isPercentageType ? View.GONE : View.VISIBLE;
            } else {
                // When only the test changed, these zeros are not applied, because the visibility
                // block below runs only under mask 0xe.
                resultVisibility = 0;
                detailsVisibility = 0;
            }
        } else {
            modelFormatResult = null;
            modelGetMarkColor = 0;
            resultVisibility = 0;
            detailsVisibility = 0;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs on a test, model or invalidation change. A null model sets tint 0 and clears
            // the result text.
            BindingAdapters.setTint(this.markIndicator, modelGetMarkColor);
            TextViewBindingAdapter.setText(this.resultText, modelFormatResult);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.resultContainer.setVisibility(resultVisibility);
            this.detailsContainer.setVisibility(detailsVisibility);
        }
        // Both description views receive the same test description.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, testDescription);
            TextViewBindingAdapter.setText(this.descriptionText, itemDescription);
        }
    }
    // one bit per variable that still has to be bound
    private  long dirtyFlags = 0xffffffffffffffffL;
}
