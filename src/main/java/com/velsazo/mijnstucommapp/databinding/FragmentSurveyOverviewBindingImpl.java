/*
 * Binds the survey overview screen's views to a SurveyOverviewViewModel. Four LiveData values of
 * the view model (isOnline, surveys, isRefreshing and isLoading) are observed through local field
 * ids 0 to 3, and each change sets one bit in mDirtyFlags. Setting the view model sets bit 0x10,
 * and invalidating everything sets bit 0x20. executeBindings takes and clears those bits, reads
 * only the values whose masks are hit, and pushes them into the swipe layout, header, placeholder
 * card, scroll view and survey list. Two indexed listeners route pull-to-refresh and the header's
 * left icon back into onRefresh and execute.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.survey.overview.SurveyOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.survey.overview.SurveyOverviewViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.models.survey.Survey;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.studentapp.R;

import java.util.List;

/**
 * Implements both handler interfaces so the IndexedRunnable and IndexedRefreshListener built in
 * the constructor can call back into this binding with their source id.
 */
public class FragmentSurveyOverviewBindingImpl extends SurveyOverviewBinding implements IndexedRunnable.RunHandler, IndexedRefreshListener.RefreshHandler {

    /**
     * Describes which binding slots hold included layouts; it is filled once in the static block
     * and passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view in this layout is looked up by id alone; every bound view is found
     * through its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final SwipeRefreshLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Binding of the included placeholder card. Lifecycle owner, invalidation, pending checks and
     * execution are all forwarded to it from this class.
     */
    @NonNull
    private final CardItemBinding mboundView6;
    @NonNull
    private final CustomHeader mboundView2;
    @NonNull
    private final View mboundView4;
    private final Runnable retryRunnable;
    @NonNull
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Bit 0x1 means isOnline changed, 0x2 surveys, 0x4 isRefreshing, 0x8 isLoading, 0x10 view
     * model replaced and 0x20 full rebind. It starts at -1 (all bits) and is reset to 0x20 by
     * invalidateAll in the constructor. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentSurveyOverviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 7-slot array: slot 0 is the root, slots 1 to
        // 5 are tagged views (3 the scroll view, 5 the list) and slot 6 is the included card's
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentSurveyOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to super is the number of local observable field ids (0 to 3) that
        // onFieldChange handles.
        super(bindingComponent, root, 4
        , (NestedScrollViewWithTransparentHeader) bindings[3]
        , (RecyclerView) bindings[5]
        );
        this.mboundView0 = (SwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (CardItemBinding) bindings[6];
        // Registers the included card as a child binding of this one, so it is handled together
        // with the parent.
        setContainedBinding(this.mboundView6);

        this.mboundView2 = (CustomHeader) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.scrollView.setTag(null);
        this.list.setTag(null);

        // Stores this binding on the root view so library lookups from the view find it.
        setRootTag(root);
        // listeners
        retryRunnable = new IndexedRunnable(this, 2);
        refreshListener = new IndexedRefreshListener(this, 1);
        // Marks everything dirty so the first executeBindings applies every expression, including
        // the one-time 0x20 setup.
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The layout in binding slot 1 includes card_placeholder_full_screen, whose binding lands
        // in slot 6.
        sIncludes.setIncludes(1
                , new String[]{"card_placeholder_full_screen"}
                , new int[]{6}
                , new int[]{R.layout.card_placeholder_full_screen});
        sViewsWithIds = null;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own dirty bits are checked under the lock first. The included card is
            // asked only when this binding has nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 instead of OR-ing is enough: every mask tested in executeBindings
            // contains 0x20, so this single bit forces every block to run.
            mDirtyFlags = 32L;
        }
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field id given to updateLiveDataRegistration to its dirty bit. Id 0 is
        // viewModel.isOnline, 1 is surveys, 2 is isRefreshing and 3 is isLoading. Unknown ids
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEmpty((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeSurveys((androidx.lifecycle.MediatorLiveData<List<Survey>>) object, fieldId);
            case 2 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeError((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for "all properties"
    private boolean onChangeEmpty(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
        // Only fieldId 0 marks the bit. Returning true tells the library the change matters, so it
        // schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSurveys(androidx.lifecycle.MediatorLiveData<List<Survey>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included card observes its own LiveData with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 is the generated id of the viewModel variable. Any other id returns false so the
        // caller knows it was not handled.
        if (47 == variableId) {
            setViewModel((SurveyOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SurveyOverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged(47) informs observers of this binding, and requestRebind schedules
        // executeBindings to act on bit 0x10.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void onRefresh(int sourceId) {
        // listener source: 1
        SurveyOverviewViewModel mViewModel = this.mViewModel;
        // Pull-to-refresh calls onRetry only when a view model is set; otherwise the gesture has
        // no effect here.
        boolean viewModelFlag = mViewModel != null;
        if (viewModelFlag) {
            mViewModel.onRetry();
        }
    }

    @Override
    public final void execute(int sourceId) {
        // listener source: 2
        BaseViewModel mViewModel = this.mViewModel;
        boolean viewModelFlag = mViewModel != null;
        if (viewModelFlag) {
            LiveData<Boolean> isRefreshing = mViewModel.isRefreshing;
            boolean isRefreshingFlag = isRefreshing != null;
            if (isRefreshingFlag) {
                // A null LiveData skips the back action entirely. A null value unboxes to false,
                // so goBack still runs. While refreshing is true, nothing happens; the header
                // shows the calendar icon instead of the chevron in that state.
                boolean isRefreshingLive = ViewDataBinding.safeUnbox(isRefreshing.getValue());
                if (!(isRefreshingLive)) {
                    mViewModel.goBack();
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // this pass therefore sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SurveyOverviewViewModel viewModel = mViewModel;
        int placeholderVisibility;
        int scrollViewVisibility;
        int viewModelGetMarginDimensionReturnmboundView4Java0;
        int viewModelIconColor;
        List<Survey> viewModelSurveys;
        int viewModelIsRefreshChooseViewMboundView2IC_EVENT_CALENDARIC_CHEVRON_LEFTContentDescriptionViewMboundView2String;
        int viewModelIsRefreshChooseViewMboundView2IC_EVENT_CALENDARIC_CHEVRON_LEFTContentDescriptionViewMboundView2String2;
        boolean viewModelIsLoadingMboundView0;

        // 0x3f covers all six meaningful bits. Zero defaults in the inner else branches are only
        // placeholders when the block that applies them checks the same mask. The margin and icon
        // colour defaults are the exception: they are applied as 0 whenever the view model is
        // null.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.isOnline
                    LiveData<Boolean> viewModelIsOnline = (viewModel != null) ? viewModel.isOnline : null;
                    // Moves the id-0 observer onto the current view model's isOnline LiveData, or
                    // drops it for null, so a replaced view model is watched from now on.
                    updateLiveDataRegistration(0, viewModelIsOnline);
                    boolean isOnlineFlag = ViewDataBinding.safeUnbox(viewModelIsOnline != null ? viewModelIsOnline.getValue() : null);
                    dirtyFlags |= isOnlineFlag ? (0x80L | 0x2000L) : (0x40L | 0x1000L);

                    // Example: isOnline holding true gives placeholder GONE and scroll view
                    // VISIBLE. False, a null value or a null view model gives placeholder VISIBLE
                    // and scroll view GONE.
                    placeholderVisibility = isOnlineFlag ? View.GONE : View.VISIBLE;
                    scrollViewVisibility = isOnlineFlag ? View.VISIBLE : View.GONE;
            } else {
                placeholderVisibility = 0;
                scrollViewVisibility = 0;
            }

            if (((dirtyFlags & 0x30L) != 0) && (viewModel != null)) {
                // These depend only on the view model object, so they are recomputed on bits 0x10
                // or 0x20 but not on LiveData changes. With a null view model both are 0, which
                // sets the spacer height and badge to 0 below.
                viewModelGetMarginDimensionReturnmboundView4Java0 = viewModel.getMarginDimension(R.dimen.header_large_transparent_header_overlay);
                viewModelIconColor = viewModel.getIconColor();
            } else {
                viewModelGetMarginDimensionReturnmboundView4Java0 = 0;
                viewModelIconColor = 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.surveys
                    LiveData<List<Survey>> viewModelSurveysLiveData = (viewModel != null) ? viewModel.getSurveys() : null;
                    updateLiveDataRegistration(1, viewModelSurveysLiveData);
                    viewModelSurveys = (viewModelSurveysLiveData != null) ? viewModelSurveysLiveData.getValue() : null;
            } else {
                viewModelSurveys = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.isRefreshing
                    LiveData<Boolean> viewModelIsRefresh = (viewModel != null) ? viewModel.isRefreshing : null;
                    updateLiveDataRegistration(2, viewModelIsRefresh);
                    boolean isRefreshingFlag = ViewDataBinding.safeUnbox(viewModelIsRefresh != null ? viewModelIsRefresh.getValue() : null);
                    dirtyFlags |= isRefreshingFlag ? (0x200L | 0x800L) : (0x100L | 0x400L);

                    // Refreshing true shows the calendar drawable with description id 0. False
                    // shows the back chevron with the back-icon description, matching the
                    // condition that execute uses before calling goBack.
                    viewModelIsRefreshChooseViewMboundView2IC_EVENT_CALENDARIC_CHEVRON_LEFTContentDescriptionViewMboundView2String = isRefreshingFlag ? (R.drawable.ic_event_calendar) : (R.drawable.ic_chevron_left);
                    viewModelIsRefreshChooseViewMboundView2IC_EVENT_CALENDARIC_CHEVRON_LEFTContentDescriptionViewMboundView2String2 = isRefreshingFlag ? (0) : (R.string.access_content_description_icon_back);
            } else {
                viewModelIsRefreshChooseViewMboundView2IC_EVENT_CALENDARIC_CHEVRON_LEFTContentDescriptionViewMboundView2String = 0;
                viewModelIsRefreshChooseViewMboundView2IC_EVENT_CALENDARIC_CHEVRON_LEFTContentDescriptionViewMboundView2String2 = 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.isLoading
                    LiveData<Boolean> viewModelIsLoading = (viewModel != null) ? viewModel.isLoading : null;
                    updateLiveDataRegistration(3, viewModelIsLoading);
                    // isLoading drives the swipe spinner; safeUnbox turns a null value or missing
                    // LiveData into false, hiding it.
                    viewModelIsLoadingMboundView0 = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            } else {
                viewModelIsLoadingMboundView0 = false;
            }
        } else {
            viewModelSurveys = null;
            viewModelIsRefreshChooseViewMboundView2IC_EVENT_CALENDARIC_CHEVRON_LEFTContentDescriptionViewMboundView2String = 0;
            placeholderVisibility = 0;
            scrollViewVisibility = 0;
            viewModelIsRefreshChooseViewMboundView2IC_EVENT_CALENDARIC_CHEVRON_LEFTContentDescriptionViewMboundView2String2 = 0;
            viewModelIsLoadingMboundView0 = false;
            viewModelGetMarginDimensionReturnmboundView4Java0 = 0;
            viewModelIconColor = 0;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // One-time setup on a full rebind: the refresh listener, the placeholder card's fixed
            // icon and label, and the header's left-icon click do not depend on the view model.
            this.mboundView0.setOnRefreshListener(refreshListener);
            this.mboundView6.setSelected(Boolean.FALSE);
            this.mboundView6.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_exam_registration));
            this.mboundView6.setLabel(getRoot().getResources().getString(R.string.placeholde_survey_overview_no_internet));
            CustomHeader.bindLeftIconClick(mboundView2, retryRunnable);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView0.setRefreshing(viewModelIsLoadingMboundView0);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView6.getRoot().setVisibility(placeholderVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The badge count of the card receives the value returned by getIconColor.
            this.mboundView6.setBadgeCount(viewModelIconColor);
            BindingAdapters.setHeight(mboundView4, viewModelGetMarginDimensionReturnmboundView4Java0);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView2.setIconLeft(viewModelIsRefreshChooseViewMboundView2IC_EVENT_CALENDARIC_CHEVRON_LEFTContentDescriptionViewMboundView2String);
            CustomHeader.bindLeftIconDescription(mboundView2, viewModelIsRefreshChooseViewMboundView2IC_EVENT_CALENDARIC_CHEVRON_LEFTContentDescriptionViewMboundView2String2);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The fragment's static helper fills the list. A null list is passed through when the
            // view model or LiveData is missing.
            SurveyOverviewFragment.setSurveys(this.list, viewModelSurveys);
        }
        // Flushes the included card's pending bindings in the same pass, after its properties were
        // set above.
        ViewDataBinding.executeBindingsOn(this.mboundView6);
    }
}
