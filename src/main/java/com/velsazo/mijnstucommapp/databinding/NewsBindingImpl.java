/*
 * Binds the news screen layout to a NewsViewModel. The constructor takes five mapped views out of
 * the bindings array: the refresh layout, the root layout, the header, the news list and an
 * included placeholder card. setViewModel or a LiveData change sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock, re-reads
 * only the view-model values whose bits are set, re-registers the three observed LiveData slots
 * and pushes the results to the views and the placeholder binding. The header's left icon and the
 * swipe gesture reach execute and onRefresh, which call goBack or reloadNews on the current view
 * model.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class NewsBindingImpl extends FragmentNewsBinding implements com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable.RunHandler, com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener.RefreshHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots. Slot 1, the root layout, holds one include of
        // card_placeholder_full_screen whose binding lands in slot 4, which the constructor reads
        // as placeholderBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"card_placeholder_full_screen"},
            new int[] {4},
            new int[] {com.velsazo.studentapp.R.layout.card_placeholder_full_screen});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.velsazo.mijnstucommapp.views.CustomHeader header;
    @Nullable
    private final java.lang.Runnable backClickListener;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;
    @Nullable
    private final com.velsazo.mijnstucommapp.databinding.CardItemBinding placeholderBinding;

    public NewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a five-element array indexed by
        // those slots; the private constructor only casts entries out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count: one observer slot each for newsScreenState (0),
        // isRefreshing (1) and isLoading (2), the same ids used by updateLiveDataRegistration and
        // onFieldChange. Slot 3 becomes newsList and slot 0 becomes refreshLayout in the
        // superclass.
        super(bindingComponent, root, 3
            , (com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // The tags set on these views at inflation are cleared once the views are captured;
        // setRootTag then links the root view to this binding.
        this.newsList.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.placeholderBinding = (com.velsazo.mijnstucommapp.databinding.CardItemBinding) bindings[4];
        // Makes the placeholder a child binding; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings all forward to it.
        setContainedBinding(this.placeholderBinding);
        this.header = (com.velsazo.mijnstucommapp.views.CustomHeader) bindings[2];
        this.header.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.backClickListener = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable(this, 2);
        // The ids 1 and 2 come back as sourceId; each handler has a single source and ignores the
        // id.
        this.refreshListener = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener(this, 1);
        // Starts with every input stale, so the first executeBindings sets every view, including
        // the one-time listeners under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x10 alone instead of OR-ing it in; every read mask
                // in executeBindings includes 0x10, so this one bit recomputes everything.
                mDirtyFlags = 0x10L;
        }
        // The placeholder keeps its own flags, so it must be invalidated as well or its label,
        // icon and badge would stay stale.
        placeholderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeholderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 is the viewModel variable id, the same value passed to notifyPropertyChanged in
        // setViewModel; any other id changes nothing and returns false.
        if (47 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel viewModel) {
        // Only the dirty bit is guarded by the lock. Bit 0x8 is part of every read mask, so a new
        // view model re-reads all four values and re-registers the observers against its LiveData.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // before the next frame share one binding pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        placeholderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. The returned boolean tells
        // the base class whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onDataChanged((androidx.lifecycle.LiveData<com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel.ErrorType>) object, fieldId);
            case 1 :
                return onRefreshingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onBackVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(androidx.lifecycle.LiveData<com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel.ErrorType> viewModelNewsScreenState, int fieldId) {
        // A LiveData observer reports fieldId 0 for a value change; any other id is not treated as
        // a change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRefreshingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBackVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> backVisibleSafeUnbox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x4, which executeBindings tests for the isLoading block and
                    // refreshLayout.setRefreshing.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen in one locked step, so a change that arrives during
        // binding sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default when viewModel is null; for example, a null view model
        // leaves the icon color at 0 and both unboxed booleans false.
        int viewModelGetIconColor = 0;
        boolean viewModelIsRefreshingValueUnboxed = false;
        androidx.lifecycle.LiveData<com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel.ErrorType> viewModelNewsScreenState = null;
        com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel.ErrorType viewModelNewsScreenStateValue = null;
        int viewModelNewsScreenStateViewVISIBLEViewVISIBLEViewGONE = 0;
        int viewModelNewsScreenStateValueEqualsViewModelErrorTypeDONTSHOWViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsRefreshingValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshingValueUnboxedReadonlyContentDescriptionIconBackBackIconIcNewsReadonlyIconIcChevronLeft = 0;
        int viewModelIsRefreshingValueUnboxedIcNewsIcChevronLeft = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel viewModel = this.mViewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelNewsScreenStateEqualsViewModelErrorTypeNODATAStringViewGetRootGetResourcesGetStringFragmentNewsEmptyStateTextFragmentNewsNoInternetText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueUnboxed = false;

        // 0x1f is bits 0 to 4, the five input bits; when none is set, nothing is re-read.
        if ((dirtyFlags & 0x1fL) != 0) {



                // 0x19 is newsScreenState (0x1), viewModel (0x8) and invalidateAll (0x10).
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.newsScreenState
                            viewModelNewsScreenState = viewModel.getNewsScreenState();
                        }
                        // Re-registers slot 0 on each pass through this block; a null argument
                        // drops the previous observer, and a different LiveData replaces it.
                        updateLiveDataRegistration(0, viewModelNewsScreenState);


                        if (viewModelNewsScreenState != null) {
                            // read viewModel.newsScreenState.getValue()
                            viewModelNewsScreenStateValue = viewModelNewsScreenState.getValue();
                        }

                        boolean viewModelNewsScreenStateValueEqualsViewModelErrorTypeNODATA = false;
                        // Reference comparison with the enum constants; a null value matches
                        // neither.
                        viewModelNewsScreenStateValueEqualsViewModelErrorTypeNODATA = (viewModelNewsScreenStateValue) == (com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel.ErrorType.NO_DATA);
                        boolean viewModelNewsScreenStateValueEqualsViewModelErrorTypeDONTSHOW = false;
                        viewModelNewsScreenStateValueEqualsViewModelErrorTypeDONTSHOW = (viewModelNewsScreenStateValue) == (com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel.ErrorType.DONT_SHOW);
                    // The branch taken is recorded as condition bits (see the flag mapping) in the
                    // local copy only.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelNewsScreenStateValueEqualsViewModelErrorTypeNODATA) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelNewsScreenStateValueEqualsViewModelErrorTypeDONTSHOW) {
                                dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                        }
                    }
                        // read viewModelNewsScreenStateValueEqualsViewModelErrorTypeNODATA ? @string/fragment_news_empty_state_text : @string/fragment_news_no_internet_text
                        androidxDatabindingViewDataBindingSafeUnboxViewModelNewsScreenStateEqualsViewModelErrorTypeNODATAStringViewGetRootGetResourcesGetStringFragmentNewsEmptyStateTextFragmentNewsNoInternetText = ((viewModelNewsScreenStateValueEqualsViewModelErrorTypeNODATA) ? (getRoot().getResources().getString(com.velsazo.studentapp.R.string.fragment_news_empty_state_text)) : (getRoot().getResources().getString(com.velsazo.studentapp.R.string.fragment_news_no_internet_text)));
                        // read viewModelNewsScreenStateValueEqualsViewModelErrorTypeDONTSHOW ? View.GONE : View.VISIBLE
                        viewModelNewsScreenStateViewVISIBLEViewVISIBLEViewGONE = ((viewModelNewsScreenStateValueEqualsViewModelErrorTypeDONTSHOW) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModelNewsScreenStateValueEqualsViewModelErrorTypeDONTSHOW ? View.VISIBLE : View.GONE
                        viewModelNewsScreenStateValueEqualsViewModelErrorTypeDONTSHOWViewVISIBLEViewGONE = ((viewModelNewsScreenStateValueEqualsViewModelErrorTypeDONTSHOW) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // getIconColor is not observed, so it is re-read only when the view model changes
                // or everything is invalidated (0x18).
                if ((dirtyFlags & 0x18L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getIconColor()
                            viewModelGetIconColor = viewModel.getIconColor();
                        }
                }

                if ((dirtyFlags & 0x1aL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.isRefreshing
                            viewModelIsRefreshing = viewModel.isRefreshing;
                        }
                        // Observing slot 1 makes a new isRefreshing value set bit 0x2 through
                        // onFieldChange.
                        updateLiveDataRegistration(1, viewModelIsRefreshing);


                        if (viewModelIsRefreshing != null) {
                            // read viewModel.isRefreshing.getValue()
                            viewModelIsRefreshingValue = viewModelIsRefreshing.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshing.getValue())
                        viewModelIsRefreshingValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshingValue);
                    // Worked case: true gives icon ic_news and description 0; false, a null value
                    // or a missing LiveData unbox to false and give ic_chevron_left with the
                    // back-icon description.
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelIsRefreshingValueUnboxed) {
                                dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x2000L;
                        }
                    }
                        // read viewModelIsRefreshingValueUnboxed ? 0 : @string/access_content_description_icon_back
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshingValueUnboxedReadonlyContentDescriptionIconBackBackIconIcNewsReadonlyIconIcChevronLeft = ((viewModelIsRefreshingValueUnboxed) ? (0) : (com.velsazo.studentapp.R.string.access_content_description_icon_back));
                        // read viewModelIsRefreshingValueUnboxed ? @drawable/ic_news : @drawable/ic_chevron_left
                        viewModelIsRefreshingValueUnboxedIcNewsIcChevronLeft = ((viewModelIsRefreshingValueUnboxed) ? (com.velsazo.studentapp.R.drawable.ic_news) : (com.velsazo.studentapp.R.drawable.ic_chevron_left));
                }

                // 0x1c is isLoading (0x4) plus viewModel and invalidateAll; the unboxed value,
                // false when absent, drives the refresh spinner.
                if ((dirtyFlags & 0x1cL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.isLoading;
                        }
                        updateLiveDataRegistration(2, viewModelIsLoading);


                        if (viewModelIsLoading != null) {
                            // read viewModel.isLoading.getValue()
                            viewModelIsLoadingValue = viewModelIsLoading.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingValue);
                }
        }

        // Worked case: DONT_SHOW shows newsList and hides the placeholder; NO_DATA hides the list
        // and shows the placeholder with the empty-state text; any other value, null included,
        // hides the list and shows the placeholder with the no-internet text.
        if ((dirtyFlags & 0x19L) != 0) {

            this.newsList.setVisibility(viewModelNewsScreenStateValueEqualsViewModelErrorTypeDONTSHOWViewVISIBLEViewGONE);
            this.placeholderBinding.getRoot().setVisibility(viewModelNewsScreenStateViewVISIBLEViewVISIBLEViewGONE);
            this.placeholderBinding.setLabel(androidxDatabindingViewDataBindingSafeUnboxViewModelNewsScreenStateEqualsViewModelErrorTypeNODATAStringViewGetRootGetResourcesGetStringFragmentNewsEmptyStateTextFragmentNewsNoInternetText);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The int read from getIconColor is passed as the placeholder's badge count; without a
            // view model it is 0.
            this.placeholderBinding.setBadgeCount(viewModelGetIconColor);
        }
        // Only invalidateAll sets bit 0x10, so these constant values and both listeners are
        // attached once per invalidation, not on each view-model change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.placeholderBinding.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.velsazo.studentapp.R.drawable.ic_news));
            com.velsazo.mijnstucommapp.views.CustomHeader.bindLeftIconClick(this.header, (backClickListener));
            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.header.setIconLeft(viewModelIsRefreshingValueUnboxedIcNewsIcChevronLeft);
            com.velsazo.mijnstucommapp.views.CustomHeader.bindLeftIconDescription(this.header, androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshingValueUnboxedReadonlyContentDescriptionIconBackBackIconIcNewsReadonlyIconIcChevronLeft);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.refreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueUnboxed);
        }
        // Runs the placeholder's pending work in this same pass, after the setters above have
        // marked it dirty.
        executeBindingsOn(placeholderBinding);
    }
    // callback impls
    @Override
    public final void onRefresh(int sourceId ) {
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The view model is read when the gesture fires; with none set, a refresh does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.reloadNews();
        }
    }
    /**
     * Back click on the header's left icon. goBack runs only when isRefreshing exists and holds
     * false or no value, the same state in which the header shows the chevron.
     */
    @Override
    public final void execute(int sourceId ) {
        // viewModel.isRefreshing
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        // viewModel
        com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel viewModel = this.mViewModel;
        // viewModel.isRefreshing != null
        boolean viewModelIsRefreshingJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // isRefreshing is read from the current view model, typed here as BaseViewModel, at
            // click time, not from the last bound value.
            viewModelIsRefreshing = viewModel.isRefreshing;
            viewModelIsRefreshingJavaLangObjectNull = (viewModelIsRefreshing) != (null);
            if (viewModelIsRefreshingJavaLangObjectNull && !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshing.getValue())) {

                viewModel.goBack();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newsScreenState
        flag 1 (0x2L): viewModel.isRefreshing
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flags 5, 13 (0x20L, 0x2000L): viewModel.isRefreshing value is false
        flags 6, 14 (0x40L, 0x4000L): viewModel.isRefreshing value is true
        flags 7, 9 (0x80L, 0x200L): viewModel.newsScreenState.getValue() != ErrorType.DONT_SHOW
        flags 8, 10 (0x100L, 0x400L): viewModel.newsScreenState.getValue() == ErrorType.DONT_SHOW
        flag 11 (0x800L): viewModel.newsScreenState.getValue() != ErrorType.NO_DATA
        flag 12 (0x1000L): viewModel.newsScreenState.getValue() == ErrorType.NO_DATA
    flag mapping end*/
}
