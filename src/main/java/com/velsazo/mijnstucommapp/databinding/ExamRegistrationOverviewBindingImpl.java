/*
 * Binds the exam registration overview layout, with its tabs, list, placeholder card, header and
 * refresh spinner, to an ExamRegistrationViewModel. Three LiveData values observed in slots 0 to
 * 2, plus setViewModel and invalidateAll, each set a bit in mDirtyFlags. executeBindings takes
 * those bits, reads only what they cover and pushes the results into the views and the included
 * placeholder binding. It also picks the placeholder text from the list state. Header and refresh
 * callbacks arrive through execute and onRefresh, which act on the view model set at that moment.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.examregistration.overview.ExamRegistrationViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.studentapp.R;

public class ExamRegistrationOverviewBindingImpl extends ExamRegistrationOverviewBinding implements IndexedRunnable.RunHandler, IndexedRefreshListener.RefreshHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots; slot 2, the tabs container, hosts the included placeholder, whose
        // binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, new String[] {"card_placeholder"},
            new int[] {7}, new int[] {R.layout.card_placeholder});
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 10 are found by android:id; the other views are found through binding tags.
        sViewsWithIds.put(R.id.nsvwth_exam_registration_overview, 8);
        sViewsWithIds.put(R.id.exam_registration_tab_all_exams, 9);
        sViewsWithIds.put(R.id.exam_registration_tab_my_exams, 10);
    }
    // views
    @NonNull
    private final CustomHeader header;
    @NonNull
    private final LinearLayout tabsContainer;
    @NonNull
    private final CardPlaceholderBinding cardPlaceholder;
    @NonNull
    private final CardView cardView;
    // listeners
    @NonNull
    private final Runnable backClickListener;
    @NonNull
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public ExamRegistrationOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ExamRegistrationOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 local observer slots, matching cases 0 to 2 in onFieldChange. Slot map: 0
        // refresh layout, 1 header, 2 tabs container, 3 empty view, 4 card, 5 tab layout, 6 list.
        super(bindingComponent, root, 3
            , (TabLayout) bindings[5]
            , (SwipeRefreshLayout) bindings[0]
            , (TabItem) bindings[9]
            , (TabItem) bindings[10]
            , (NestedScrollViewWithTransparentHeader) bindings[8]
            , (RecyclerView) bindings[6]
            , (View) bindings[3]
            );
        this.tabLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.header = (CustomHeader) bindings[1];
        this.header.setTag(null);
        this.tabsContainer = (LinearLayout) bindings[2];
        this.tabsContainer.setTag(null);
        // The placeholder is a child binding, so it is registered here instead of having its tag
        // cleared.
        this.cardPlaceholder = (CardPlaceholderBinding) bindings[7];
        setContainedBinding(this.cardPlaceholder);
        this.cardView = (CardView) bindings[4];
        this.cardView.setTag(null);
        this.registrationsList.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new IndexedRunnable(this, 2);
        // Source ids 1 and 2 go to onRefresh and execute; execute has no switch, so it treats any
        // id the same way.
        refreshListener = new IndexedRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x10, so a plain assignment is enough to
                // trigger a full bind.
                mDirtyFlags = 0x10L;
        }
        cardPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            setViewModel((ExamRegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ExamRegistrationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every mask, so a new view model re-reads all three LiveData
            // values and the plain getters.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 header root-screen flag, 1 refreshing, 2 list state; each handler reacts only
        // to fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRootScreen((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelExamsState((LiveData<ExamRegistrationViewModel.ListState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRootScreen(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsRootScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExamsState(LiveData<ExamRegistrationViewModel.ListState> ViewModelExamsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change that arrives during this pass schedule another
            // rebind.
            mDirtyFlags = 0;
        }
        ExamRegistrationViewModel viewModel = this.viewModel;
        int viewModelHeaderOverlayHeight = 0;
        int viewModelTabIndicatorColor = 0;
        int headerIconLeftContentDescription = 0;
        int headerIconLeft = 0;
        boolean viewModelRefreshingGetValueBoolean = false;
        ExamRegistrationViewModel.ListState viewModelExamsStateGetValue = null;
        boolean examsStateMyExamsTab = false;
        int cardPlaceholderVisibility = 0;
        int recyclerViewVisibility = 0;
        Drawable cardPlaceholderIcon = null;
        boolean viewModelShowInfoCard = false;

        // 0x1f covers every source bit; derived bits such as 0x80 are only ever set inside this
        // block.
        if ((dirtyFlags & 0x1fL) != 0) {
            // These getters are read only for a new view model or a full invalidate, and stay 0 or
            // false when there is no view model.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelHeaderOverlayHeight = viewModel.getMarginDimension(R.dimen.header_large_transparent_header_overlay);
                viewModelTabIndicatorColor = viewModel.getTabIndicatorColor();
                viewModelShowInfoCard = viewModel.getShowTabs();
            }

            long rootScreenDirtyFlags = dirtyFlags & 0x19L;
            if (rootScreenDirtyFlags != 0) {
                // read viewModel.isRootScreen
                LiveData<Boolean> viewModelIsRootScreen = (viewModel != null) ? viewModel.isRefreshing : null;
                updateLiveDataRegistration(0, viewModelIsRootScreen);
                // A null value unboxes to false, which gives the back chevron and its description.
                boolean viewModelIsRootScreenBoolean = ViewDataBinding.safeUnbox((viewModelIsRootScreen != null) ? viewModelIsRootScreen.getValue() : null);
                if (rootScreenDirtyFlags != 0) {
                    if (viewModelIsRootScreenBoolean) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                headerIconLeftContentDescription = viewModelIsRootScreenBoolean ? 0 : R.string.access_content_description_icon_back;
                // Example: true gives the exam-registration icon with no description; false gives
                // ic_chevron_left with the back description.
                headerIconLeft = viewModelIsRootScreenBoolean ? R.drawable.ic_exam_registration : R.drawable.ic_chevron_left;
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.refreshing
                LiveData<Boolean> viewModelRefreshing = (viewModel != null) ? viewModel.isRefreshing : null;
                updateLiveDataRegistration(1, viewModelRefreshing);
                viewModelRefreshingGetValueBoolean = ViewDataBinding.safeUnbox((viewModelRefreshing != null) ? viewModelRefreshing.getValue() : null);
            }

            long examsStateDirtyFlags = dirtyFlags & 0x1cL;
            // 0x1c means the list state, the view model or everything changed.
            if (examsStateDirtyFlags != 0) {
                // read viewModel.state
                LiveData<ExamRegistrationViewModel.ListState> viewModelExamsState = (viewModel != null) ? viewModel.getListState() : null;
                updateLiveDataRegistration(2, viewModelExamsState);
                if (viewModelExamsState != null) {
                    viewModelExamsStateGetValue = viewModelExamsState.getValue();
                }
                boolean examsStateDontShow = viewModelExamsStateGetValue == ExamRegistrationViewModel.ListState.DONT_SHOW;
                boolean examsStateNoExamsFound = viewModelExamsStateGetValue == ExamRegistrationViewModel.ListState.NO_EXAMS_FOUND;
                // Example: NO_INTERNET makes the placeholder VISIBLE and the list GONE; DONT_SHOW
                // does the reverse; a null state counts as shown.
                examsStateMyExamsTab = viewModelExamsStateGetValue == ExamRegistrationViewModel.ListState.MY_EXAMS_TAB;
                boolean examsStateShown = viewModelExamsStateGetValue != ExamRegistrationViewModel.ListState.DONT_SHOW;
                if (examsStateDirtyFlags != 0) {
                    dirtyFlags |= examsStateDontShow ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= examsStateNoExamsFound ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (examsStateMyExamsTab) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= examsStateShown ? 0x1000L : 0x800L;
                }
                recyclerViewVisibility = examsStateDontShow ? View.VISIBLE : View.GONE;
                // The icon is reloaded from resources on every pass through this branch, although
                // it never varies.
                cardPlaceholderIcon = AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_exam_registration);
                cardPlaceholderVisibility = examsStateShown ? View.VISIBLE : View.GONE;
            }
        }

        // 0x80 is set above only when the state branch ran and the state is not MY_EXAMS_TAB.
        long allExamsTabDirtyFlags = dirtyFlags & 0x80L;
        String cardPlaceholderText;
        if (allExamsTabDirtyFlags != 0) {
            boolean examsStateNoInternet = viewModelExamsStateGetValue == ExamRegistrationViewModel.ListState.NO_INTERNET;
            if (allExamsTabDirtyFlags != 0) {
                dirtyFlags |= examsStateNoInternet ? 0x40000L : 0x20000L;
            }
            // Example: NO_INTERNET selects the no-internet text; any other non-MY_EXAMS_TAB state,
            // including DONT_SHOW, selects the all-exams placeholder text.
            cardPlaceholderText = getRoot().getResources()
                    .getString(examsStateNoInternet ? R.string.exam_registration_placeholder_no_internet
                    : R.string.exam_registration_tab_all_exams_placeholder);
        } else {
            cardPlaceholderText = null;
        }
        long placeholderDirtyFlags = dirtyFlags & 0x1cL;
        // For MY_EXAMS_TAB the earlier branch left the text null, and it is replaced here by the
        // my-exams text.
        if (placeholderDirtyFlags != 0) {
            if (examsStateMyExamsTab) {
                cardPlaceholderText = getRoot().getResources().getString(R.string.exam_registration_tab_my_exams_placeholder);
            }
        } else {
            // Reached only when no state-related bit is set, in which case 0x80 is also unset and
            // the text is already null.
            cardPlaceholderText = null;
        }

        // The tab colour, the card holding the tabs and the spacer height come from the getters
        // read above, so they share the 0x18 mask.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setTabIndicatorColor(this.tabLayout, viewModelTabIndicatorColor);
            BindingAdapters.setVisible(this.cardView, viewModelShowInfoCard);
            BindingAdapters.setHeight(this.emptyView, viewModelHeaderOverlayHeight);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Set once on full invalidate; both listeners read this.viewModel when they fire.
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
            CustomHeader.bindLeftIconClick(this.header, this.backClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.refreshLayout.setRefreshing(viewModelRefreshingGetValueBoolean);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.header.setIconLeft(headerIconLeft);
            CustomHeader.bindLeftIconDescription(this.header, headerIconLeftContentDescription);
        }
        // Reuses the 0x1c test computed above, so visibility, icon, text and list visibility
        // always update together.
        if (placeholderDirtyFlags != 0) {
            this.cardPlaceholder.getRoot().setVisibility(cardPlaceholderVisibility);
            this.cardPlaceholder.setIcon(cardPlaceholderIcon);
            this.cardPlaceholder.setTitle(cardPlaceholderText);
            this.registrationsList.setVisibility(recyclerViewVisibility);
        }
        // Runs the placeholder's pending bindings now, so the new title and icon apply in this
        // frame.
        ViewDataBinding.executeBindingsOn(this.cardPlaceholder);
    }

    @Override
    public final void onRefresh(int sourceId ) {
        ExamRegistrationViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.refresh();
        }
    }

    @Override
    public final void execute(int sourceId ) {
        // viewModel.isRootScreen
        LiveData<Boolean> viewModelIsRootScreen = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.isRootScreen != null
        boolean viewModelIsRootScreenJavaLangObjectNull = false;
        ExamRegistrationViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelIsRootScreen = viewModel.isRefreshing;
            viewModelIsRootScreenJavaLangObjectNull = (viewModelIsRootScreen) != (null);
            // only navigate back when this is not the root screen
            if (viewModelIsRootScreenJavaLangObjectNull && !ViewDataBinding.safeUnbox(viewModelIsRootScreen.getValue())) {
                viewModel.goBack();
            }
        }
    }

    /**
     * Equal to -1; the constructor's invalidateAll replaces it with 0x10 before the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
