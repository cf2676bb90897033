/*
 * Binds a Survey and a SurveyOverviewViewModel to a card that shows the survey's popup title and
 * end date, and opens the survey through the view model when the card is tapped. Setters set a bit
 * in mDirtyFlags under the object lock and request a rebind. executeBindings clears the bits and
 * refreshes the two text views only when the survey changes or on a full rebind. The view model is
 * read only at tap time, so setting it alone changes no view.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.studentapp.R;

public class SurveyCardBindingImpl extends SurveyCardBinding implements com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The chevron has no binding tag, so its id maps it to slot 3, where mapBindings places it
        // for the super constructor.
        sViewsWithIds.put(R.id.survey_card_chevron, 3);
    }
    private final androidx.cardview.widget.CardView mCardRoot;
    private final android.widget.TextView mEndDateView;
    private final android.view.View.OnClickListener mCallback14;

    public SurveyCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the CardView root, 1 the title, 2 the end date and 3 the chevron.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SurveyCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mCardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.mCardRoot.setTag(null);
        this.mEndDateView = (android.widget.TextView) bindings[2];
        this.mEndDateView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        mCallback14 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener(this, 1);
        // Called after mCallback14 exists, so the first full pass attaches a real listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks used later (0x5 and 0x4), so one bit reruns both
                // branches.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false. A wrong object type for id 18 or 47 fails at the cast.
        boolean variableSet = true;
        if (18 == variableId) {
            setSurvey((com.velsazo.mijnstucommapp.models.survey.Survey) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.survey.overview.SurveyOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 matches mask 0x5, so both texts are refreshed.
     */
    public void setSurvey(com.velsazo.mijnstucommapp.models.survey.Survey survey) {
        this.mSurvey = survey;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in no mask of executeBindings, so this only schedules a pass that leaves every
     * view unchanged.
     */
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.survey.overview.SurveyOverviewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped to zero under the lock, so later setter calls set fresh bits.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsazo.mijnstucommapp.models.survey.Survey survey = mSurvey;
        java.lang.String surveyGetEndDate = null;
        java.lang.String surveyGetPopupTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null survey leaves both strings null, and they are still passed to the two calls
            // below.
            if(survey != null) {
                surveyGetEndDate = survey.getEndDate();
                surveyGetPopupTitle = survey.getPopupTitle();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mCardRoot.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Formatting of the end date is handed to the static
            // SurveyOverviewFragment.setValidUntil.
            com.velsazo.mijnstucommapp.controller.screens.survey.overview.SurveyOverviewFragment.setValidUntil(this.mEndDateView, surveyGetEndDate);
            TextViewBindingAdapter.setText(this.titleView, surveyGetPopupTitle);
        }
    }
    /**
     * Reads both fields at tap time. With no view model the tap does nothing, and a null survey is
     * still passed to openSurvey.
     */
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.velsazo.mijnstucommapp.models.survey.Survey survey = mSurvey;
        com.velsazo.mijnstucommapp.controller.screens.survey.overview.SurveyOverviewViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openSurvey(survey);
        }
    }
    /**
     * All bits start set, but invalidateAll in the constructor replaces this value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: survey
        0x2L: viewModel
        0x4L: everything (invalidateAll)
    */
}
