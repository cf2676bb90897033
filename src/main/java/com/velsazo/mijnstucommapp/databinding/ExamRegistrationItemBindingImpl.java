/*
 * Binds one exam registration card to an ExamRegistration and an ExamRegistrationViewModel.
 * executeBindings copies the registration's code, name, location, reason, notes, dates and exam
 * period into text views, and asks the view model which of the notes, reason, study title,
 * registration period and deregister button to show. The view model's isLoading LiveData is
 * observed in slot 0: while it is true, the action button gets a grey rounded background,
 * otherwise the background the view model picks for the registration. Clicks on the action button
 * go through onClick2 to the view model's onRegistrationClicked with the current registration.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.examregistration.overview.ExamRegistrationViewHolder;
import com.velsazo.mijnstucommapp.controller.screens.examregistration.overview.ExamRegistrationViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.models.examregistration.ExamRegistration;
import com.velsazo.mijnstucommapp.views.CenteredIconAndTextButton;
import com.velsazo.studentapp.R;

public class ExamRegistrationItemBindingImpl extends ExamRegistrationBinding implements IndexedClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; only the container id needs a fixed slot, 14 of 15.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exam_registration_item_container, 14);
    }
    /**
     * Bit layout: 0x1 isLoading value, 0x2 examRegistration, 0x4 viewModel, 0x8 full invalidation,
     * so 0xf covers all four. Higher bits exist only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final LinearLayout mboundView8;
    /**
     * Created once in the constructor with source id 1 and attached to the action button on the
     * first full bind.
     */
    @Nullable
    private final View.OnClickListener mCallback17;

    public ExamRegistrationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 15 slots: one for each tagged view plus the container that has only an
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ExamRegistrationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots, used by isLoading; the remaining arguments hand the
        // base class its named views.
        super(bindingComponent, root, 1
            , (CenteredIconAndTextButton) bindings[13]
            , (TextView) bindings[11]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[9]
            );
        this.actionButton.setTag(null);
        this.endDateText.setTag(null);
        this.expandIcon.setTag(null);
        this.code.setTag(null);
        this.examPeriodView.setTag(null);
        this.notesView.setTag(null);
        this.locationView.setTag(null);
        this.nameView.setTag(null);
        this.reasonView.setTag(null);
        this.registrationPeriodView.setTag(null);
        this.startDateView.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        // The two date rows are kept here because only their visibility is bound.
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone still recomputes everything, because every stored-bit mask tested in
                // executeBindings (0xf, 0xe, 0xc, 0xa) contains it; 0x10 is derived during the
                // pass, not a stored bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own flags count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the id of the examRegistration variable, 47 the id of the viewModel variable
        if (18 == variableId) {
            setExamRegistration((ExamRegistration) variable);
        }
        else if (47 == variableId) {
            setViewModel((ExamRegistrationViewModel) variable);
        }
        else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExamRegistration(@Nullable ExamRegistration ExamRegistration) {
        this.mExamRegistration = ExamRegistration;
        synchronized(this) {
            // 0x2 falls in the 0xf, 0xe and 0xa masks. A new registration therefore re-reads its
            // texts, the view model's per-registration visibility answers and the button
            // background, but not the registration-period visibility (0xc).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ExamRegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in 0xf, 0xe and 0xc but not in 0xa, so a new view model leaves the
            // registration texts alone while refreshing visibility, loading state and background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds viewModel.isLoading, registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelected(androidx.lifecycle.MutableLiveData<Boolean> Selected, int fieldId) {
        // A value change sets 0x1, which only the 0xf branches test: the loading state and the
        // action button background are redone, while texts and visibility stay as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // examRegistration
        ExamRegistration examRegistration = mExamRegistration;
        // viewModel
        ExamRegistrationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before a view model is set does nothing. The registration is passed as held at
        // click time and may be null; neither sourceId nor the clicked view is used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




                viewModel.onRegistrationClicked(examRegistration);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock first, so changes arriving mid-pass set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExamRegistration examRegistration = mExamRegistration;
        ExamRegistrationViewModel viewModel = mViewModel;
        int viewModelShowDeregisterButtonForExamRegistrationViewVISIBLEViewGONE = 0;
        int viewModelShowStudyTitleForExamRegistrationViewVISIBLEViewGONE = 0;
        String examRegistrationEndDateRegistration = null;
        String examRegistrationCode = null;
        String examRegistrationName = null;
        String examRegistrationLocation = null;
        String examRegistrationReason = null;
        String examregistrationNotes = null;
        String examRegistrationStartDateRegistration = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelIsLoading = null;
        Boolean viewModelIsLoadingGetValue = null;
        boolean textUtilsIsEmptyExamRegistrationLocation = false;
        boolean textUtilsIsEmptyExamRegistrationCode = false;
        boolean textUtilsIsEmptyExamRegistrationEndDateRegistration = false;
        boolean textUtilsIsEmptyExamRegistrationStartDateRegistration = false;
        int textUtilsIsEmptyExamRegistrationStartDateRegistrationViewGONEViewVISIBLE = 0;
        int textUtilsIsEmptyExamRegistrationEndDateRegistrationViewGONEViewVISIBLE = 0;
        int viewModelGetBackgroundDrawableResExamRegistration = 0;
        int viewModelIsLoadingBgRoundedGreyViewModelGetBackgroundDrawableResExamRegistration = 0;
        boolean viewModelShowRegistrationPeriod = false;
        boolean viewModelShowNotesForExamRegistration = false;
        boolean viewModelShowReasonForExamRegistration = false;
        boolean viewModelShowDeregisterButtonForExamRegistration = false;
        boolean viewModelShowStudyTitleForExamRegistration = false;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getShowRegistrationPeriod()
                    viewModelShowRegistrationPeriod = viewModel.getShowRegistrationPeriod();
                }
            }



            // The four show-for answers depend on both the registration and the view model, hence
            // the 0xe mask. With no view model they all stay false, and those views are hidden.
            if ((dirtyFlags & 0xeL) != 0) {
                if(viewModel != null) {
                    // read viewModel::showNotesFor
                    viewModelShowNotesForExamRegistration = viewModel.showNotesFor(examRegistration);
                    // read viewModel::showReasonFor
                    viewModelShowReasonForExamRegistration = viewModel.showReasonFor(examRegistration);
                    // read viewModel::showDeregisterButtonFor
                    viewModelShowDeregisterButtonForExamRegistration = viewModel.showDeregisterButtonFor(examRegistration);
                    // read viewModel::showStudyTitleFor
                    viewModelShowStudyTitleForExamRegistration = viewModel.showStudyTitleFor(examRegistration);
                }
            // Bits 0x40 to 0x2000 mark which branch of each conditional was taken and live only in
            // the local copy.
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelShowDeregisterButtonForExamRegistration) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelShowStudyTitleForExamRegistration) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel::showDeregisterButtonFor ? View.VISIBLE : View.GONE
                viewModelShowDeregisterButtonForExamRegistrationViewVISIBLEViewGONE = (viewModelShowDeregisterButtonForExamRegistration) ? View.VISIBLE : View.GONE;
                // read viewModel::showStudyTitleFor ? View.VISIBLE : View.GONE
                viewModelShowStudyTitleForExamRegistrationViewVISIBLEViewGONE = (viewModelShowStudyTitleForExamRegistration) ? View.VISIBLE : View.GONE;
            }
                // isLoading is read on every pass with any dirty bit, because the button
                // background depends on it whatever changed.
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading;
                }
                // With a null view model the slot is cleared and the null value unboxes to false,
                // which counts as not loading.
                updateLiveDataRegistration(0, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            // Only the not-loading branch sets 0x10, and 0x10 triggers the
            // getBackgroundDrawableRes call below, so the view model is never asked for a
            // background while loading is true.
            if((dirtyFlags & 0xfL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0xa means a new registration or a full invalidation. With a null registration every
        // string stays null, so TextUtils.isEmpty is true: both date rows become GONE, and code
        // and location are hidden.
        if ((dirtyFlags & 0xaL) != 0) {
            if(examRegistration != null) {
                // read examRegistration.getCode()
                examRegistrationCode = examRegistration.getCode();
                // read examRegistration.getLocation()
                examRegistrationLocation = examRegistration.getLocation();
                // read examRegistration.getReason()
                examRegistrationReason = examRegistration.getReason();
                // read examRegistration.getStartDateRegistration()
                examRegistrationStartDateRegistration = examRegistration.getStartDateRegistration();
                // read examRegistration.getNotes()
                examregistrationNotes = examRegistration.getNotes();
                // read examRegistration.getEndDateRegistration()
                examRegistrationEndDateRegistration = examRegistration.getEndDateRegistration();
                // read examRegistration.getName()
                examRegistrationName = examRegistration.getName();
            }


                // read TextUtils.isEmpty(examRegistration.getCode())
                textUtilsIsEmptyExamRegistrationCode = TextUtils.isEmpty(examRegistrationCode);
                // read TextUtils.isEmpty(examRegistration.getLocation())
                textUtilsIsEmptyExamRegistrationLocation = TextUtils.isEmpty(examRegistrationLocation);
                // read TextUtils.isEmpty(examRegistration.getStartDateRegistration())
                textUtilsIsEmptyExamRegistrationStartDateRegistration = TextUtils.isEmpty(examRegistrationStartDateRegistration);
                // read TextUtils.isEmpty(examRegistration.getEndDateRegistration())
                textUtilsIsEmptyExamRegistrationEndDateRegistration = TextUtils.isEmpty(examRegistrationEndDateRegistration);
            // Each date row is shown only when its date string is non-empty; an empty start date
            // hides mboundView8 and an empty end date hides mboundView10.
            if((dirtyFlags & 0xaL) != 0) {
                if(textUtilsIsEmptyExamRegistrationStartDateRegistration) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(textUtilsIsEmptyExamRegistrationEndDateRegistration) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read TextUtils.isEmpty(examRegistration.getStartDateRegistration()) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyExamRegistrationStartDateRegistrationViewGONEViewVISIBLE = (textUtilsIsEmptyExamRegistrationStartDateRegistration) ? View.GONE : View.VISIBLE;
                // read TextUtils.isEmpty(examRegistration.getEndDateRegistration()) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyExamRegistrationEndDateRegistrationViewGONEViewVISIBLE = (textUtilsIsEmptyExamRegistrationEndDateRegistration) ? View.GONE : View.VISIBLE;


                // read !TextUtils.isEmpty(examRegistration.getCode())
                textUtilsIsEmptyExamRegistrationCode = !textUtilsIsEmptyExamRegistrationCode;
                // read !TextUtils.isEmpty(examRegistration.getLocation())
                textUtilsIsEmptyExamRegistrationLocation = !textUtilsIsEmptyExamRegistrationLocation;
        }
        // Reached only when the not-loading branch set 0x10 earlier in this pass.
        if ((dirtyFlags & 0x10L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getBackgroundDrawableRes(examRegistration)
                    viewModelGetBackgroundDrawableResExamRegistration = viewModel.getBackgroundDrawableRes(examRegistration);
                }
        }
        // Loading wins. For example, isLoading true gives bg_rounded_grey whatever the
        // registration; false with no view model leaves the resource at 0.
        if ((dirtyFlags & 0xfL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? @drawable/bg_rounded_grey : viewModel.getBackgroundDrawableRes(examRegistration)
                viewModelIsLoadingBgRoundedGreyViewModelGetBackgroundDrawableResExamRegistration = (androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) ? R.drawable.bg_rounded_grey : viewModelGetBackgroundDrawableResExamRegistration;
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // Attached once per full invalidation. The listener reads the registration and
                // view model at click time, so it does not need resetting when they change.
                this.actionButton.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                this.actionButton.setVisibility(viewModelShowDeregisterButtonForExamRegistrationViewVISIBLEViewGONE);
                // The expand icon uses the same showNotesFor answer as the notes view, so the two
                // are always shown or hidden together.
                BindingAdapters.setVisible(this.expandIcon, viewModelShowNotesForExamRegistration);
                BindingAdapters.setVisible(this.notesView, viewModelShowNotesForExamRegistration);
                this.nameView.setVisibility(viewModelShowStudyTitleForExamRegistrationViewVISIBLEViewGONE);
                BindingAdapters.setVisible(this.reasonView, viewModelShowReasonForExamRegistration);
        }
        if ((dirtyFlags & 0xfL) != 0) {
                BindingAdapters.setBackgroundRes(this.actionButton, viewModelIsLoadingBgRoundedGreyViewModelGetBackgroundDrawableResExamRegistration);
        }
        // All text bindings key off 0xa, so a change of loading state or view model alone never
        // rewrites them.
        if ((dirtyFlags & 0xaL) != 0) {

                ExamRegistrationViewHolder.bindButtonText(this.actionButton, examRegistration);
                BindingAdapters.setFormattedText(this.endDateText, examRegistrationEndDateRegistration);
                TextViewBindingAdapter.setText(this.code, examRegistrationCode);
                // textUtilsIsEmptyExamRegistrationCode was inverted above, so the code view is
                // visible exactly when the code is non-empty; the same holds for location.
                BindingAdapters.setVisible(this.code, textUtilsIsEmptyExamRegistrationCode);
                BindingAdapters.setExamPeriod(this.examPeriodView, examRegistration);
                TextViewBindingAdapter.setText(this.notesView, examregistrationNotes);
                // notesView receives the notes twice: plain setText first, then setHtmlText with
                // the same string.
                BindingAdapters.setHtmlText(this.notesView, examregistrationNotes, false, false);
                TextViewBindingAdapter.setText(this.locationView, examRegistrationLocation);
                BindingAdapters.setVisible(this.locationView, textUtilsIsEmptyExamRegistrationLocation);
                TextViewBindingAdapter.setText(this.nameView, examRegistrationName);
                TextViewBindingAdapter.setText(this.reasonView, examRegistrationReason);
                BindingAdapters.setFormattedText(this.startDateView, examRegistrationStartDateRegistration);
                // read TextUtils.isEmpty(examRegistration.getEndDateRegistration()) ? View.GONE : View.VISIBLE
                this.mboundView10.setVisibility(textUtilsIsEmptyExamRegistrationEndDateRegistrationViewGONEViewVISIBLE);
                // read TextUtils.isEmpty(examRegistration.getStartDateRegistration()) ? View.GONE : View.VISIBLE
                this.mboundView8.setVisibility(textUtilsIsEmptyExamRegistrationStartDateRegistrationViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read viewModel.getShowRegistrationPeriod()
                BindingAdapters.setVisible(this.registrationPeriodView, viewModelShowRegistrationPeriod);
        }
    }
}
