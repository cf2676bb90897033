/*
 * Concrete binding for the student support overview screen, pushing a view model's LiveData into a
 * swipe refresh layout, a header, an issue list and two included placeholder cards. Setting the
 * view model or invalidating marks bits in mDirtyFlags and requests a rebind, and each observed
 * LiveData change arrives through onFieldChange and marks one bit. executeBindings then takes and
 * clears those bits under the lock, re-reads only the affected values, applies each to its views
 * and runs the two include bindings last. The header's left icon and pull-to-refresh call back
 * into execute and onRefresh, which forward to the view model.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.student_support.overview.StudentSupportOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.student_support.overview.StudentSupportOverviewViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.models.student_support.Issue;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;
import com.velsazo.studentapp.R;

import java.util.List;

public class FragmentStudentSupportOverviewBinding extends StudentSupportOverviewBinding implements IndexedRunnable.RunHandler, IndexedRefreshListener.RefreshHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; the view in slot 1 holds two include tags whose bindings go into
        // slots 4 and 5 with the two placeholder layouts. No view is looked up by id, so
        // sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"card_placeholder_student_support", "card_placeholder_full_screen_no_margin"},
            new int[]{4, 5}, new int[]{R.layout.card_placeholder_student_support, R.layout.card_placeholder_full_screen_no_margin});
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * Include binding in slot 4, shown only when the screen state is NO_DATA.
     */
    private final ItemCardBinding mboundView41;
    /**
     * Include binding in slot 5, shown only when the screen state is NO_INTERNET; its icon, title
     * and header offset are set on full invalidation.
     */
    private final CardPlaceholderFullScreenNoMarginBinding fullScreenPlaceholder;
    /**
     * Header in slot 2; its left icon and description follow the view model's isRefreshing value.
     */
    private final CustomHeader mboundView3;
    // listeners
    private final Runnable mCallback86;
    /**
     * Both callbacks are created once in the constructor and attached only when bit 0x40 is set,
     * which invalidateAll sets.
     */
    private final SwipeRefreshLayout.OnRefreshListener mCallback87;

    public FragmentStudentSupportOverviewBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills an array of six views and include bindings,
        // using the include table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStudentSupportOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields match the LiveData slots 0 to 4 handled in onFieldChange; slot 3 is
        // passed as the list and slot 0 as the refresh layout.
        super(bindingComponent, root, 5
            , (com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[1];
        // Tags marked these views for mapBindings and are cleared once the views are found;
        // setRootTag links the root view back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView41 = (com.velsazo.mijnstucommapp.databinding.ItemCardBinding) bindings[4];
        // Registering the include lets this binding drive it; its values are pushed at the end of
        // executeBindings.
        setContainedBinding(this.mboundView41);
        this.fullScreenPlaceholder = (com.velsazo.mijnstucommapp.databinding.CardPlaceholderFullScreenNoMarginBinding) bindings[5];
        setContainedBinding(this.fullScreenPlaceholder);
        this.mboundView3 = (com.velsazo.mijnstucommapp.views.CustomHeader) bindings[2];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback86 = new IndexedRunnable(this, 2);
        // Both listeners are built with this binding as handler, so a tap or pull reaches execute
        // or onRefresh; neither handler reads the index it gets.
        this.mCallback87 = new IndexedRefreshListener(this, 1);
        // Sets bit 0x40 so the first executeBindings runs every block, including the one-time
        // setup.
        invalidateAll();
    }

    /**
     * Resets the flags to 0x40 alone, dropping narrower bits, because 0x40 is in every mask
     * executeBindings tests; the includes are invalidated too so their own values rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        this.mboundView41.invalidateAll();
        this.fullScreenPlaceholder.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either include has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (fullScreenPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 47, the view model, is accepted; any other id returns false so the caller
     * knows this layout does not declare it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.student_support.overview.StudentSupportOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 makes executeBindings fetch every LiveData from the new view model again and move
     * the observers over; a null view model drops the observers and leaves all values at their
     * defaults.
     */
    public void setViewModel(StudentSupportOverviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * The includes get the same owner so their LiveData observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView41.setLifecycleOwner(lifecycleOwner);
        this.fullScreenPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 holds the isEmptyState LiveData; a change marks bit 0x1. Only fieldId 0 counts, the
     * id a LiveData change is reported with.
     */
    private boolean onHasContentChanged(LiveData<Boolean> ViewModelIsEmptyState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Slot 1 holds the issue list; a change marks bit 0x2.
     */
    private boolean onIssuesChanged(LiveData<List<Issue>> ViewModelGetIssues, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Slot 2 holds the view model's isRefreshing LiveData; a change marks bit 0x4.
     */
    private boolean onIconStateChanged(MutableLiveData<Boolean> ViewModelIsRefreshing, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Slot 3 holds isLoading; a change marks bit 0x8.
     */
    private boolean onRefreshingChanged(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * Slot 4 holds the screen state; a change marks bit 0x10.
     */
    private boolean onErrorStateChanged(LiveData<BaseViewModel.ErrorType> ViewModelGetScreenState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings; unknown
     * slots report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHasContentChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onIssuesChanged((LiveData<List<Issue>>) object, fieldId);
            case 2 :
                return onIconStateChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onRefreshingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onErrorStateChanged((LiveData<BaseViewModel.ErrorType>) object, fieldId);
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x10 are the five LiveData slots, 0x20 a new view model and 0x40 a full
     * invalidation. Taking and clearing them under the lock means a change arriving mid-pass sets
     * fresh bits and requests another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudentSupportOverviewViewModel viewModel = this.viewModel;
        BaseViewModel.ErrorType screenStateValue = null;
        int leftIcon;
        int leftIconDescription;
        int tintColor;
        boolean isLoadingValue;
        int fullScreenPlaceholderVisibility;
        int supportPlaceholderVisibility;
        int overScrollMode;
        List<Issue> issuesValue;
        int recyclerViewVisibility;
        // 0x7f covers every input bit; when none is set, every view value falls to a default and
        // no apply block below runs.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is a slot 0 change, a new view model or a full invalidation.
            long hasContentDirty = dirtyFlags & 0x61L;
            if (hasContentDirty != 0) {
                if ((dirtyFlags & 0x60L) != 0) {
                    // Only a new view model or full invalidation fetches the LiveData again; a
                    // value change alone keeps the cached instance and its observer.
                    hasContent = viewModel != null ? viewModel.isEmptyState() : null;
                }
                updateLiveDataRegistration(0, hasContent);
                // A null LiveData or null value unboxes to false.
                boolean hasContentValue = safeUnbox(hasContent != null ? hasContent.getValue() : null);
                if (hasContentDirty != 0) {
                    if(hasContentValue) {
                            // The branch bits set here and below record which side was taken, in
                            // the local copy of the flags only.
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // For example a true value gives OVER_SCROLL_NEVER on the list, a false or missing
                // one OVER_SCROLL_ALWAYS.
                overScrollMode = hasContentValue ? View.OVER_SCROLL_NEVER : View.OVER_SCROLL_ALWAYS;
            } else {
                overScrollMode = 0;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<List<Issue>> issues = null;
                if (viewModel != null) {
                    issues = viewModel.getIssues();
                }
                // Registration moves the slot 1 observer to this LiveData, or drops it when the
                // view model is null.
                updateLiveDataRegistration(1, issues);
                issuesValue = issues != null ? issues.getValue() : null;
            } else {
                issuesValue = null;
            }
            long isRefreshingDirty = dirtyFlags & 0x64L;
            if (isRefreshingDirty != 0) {
                LiveData<Boolean> isRefreshing = null;
                if (viewModel != null) {
                    isRefreshing = viewModel.isRefreshing;
                }
                updateLiveDataRegistration(2, isRefreshing);
                boolean isRefreshingValue = safeUnbox(isRefreshing != null ? isRefreshing.getValue() : null);
                if (isRefreshingDirty != 0) {
                    if (isRefreshingValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                // While isRefreshing is true the header shows the support icon with no
                // description; otherwise the back chevron with the back description.
                leftIcon = isRefreshingValue ? R.drawable.ic_student_support : R.drawable.ic_chevron_left;
                leftIconDescription = isRefreshingValue ? 0 : R.string.access_content_description_icon_back;
            } else {
                leftIconDescription = 0;
                leftIcon = 0;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Boolean> isLoading = null;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading;
                }
                updateLiveDataRegistration(3, isLoading);
                isLoadingValue = safeUnbox(isLoading != null ? isLoading.getValue() : null);
            } else {
                isLoadingValue = false;
            }
            // 0x70 is a screen state change, a new view model or a full invalidation.
            long screenStateDirty = dirtyFlags & 0x70L;
            if (screenStateDirty != 0) {
                if ((dirtyFlags & 0x60L) != 0) {
                    screenState = viewModel != null ? viewModel.getScreenState() : null;
                }
                updateLiveDataRegistration(4, screenState);
                if (screenState != null) {
                    screenStateValue = screenState.getValue();
                }
                // For example NO_INTERNET hides the list and shows the full-screen placeholder,
                // NO_DATA shows the support placeholder beside a visible list, and a null state
                // shows only the list.
                boolean isNoInternet = screenStateValue == BaseViewModel.ErrorType.NO_INTERNET;
                boolean isNoData = screenStateValue == BaseViewModel.ErrorType.NO_DATA;
                if (screenStateDirty != 0) {
                    if(isNoInternet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if(isNoData) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                recyclerViewVisibility = isNoInternet ? View.GONE : View.VISIBLE;
                fullScreenPlaceholderVisibility = isNoInternet ? View.VISIBLE : View.GONE;
                supportPlaceholderVisibility = isNoData ? View.VISIBLE : View.GONE;
            } else {
                fullScreenPlaceholderVisibility = 0;
                supportPlaceholderVisibility = 0;
                recyclerViewVisibility = 0;
            }
            // The icon colour is read only for a new view model or full invalidation, not on
            // LiveData changes.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                tintColor = viewModel.getIconColor();
            } else {
                tintColor = 0;
            }
        } else {
            issuesValue = null;
            fullScreenPlaceholderVisibility = 0;
            recyclerViewVisibility = 0;
            leftIconDescription = 0;
            overScrollMode = 0;
            isLoadingValue = false;
            supportPlaceholderVisibility = 0;
            leftIcon = 0;
            tintColor = 0;
        }
        // Apply blocks use the same masks as the reads above, so each view is touched only when
        // one of its inputs changed; setEmptyStateLayout gets the raw state, which may be null.
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView41.getRoot().setVisibility(supportPlaceholderVisibility);
            this.fullScreenPlaceholder.getRoot().setVisibility(fullScreenPlaceholderVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
            BindingAdapters.setEmptyStateLayout(this.recyclerView, screenStateValue);
        }
        // Bit 0x40 is set only by invalidateAll, so this setup runs on the first binding and after
        // each full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.fullScreenPlaceholder.setLoading(Boolean.FALSE);
            this.fullScreenPlaceholder.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_student_support));
            this.fullScreenPlaceholder.setTitle(getRoot().getResources().getString(R.string.student_support_overview_placeholder_no_internet));
            this.fullScreenPlaceholder.setHeaderOffset(getRoot().getResources().getDimension(R.dimen.header_height_large));
            CustomHeader.bindLeftIconClick(this.mboundView3, mCallback86);
            this.refreshLayout.setOnRefreshListener(this.mCallback87);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.fullScreenPlaceholder.setIconColor(tintColor);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView3.setIconLeft(leftIcon);
            CustomHeader.bindLeftIconDescription(this.mboundView3, leftIconDescription);
        }
        // setOverScrollMode exists from API level 9.
        if ((dirtyFlags & 0x61L) != 0 && getBuildSdkInt() >= 9) {
            this.recyclerView.setOverScrollMode(overScrollMode);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // issuesValue is null when there is no view model or the LiveData holds no value.
            StudentSupportOverviewFragment.updateIssues(this.recyclerView, issuesValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.refreshLayout.setRefreshing(isLoadingValue);
        }
        // Includes are bound last so the values set on them above apply in this same pass.
        executeBindingsOn(this.mboundView41);
        executeBindingsOn(this.fullScreenPlaceholder);
    }
    // callback impls
    @Override
    public final void execute(int sourceId) {
        // Only one Runnable callback exists, so sourceId is not checked. A missing view model or
        // isRefreshing LiveData does nothing.
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            LiveData<Boolean> isRefreshing = viewModel.isRefreshing;
            // the left header icon only navigates back while it shows the back chevron
            if (isRefreshing != null && !safeUnbox(isRefreshing.getValue())) {
                viewModel.goBack();
            }
        }
    }
    /**
     * Pull-to-refresh asks the view model to refresh; without a view model nothing happens.
     */
    @Override
    public final void onRefresh(int sourceId) {
        StudentSupportOverviewViewModel viewModel = this.viewModel;
        if (viewModel != null) {
                viewModel.refresh();
        }
    }
    // isEmptyState() and getScreenState() build a new LiveData on each call: taken once per view model.
    private LiveData<Boolean> hasContent;
    /**
     * Both are reused by later passes until a new view model or full invalidation replaces them.
     */
    private LiveData<BaseViewModel.ErrorType> screenState;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
