/*
 * Fills one programme card from a StudyProgress and a StudyProgressViewModel. Setting either one
 * marks a dirty bit and requests a rebind. executeBindings then writes names, caption texts and
 * frame visibility, but only once both are non-null. The view model decides which of the three
 * chart frames show and formats each caption, while hasPointsData gates the points and percentage
 * frames together. The name row's single click listener is attached on the full-rebind pass and
 * forwards the card's programme to the view model. The card holds no LiveData slots, so nothing
 * outside these setters triggers a rebind.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.StudyProgressPieChart;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.main.StudyProgressViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress;

/**
 * One programme card of the study progress pager (study_progress_program_card): its names, and a
 * chart with a caption each for the points, the percentage of the minimum and the average result.
 * The charts are drawn by the view holder and shown by the adapter once animated. A tap on the
 * name row opens the programme dropdown.
 */
public class StudyProgressProgramCardBinding extends ViewDataBinding implements IndexedClickListener.ClickHandler {
    public final CardView card;
    public final LinearLayout nameRow;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView studyView;
    public final StudyProgressPieChart studyProgressChart;
    public final TextView pointsView;
    public final StudyProgressPieChart percentageChart;
    public final TextView percentageView;
    public final StudyProgressPieChart averageResultChart;
    public final TextView averageResultView;
    public final FrameLayout pointsFrame;
    public final FrameLayout percentageFrame;
    public final FrameLayout averageResultFrame;
    private final View.OnClickListener nameClickListener;
    private StudyProgressViewModel viewModel;
    private StudyProgress studyProgress;
    private boolean animate;
    // 0x1 study progress, 0x2 view model, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public StudyProgressProgramCardBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots, mapped with no id-only views; the constructor casts them in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, null));
    }

    private StudyProgressProgramCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.card = (CardView) bindings[0];
        this.nameRow = (LinearLayout) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.descriptionView = (TextView) bindings[3];
        this.studyView = (TextView) bindings[4];
        this.studyProgressChart = (StudyProgressPieChart) bindings[5];
        this.pointsView = (TextView) bindings[6];
        this.percentageChart = (StudyProgressPieChart) bindings[7];
        this.percentageView = (TextView) bindings[8];
        this.averageResultChart = (StudyProgressPieChart) bindings[9];
        this.averageResultView = (TextView) bindings[10];
        this.pointsFrame = (FrameLayout) bindings[11];
        this.percentageFrame = (FrameLayout) bindings[12];
        this.averageResultFrame = (FrameLayout) bindings[13];
        // Clears every mapped view's binding tag, the root card included, before setRootTag stores
        // this binding on the root.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        nameClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    public boolean getAnimate() {
        return animate;
    }

    /**
     * Only stores the flag: no dirty bit is set and no rebind is requested.
     */
    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public void setViewModel(StudyProgressViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setStudyProgress(StudyProgress studyProgress) {
        this.studyProgress = studyProgress;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids: 47 is the view model, 18 the study progress, 14 the animate flag. safeUnbox turns a
        // null Boolean into false. Unknown ids return false and change nothing.
        if (47 == variableId) {
            setViewModel((StudyProgressViewModel) variable);
        } else if (18 == variableId) {
            setStudyProgress((StudyProgress) variable);
        } else if (14 == variableId) {
            setAnimate(safeUnbox((Boolean) variable));
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough: the 0x7 mask in executeBindings also covers it, so a full
            // rebind redraws the texts as well as the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so field changes are never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudyProgress progress = this.studyProgress;
        StudyProgressViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x4L) != 0) {
            this.nameRow.setOnClickListener(nameClickListener);
        }
        // With either input still null, the pass leaves the previous texts and visibility in place
        // rather than clearing them.
        if ((dirtyFlags & 0x7L) != 0 && progress != null && viewModel != null) {
            // Example: when hasPointsData is false, the points and percentage frames are hidden
            // and their captions blanked, whatever the two shouldShow flags say. The
            // average-result frame depends only on shouldShowAverageResult.
            boolean hasPoints = viewModel.hasPointsData(progress);
            TextViewBindingAdapter.setText(this.titleView, progress.getLongName());
            TextViewBindingAdapter.setText(this.descriptionView, progress.getDescription());
            TextViewBindingAdapter.setText(this.studyView, progress.getStudy());
            BindingAdapters.setVisible(this.pointsFrame, hasPoints && viewModel.shouldShowStudyProgressChart());
            BindingAdapters.setVisible(this.percentageFrame, hasPoints && viewModel.shouldShowPercentageChart());
            BindingAdapters.setVisible(this.averageResultFrame, viewModel.shouldShowAverageResult(progress));
            TextViewBindingAdapter.setText(this.pointsView, hasPoints ? viewModel.formatPoints(progress) : null);
            TextViewBindingAdapter.setText(this.percentageView, hasPoints ? viewModel.formatPercentage(progress) : null);
            TextViewBindingAdapter.setText(this.averageResultView, viewModel.formatAverageResult(progress));
        }
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        // The source index is ignored. A tap hands the currently bound programme to
        // setScrollPosition, and does nothing before a view model is set.
        if (viewModel != null) {
            viewModel.setScrollPosition(studyProgress);
        }
    }
}
