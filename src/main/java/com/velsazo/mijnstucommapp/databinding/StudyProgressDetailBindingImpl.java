/*
 * Binds a StudyProgressDetailViewModel to the study-progress detail screen: header, program
 * dropdown, placeholder card, an included full-screen placeholder, course list, swipe-to-refresh
 * wrapper and three text views. Each LiveData read from the model is observed in a numbered slot,
 * and onFieldChange turns a change in slot n into one bit of mDirtyFlags. setViewModel and
 * invalidateAll set two higher bits. executeBindings takes and clears those bits under the lock,
 * re-reads only the values whose mask matches, pushes them to the views and then runs the included
 * placeholder's bindings. Taps and refresh gestures return through three indexed callbacks that
 * forward to the model's goBack, emitSelectedIndex and reload.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailFragment;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.models.studyprogress.Course;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.DropdownCard;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.mijnstucommapp.views.card.CardItemList;
import com.velsazo.studentapp.R;

import java.util.List;

/**
 * Implementing both handler interfaces lets one object answer every indexed callback, with the
 * integer id choosing the action.
 */
public class StudyProgressDetailBindingImpl extends StudyProgressDetailBinding implements IndexedRefreshListener.RefreshHandler, IndexedRunnable.RunHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 16 matches the slot count given to mapBindings. Slot 2 (contentLayout) includes the
        // placeholder layout, whose binding object lands in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(2, 
            new String[] {"card_placeholder_full_screen_no_margin"},
            new int[] {10},
            new int[] {R.layout.card_placeholder_full_screen_no_margin});
        // Views that only need to be reachable, with no values bound, are found by resource id and
        // placed in slots 11 to 15, which the constructor hands to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsvwth_study_progress_detail, 11);
        sViewsWithIds.put(R.id.cv_progress_detail_layout_study_programm_information, 12);
        sViewsWithIds.put(R.id.ll_progress_detail_layout_study_programm_information, 13);
        sViewsWithIds.put(R.id.iv_study_progress_circle, 14);
        sViewsWithIds.put(R.id.iv_study_progress_detail_study_programm_information, 15);
    }
    // views
    private final LinearLayout contentLayout;
    /**
     * Its height is set from the model's margin dimension on setup and whenever a new model is
     * set.
     */
    private final View headerView;
    /**
     * Shown only when hasMultiplePrograms() is true; its items, selected index and click callback
     * are all bound in executeBindings.
     */
    private final DropdownCard studyProgramDropdown;
    /**
     * Visible only when the empty state equals DONT_SHOW, the opposite of the included
     * placeholder.
     */
    private final CardView placeholderCard;
    // listeners
    private final SwipeRefreshLayout.OnRefreshListener mCallback2;
    /**
     * Ids 2 and 3 feed execute, and id 1 feeds onRefresh. Ids must
     * stay unique across both.
     */
    private final Runnable mCallback3;
    /**
     * Bits: 0x1 to 0x200 belong to slots 0 to 9, 0x400 to a newly set view model, and 0x800 to the
     * one-time setup. The initial -1L is replaced by 0x800 when the constructor calls
     * invalidateAll.
     */
    private final Runnable mCallback4;
    // data
    private long mDirtyFlags = -1L;

    public StudyProgressDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 16-entry array, indexed as in sIncludes and
        // sViewsWithIds, which the private constructor then casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private StudyProgressDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 10 matches slots 0 to 9 in onFieldChange. Each cast trusts the
        // index layout above, so a view of another type at an index throws ClassCastException.
        super(bindingComponent, root, 10
            , (CustomHeader) bindings[1]
            , (CardView) bindings[12]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[13]
            , (NestedScrollViewWithTransparentHeader) bindings[11]
            , (CardPlaceholderFullScreenNoMarginBinding) bindings[10]
            , (RecyclerView) bindings[9]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Once a view is held in a field, the tag mapBindings used to locate it is cleared.
        this.header.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.headerView = (View) bindings[3];
        this.headerView.setTag(null);
        this.studyProgramDropdown = (DropdownCard) bindings[7];
        this.studyProgramDropdown.setTag(null);
        this.placeholderCard = (CardView) bindings[8];
        this.placeholderCard.setTag(null);
        this.list.setTag(null);
        this.swipeRefresh.setTag(null);
        this.subtitle.setTag(null);
        this.emptyMessage.setTag(null);
        this.errorMessage.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback2 = new IndexedRefreshListener(this, 1);
        mCallback3 = new IndexedRunnable(this, 2);
        mCallback4 = new IndexedRunnable(this, 3);
        // Schedules the first full pass. Until executeBindings runs, the views hold nothing from
        // the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, leaving only 2048 (0x800). Every mask below also contains
            // 0x800, so this single bit re-reads everything; for example, 0x800 & 0xc01 is
            // non-zero.
            mDirtyFlags = 2048;
        }
        // The included placeholder is invalidated too, and executeBindingsOn at the end of the
        // pass redoes its bindings.
        placeholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. Otherwise the answer depends on whether the
            // included placeholder has pending bindings of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 47 is accepted, and the cast throws if the object is not this view model type.
        // Any other id returns false, telling the caller this layout has no such variable.
        if (47 == variableId) {
            setViewModel((StudyProgressDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner to the included binding makes its LiveData observation follow the
        // same lifecycle.
        placeholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Slot 1
        // is the included placeholder binding; the others hold model LiveData. Unknown slots
        // return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModelStudyProgress((androidx.lifecycle.MutableLiveData<StudyProgress>) object, fieldId);
            case 1 :
                return onChangeIncludedLayout((CardPlaceholderFullScreenNoMarginBinding) object, fieldId);
            case 2 :
                return onChangeModelProgressPercent((androidx.lifecycle.MediatorLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeModelRefreshing((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeModelHasData((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeModelItems((LiveData<List<CardItemList>>) object, fieldId);
            case 6 :
                return onChangeModelStatus((LiveData<BaseViewModel.ErrorType>) object, fieldId);
            case 7 :
                return onChangeModelStatusFooter((LiveData<BaseViewModel.ErrorType>) object, fieldId);
            case 8 :
                return onChangeModelHasNoInternet((LiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeModelCourses((LiveData<List<Course>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelStudyProgress(androidx.lifecycle.MutableLiveData<StudyProgress> ModelStudyProgress, int fieldId) {
        // Only fieldId 0, meaning the whole value changed, sets this slot's bit. Returning true is
        // what leads to a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedLayout(CardPlaceholderFullScreenNoMarginBinding IncludedLayout, int fieldId) {
        // Bit 0x2 falls outside the 0xffd mask in executeBindings, so this flag alone re-reads no
        // model values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgressPercent(androidx.lifecycle.MediatorLiveData<Integer> ModelProgressPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRefreshing(androidx.lifecycle.MutableLiveData<Boolean> ModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasData(LiveData<Boolean> ModelHasData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(LiveData<List<CardItemList>> ModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 6 and 7 both observe getEmptyState() but use separate bits: 0x40 drives the included
     * placeholder and 0x80 drives the placeholder card.
     */
    private boolean onChangeModelStatus(LiveData<BaseViewModel.ErrorType> ModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStatusFooter(LiveData<BaseViewModel.ErrorType> ModelStatusFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasNoInternet(LiveData<Boolean> ModelHasNoInternet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCourses(LiveData<List<Course>> ModelCourses, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Observers are not registered here. Bit 0x400 is in every model mask, so the next pass
     * re-reads every LiveData from the new model and re-registers each slot. Property id 47 is
     * announced so listeners on this binding see the swap.
     */
    public void setViewModel(StudyProgressDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen under one lock. A change that arrives while the views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            List<Course> courses = null;
            LiveData<BaseViewModel.ErrorType> modelStatus = null;
            LiveData<List<Course>> modelCourses = null;
            LiveData<BaseViewModel.ErrorType> modelStatusFooter = null;
            String stringValueStudy = null;
            boolean stringPlaceholderAndroidStudyProgressNoInternetClassroomAndroidBooleanTrue = false;
            boolean booleanValueHasData = false;
            boolean isRefreshing = false;
            StudyProgress modelStudyProgressValue = null;
            String modelStudyProgressLongName = null;
            String modelStudyProgressDescription = null;
            Integer previousSelectedIndex = null;
            // mViewModel is read once so every block uses the same model even if setViewModel runs
            // during the pass. A null model leaves every LiveData null and every view at its
            // default.
            StudyProgressDetailViewModel viewModel = this.mViewModel;
            LiveData<Boolean> modelHasCourses = null;
            androidx.lifecycle.MutableLiveData<StudyProgress> modelStudyProgress = null;
            LiveData<Boolean> modelHasData = null;
            LiveData<List<CardItemList>> modelCourseRows = null;
            List<CardItemList> modelItems = null;
            int buttonHeightMarginDimenHeaderDefault2LinesTransparentHeaderOverlay = 0;
            int tunedTextColorIntegerHeaderBackground = 0;
            LiveData<Integer> modelSelectedIndex = null;
            LiveData<Boolean> modelIsLoading = null;
            int selectedIndex = 0;
            Boolean modelIsLoadingValue = null;
            Boolean modelHasDataValue = null;
            BaseViewModel.ErrorType modelStatusValue = null;
            BaseViewModel.ErrorType modelStatusFooterValue = null;
            Boolean modelHasCoursesValue = null;
            String studyProgressNoStudyProgressModelStatusNoData = null;
            int placeholderTextRes = 0;
            int placeholderVisibility = 0;
            int dropdownVisibility = 0;
            int placeholderCardVisibility = 0;
            int listVisibility = 0;
            boolean booleanVariableDontShow = false;
            boolean isStatusShown = false;
            boolean booleanValueHasCourses = false;

        // 0xffd covers bits 0x1 to 0x800 except 0x2. All model reads sit inside this check.
        if ((dirtyFlags & 0xffdL) != 0) {


                // 0xc01 is setup (0x800), new model (0x400) and slot 0. Every block follows the
                // same pattern: fetch the LiveData, register it in its slot, then read its current
                // value.
                if ((dirtyFlags & 0xc01L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.progress
                            modelStudyProgress = viewModel.progress;
                        }
                        // This runs even when the LiveData is null, so slot 0 always follows the
                        // current model.
                        updateLiveDataRegistration(0, modelStudyProgress);


                        if (modelStudyProgress != null) {
                            // read viewModel.progress.getValue()
                            modelStudyProgressValue = modelStudyProgress.getValue();
                        }


                        // A null progress leaves all three strings null, which clears the subtitle
                        // and both message views at the end of the pass.
                        if (modelStudyProgressValue != null) {
                            // read viewModel.progress.getValue().study
                            stringValueStudy = modelStudyProgressValue.getStudy();
                            // read viewModel.progress.getValue().description
                            modelStudyProgressDescription = modelStudyProgressValue.getDescription();
                            // read viewModel.progress.getValue().longName
                            modelStudyProgressLongName = modelStudyProgressValue.getLongName();
                        }
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selectedIndex
                            modelSelectedIndex = viewModel.selectedIndex;
                        }
                        // Slot 2 watches selectedIndex, which sets bit 0x4.
                        updateLiveDataRegistration(2, modelSelectedIndex);


                        if (modelSelectedIndex != null) {
                            // read viewModel.selectedIndex.getValue()
                            previousSelectedIndex = modelSelectedIndex.getValue();
                        }


                        // read ViewDataBinding.safeUnbox(viewModel.selectedIndex.getValue())
                        selectedIndex = ViewDataBinding.safeUnbox(previousSelectedIndex);
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loading
                            modelIsLoading = viewModel.isLoading;
                        }
                        // Slot 3 watches isLoading, whose value drives the swipe spinner.
                        updateLiveDataRegistration(3, modelIsLoading);


                        if (modelIsLoading != null) {
                            // read viewModel.loading.getValue()
                            modelIsLoadingValue = modelIsLoading.getValue();
                        }


                        // read ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                        isRefreshing = ViewDataBinding.safeUnbox(modelIsLoadingValue);
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hasMultiplePrograms()
                            modelHasData = viewModel.hasMultiplePrograms();
                        }
                        // Slot 4 holds hasMultiplePrograms(). Its value, with null read as false,
                        // chooses VISIBLE or GONE for the dropdown.
                        updateLiveDataRegistration(4, modelHasData);


                        if (modelHasData != null) {
                            // read viewModel.hasMultiplePrograms().getValue()
                            modelHasDataValue = modelHasData.getValue();
                        }


                        // read ViewDataBinding.safeUnbox(viewModel.hasMultiplePrograms().getValue())
                        booleanValueHasData = ViewDataBinding.safeUnbox(modelHasDataValue);
                    if((dirtyFlags & 0xc10L) != 0) {
                        if(booleanValueHasData) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                        // read ViewDataBinding.safeUnbox(viewModel.hasMultiplePrograms().getValue()) ? View.VISIBLE : View.GONE
                        dropdownVisibility = (booleanValueHasData) ? (View.VISIBLE) : (View.GONE);
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getCourseRows()
                            modelCourseRows = viewModel.getCourseRows();
                        }
                        updateLiveDataRegistration(5, modelCourseRows);


                        if (modelCourseRows != null) {
                            // read viewModel.getCourseRows().getValue()
                            modelItems = modelCourseRows.getValue();
                        }
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getEmptyState()
                            modelStatus = viewModel.getEmptyState();
                        }
                        // Slot 6 drives the included placeholder's title and visibility.
                        updateLiveDataRegistration(6, modelStatus);


                        if (modelStatus != null) {
                            // read viewModel.getEmptyState().getValue()
                            modelStatusValue = modelStatus.getValue();
                        }


                        // read viewModel.getEmptyState().getValue() == BaseViewModel.ErrorType.NO_DATA
                        stringPlaceholderAndroidStudyProgressNoInternetClassroomAndroidBooleanTrue = (modelStatusValue) == (BaseViewModel.ErrorType.NO_DATA);
                        // read viewModel.getEmptyState().getValue() == BaseViewModel.ErrorType.DONT_SHOW
                        booleanVariableDontShow = (modelStatusValue) == (BaseViewModel.ErrorType.DONT_SHOW);
                    if((dirtyFlags & 0xc40L) != 0) {
                        if(stringPlaceholderAndroidStudyProgressNoInternetClassroomAndroidBooleanTrue) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if((dirtyFlags & 0xc40L) != 0) {
                        if(booleanVariableDontShow) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                        // Worked cases: NO_DATA gives placeholder_no_study_progress with the
                        // placeholder visible. DONT_SHOW gives the no-internet text with the
                        // placeholder gone. A null status gives the no-internet text with the
                        // placeholder visible.
                        placeholderTextRes = (stringPlaceholderAndroidStudyProgressNoInternetClassroomAndroidBooleanTrue) ? (R.string.placeholder_no_study_progress) : (R.string.study_progress_detail_placeholder_no_internet);
                        // read viewModel.getEmptyState().getValue() == BaseViewModel.ErrorType.DONT_SHOW ? View.GONE : View.VISIBLE
                        placeholderVisibility = (booleanVariableDontShow) ? (View.GONE) : (View.VISIBLE);
                        // The text resource is resolved through the root view's resources, because
                        // the title is passed on as a String.
                        studyProgressNoStudyProgressModelStatusNoData = getRoot().getResources().getString(placeholderTextRes);
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getEmptyState()
                            modelStatusFooter = viewModel.getEmptyState();
                        }
                        // Slot 7 re-reads the same empty state, this time only for the placeholder
                        // card.
                        updateLiveDataRegistration(7, modelStatusFooter);


                        if (modelStatusFooter != null) {
                            // read viewModel.getEmptyState().getValue()
                            modelStatusFooterValue = modelStatusFooter.getValue();
                        }


                        // read viewModel.getEmptyState().getValue() != BaseViewModel.ErrorType.DONT_SHOW
                        isStatusShown = (modelStatusFooterValue) != (BaseViewModel.ErrorType.DONT_SHOW);
                    if((dirtyFlags & 0xc80L) != 0) {
                        if(isStatusShown) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                        // read viewModel.getEmptyState().getValue() != BaseViewModel.ErrorType.DONT_SHOW ? View.GONE : View.VISIBLE
                        placeholderCardVisibility = (isStatusShown) ? (View.GONE) : (View.VISIBLE);
                }
            // The icon color and header margin are plain getters, not LiveData. They refresh only
            // on setup or when a new model is set (0xc00), never when a LiveData changes.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getIconColor()
                        tunedTextColorIntegerHeaderBackground = viewModel.getIconColor();

                        // read viewModel.getMarginDimension(R.dimen.header_default_2_lines_transparent_header_overlay)
                        buttonHeightMarginDimenHeaderDefault2LinesTransparentHeaderOverlay = viewModel.getMarginDimension(R.dimen.header_default_2_lines_transparent_header_overlay);
                    }
            }
                if ((dirtyFlags & 0xd00L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hasCourses()
                            modelHasCourses = viewModel.hasCourses();
                        }
                        // Slot 8 holds hasCourses(). The list is VISIBLE only when it unboxes to
                        // true, and null counts as false.
                        updateLiveDataRegistration(8, modelHasCourses);


                        if (modelHasCourses != null) {
                            // read viewModel.hasCourses().getValue()
                            modelHasCoursesValue = modelHasCourses.getValue();
                        }


                        // read ViewDataBinding.safeUnbox(viewModel.hasCourses().getValue())
                        booleanValueHasCourses = ViewDataBinding.safeUnbox(modelHasCoursesValue);
                    if((dirtyFlags & 0xd00L) != 0) {
                        if(booleanValueHasCourses) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                        // read ViewDataBinding.safeUnbox(viewModel.hasCourses().getValue()) ? View.VISIBLE : View.GONE
                        listVisibility = (booleanValueHasCourses) ? (View.VISIBLE) : (View.GONE);
                }
                if ((dirtyFlags & 0xe00L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getCourses()
                            modelCourses = viewModel.getCourses();
                        }
                        // Slot 9 holds getCourses(). Its value, possibly null, goes to the list
                        // through updateCourses.
                        updateLiveDataRegistration(9, modelCourses);


                        if (modelCourses != null) {
                            // read viewModel.getCourses().getValue()
                            courses = modelCourses.getValue();
                        }
                }
        }



        // one-time setup, flagged by invalidateAll()
        if ((dirtyFlags & 0x800L) != 0) {

            // This block runs only after invalidateAll. It wires the back icon to mCallback3 and
            // the dropdown to mCallback4, and sets the placeholder's static icon and offset.
            CustomHeader.bindLeftIconClick(this.header, mCallback3);
            CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
            DropdownCard.bindDropdownCardClick(this.studyProgramDropdown, mCallback4);
            View view = getRoot();
                // AppCompatResources loads the drawable with the root view's context.
                this.placeholder.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_study_progress));
            View view_1 = getRoot();
                this.placeholder.setHeaderOffset(view_1.getResources().getDimension(R.dimen.zero_dp));
            // mCallback2 carries id 1, so a pull gesture reaches onRefresh and then reload.
            this.swipeRefresh.setOnRefreshListener(mCallback2);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // Uses the values read in the 0xc00 block. When the model is null, both stay 0.
            BindingAdapters.setHeight(this.headerView, buttonHeightMarginDimenHeaderDefault2LinesTransparentHeaderOverlay);
            this.placeholder.setIconColor(tunedTextColorIntegerHeaderBackground);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.studyProgramDropdown.setVisibility(dropdownVisibility);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // In a pass that updates both, the items are replaced before the selected index below
            // is applied.
            DropdownCard.bindItems(this.studyProgramDropdown, modelItems);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            DropdownCard.bindSelectedIndex(this.studyProgramDropdown, selectedIndex);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // The card and the included placeholder are driven by separate bits, so each can
            // update alone.
            this.placeholderCard.setVisibility(placeholderCardVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // Visibility and title both come from the slot 6 block, so they always change
            // together.
            this.placeholder.getRoot().setVisibility(placeholderVisibility);
            this.placeholder.setTitle(studyProgressNoStudyProgressModelStatusNoData);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.list.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // Receives null when either the model or the LiveData value is null.
            StudyProgressDetailFragment.updateCourses(this.list, courses);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // The spinner follows the model's loading value, with null treated as false.
            this.swipeRefresh.setRefreshing(isRefreshing);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // longName goes to subtitle, study to the view held in emptyMessage, and description
            // to the view held in errorMessage.
            TextViewBindingAdapter.setText(this.subtitle, modelStudyProgressLongName);
            TextViewBindingAdapter.setText(this.emptyMessage, stringValueStudy);
            TextViewBindingAdapter.setText(this.errorMessage, modelStudyProgressDescription);
        }
        // The included placeholder's bindings run last, after its icon, color, title and
        // visibility have been set above.
        executeBindingsOn(placeholder);
    }
    // Listener Stub Implementations
    @Override
    public final void onRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        StudyProgressDetailViewModel viewModel = this.mViewModel;


        // sourceId is not used here, since mCallback2 is the only refresh listener. Without a
        // model the gesture calls nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.reload();
        }
    }
    @Override
    public final void execute(int sourceId ) {
        // Id 2 is the header's left icon (mCallback3) and id 3 is the dropdown click (mCallback4).
        // Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                StudyProgressDetailViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The back tap is forwarded only when a model is set.
                    viewModel.goBack();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                StudyProgressDetailViewModel viewModel = this.mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The dropdown click is forwarded only when a model is set.
                    viewModel.emitSelectedIndex();
                }
                break;
            }
        }
    }
}
