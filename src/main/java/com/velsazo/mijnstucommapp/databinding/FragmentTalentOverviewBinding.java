/*
 * Keeps the talent overview screen in step with its view model. Setters and LiveData callbacks
 * only OR bits into a shared dirty mask and request a rebind. executeBindings later takes and
 * clears that mask, recomputes only the values whose inputs changed, and writes them to the views.
 * The state LiveData decides which one of the placeholder card, the subtitle row and the scroll
 * view is visible, isRefreshing picks the header's left icon, and matches feeds the list. Header
 * clicks arrive through execute, which reads the view model when the click happens, and the
 * included placeholder card binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import com.velsazo.studentapp.R;

/**
 * Binds the talent overview screen to TalentOverviewViewModel. Three observed LiveData values
 * (state, isRefreshing, matches) drive visibility and the header icons. The header's two icon
 * clicks go through IndexedRunnable ids 1 and 2 to execute.
 */
public class FragmentTalentOverviewBinding extends com.velsazo.mijnstucommapp.databinding.TalentOverviewBinding implements com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable.RunHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The array of 13 slots is indexed by slot number; slot 0, the root, includes the
        // full-screen placeholder card layout, whose binding is stored in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"card_placeholder_full_screen"},
            new int[] {8},
            new int[] {com.velsazo.studentapp.R.layout.card_placeholder_full_screen});
        // Views that have an id but no binding expression still get a slot (9 to 12), so they can
        // be handed to the superclass constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velsazo.studentapp.R.id.talent_search_state_transparant_header_overlay, 9);
        sViewsWithIds.put(com.velsazo.studentapp.R.id.card_placeholder, 10);
        sViewsWithIds.put(com.velsazo.studentapp.R.id.iv_talent_search_animation, 11);
        sViewsWithIds.put(com.velsazo.studentapp.R.id.card_placeholder_title, 12);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Binding of the included placeholder card; this binding forwards its lifecycle owner,
     * invalidation and pending work to it.
     */
    private final com.velsazo.mijnstucommapp.databinding.CardItemBinding cardPlaceholder;
    private final com.velsazo.mijnstucommapp.views.CustomHeader customHeader;
    private final android.widget.ImageView icon;
    private final android.widget.LinearLayout subtitleContainer;
    // listeners
    private final java.lang.Runnable onLeftClickRunnable;
    private final java.lang.Runnable onRightClickRunnable;

    public FragmentTalentOverviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated hierarchy once and fills the 13-entry array that the
        // private constructor reads by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTalentOverviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, matching ids 0 to 2 handled in
        // onFieldChange; the remaining arguments are the superclass's view fields, taken from
        // their slots.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view once the
        // view has been captured in a field.
        this.rootLayout.setTag(null);
        this.cardPlaceholder = (com.velsazo.mijnstucommapp.databinding.CardItemBinding) bindings[8];
        // Registers the included card binding as a child of this one.
        setContainedBinding(this.cardPlaceholder);
        this.customHeader = (com.velsazo.mijnstucommapp.views.CustomHeader) bindings[1];
        this.customHeader.setTag(null);
        this.icon = (android.widget.ImageView) bindings[4];
        this.icon.setTag(null);
        this.subtitleContainer = (android.widget.LinearLayout) bindings[7];
        this.subtitleContainer.setTag(null);
        this.talentList.setTag(null);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        this.onLeftClickRunnable = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable(this, 1);
        this.onRightClickRunnable = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable(this, 2);
        // Called only after both runnables exist, because the full-rebind block in executeBindings
        // attaches them to the header.
        invalidateAll();
    }

    /**
     * Replaces the mask instead of ORing into it: the full-rebind bit 0x10 alone is enough, since
     * every value block in executeBindings tests a mask that contains it. The included card is
     * invalidated as well so both redraw in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        cardPlaceholder.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this mask is non-zero or the included card still has unbound
     * changes; the mask is read under the same lock its writers use.
     */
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

    /**
     * Id 47 is the only variable this layout accepts; any other id returns false so the caller
     * knows it was ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, and every value block tests a mask that contains 0x8, so a new view model
     * makes the next pass re-read and re-register all three LiveData and recompute the header
     * values.
     */
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * LiveData values are observed only while a lifecycle owner is set, so the owner is passed
     * down to the included card too.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0 state, 1
     * isRefreshing, 2 matches); returning true marks the binding dirty, and any other id is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOverviewStateLiveData((androidx.lifecycle.LiveData<com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewState>) object, fieldId);
            case 1 :
                return onChangeBooleanLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMatchesLiveData((androidx.lifecycle.MediatorLiveData<java.util.List<com.velsazo.mijnstucommapp.models.talent.Match>>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData value itself changed; the three handlers differ only in the bit
     * they set, which selects the matching block in executeBindings.
     */
    private boolean onChangeOverviewStateLiveData(androidx.lifecycle.LiveData<com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewState> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBooleanLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMatchesLiveData(androidx.lifecycle.MediatorLiveData<java.util.List<com.velsazo.mijnstucommapp.models.talent.Match>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block recomputes its values only when its mask overlaps the dirty bits, and a second
     * set of checks then writes the views. Example: after only state emits, dirtyFlags is 0x1, so
     * 0x1 & 0x19 recomputes and writes the three visibilities, while the 0x18, 0x1a and 0x1c
     * blocks are skipped and the header icons and list stay untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change that arrives while views are
        // being written sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewState> viewModelState = null;
        com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewState viewModelStateGetValue = null;
        int deleteContentDescription = 0;
        int deleteIcon = 0;
        java.lang.Boolean viewModelIsRefreshingGetValue = null;
        boolean viewModelStateEqualsTalentOverviewStateSEARCHING = false;
        boolean viewModelStateEqualsTalentOverviewStateVACANCIES = false;
        boolean viewModelStateEqualsTalentOverviewStateNOINTERNET = false;
        int viewModelStateEqualsTalentOverviewStateSEARCHINGViewVISIBLEViewGONE = 0;
        int viewModelStateEqualsTalentOverviewStateNOINTERNETViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.util.List<com.velsazo.mijnstucommapp.models.talent.Match>> viewModelMatches = null;
        java.util.List<com.velsazo.mijnstucommapp.models.talent.Match> viewModelMatchesGetValue = null;
        boolean viewModelIsRefreshingSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        boolean viewModelIsDemoMode = false;
        int viewModelIconColor = 0;
        int viewModelMarginDimensionRDimenHeaderLargeTransparentHeaderOverlay = 0;
        com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewViewModel viewModel = this.viewModel;
        int backContentDescription = 0;
        int viewModelIsRefreshingRDrawableIcTalentRDrawableIcChevronLeft = 0;
        int viewModelStateEqualsTalentOverviewStateVACANCIESViewVISIBLEViewGONE = 0;

        // 0x1f covers all five bits, so this guards every value computation; the view-writing
        // checks below test the narrower masks again.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {

                    // With a null view model these stay 0 and false, so the non-demo branch is
                    // chosen and the header gets the delete icon and its description.
                    if (viewModel != null) {
                        // read viewModel.marginDimension(R.dimen.header_large_transparent_header_overlay)
                        viewModelMarginDimensionRDimenHeaderLargeTransparentHeaderOverlay = viewModel.getMarginDimension(com.velsazo.studentapp.R.dimen.header_large_transparent_header_overlay);
                        // read viewModel.iconColor
                        viewModelIconColor = viewModel.getIconColor();
                        // read viewModel.isDemoMode()
                        viewModelIsDemoMode = viewModel.isDemoMode();
                    }
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelIsDemoMode) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.isDemoMode() ? 0 : R.string.access_content_description_icon_delete
                    deleteContentDescription = viewModelIsDemoMode ? 0 : com.velsazo.studentapp.R.string.access_content_description_icon_delete;
                    // read viewModel.isDemoMode() ? 0 : R.drawable.ic_delete
                    deleteIcon = viewModelIsDemoMode ? 0 : R.drawable.ic_delete;
            }

            // Runs when state, the view model or a full rebind is dirty; the state LiveData is
            // fetched fresh from the view model each time.
            if ((dirtyFlags & 0x19L) != 0) {


                    // read viewModel.state
                    viewModelState = viewModel != null ? viewModel.getState() : null;

                    // Registers the current state LiveData under slot 0, which is the id
                    // onFieldChange receives when it emits.
                    updateLiveDataRegistration(0, viewModelState);


                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState != null ? viewModelState.getValue() : null;

                        // read viewModel.state == TalentOverviewState.SEARCHING
                        viewModelStateEqualsTalentOverviewStateSEARCHING = (viewModelStateGetValue) == (com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewState.SEARCHING);
                        // read viewModel.state == TalentOverviewState.VACANCIES
                        viewModelStateEqualsTalentOverviewStateVACANCIES = (viewModelStateGetValue) == (com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewState.VACANCIES);
                        // read viewModel.state == TalentOverviewState.NO_INTERNET
                        viewModelStateEqualsTalentOverviewStateNOINTERNET = (viewModelStateGetValue) == (com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewState.NO_INTERNET);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelStateEqualsTalentOverviewStateSEARCHING) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelStateEqualsTalentOverviewStateVACANCIES) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelStateEqualsTalentOverviewStateNOINTERNET) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.state == TalentOverviewState.SEARCHING ? View.VISIBLE : View.GONE
                    viewModelStateEqualsTalentOverviewStateSEARCHINGViewVISIBLEViewGONE = ((viewModelStateEqualsTalentOverviewStateSEARCHING) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.state == TalentOverviewState.VACANCIES ? View.VISIBLE : View.GONE
                    viewModelStateEqualsTalentOverviewStateVACANCIESViewVISIBLEViewGONE = ((viewModelStateEqualsTalentOverviewStateVACANCIES) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.state == TalentOverviewState.NO_INTERNET ? View.VISIBLE : View.GONE
                    viewModelStateEqualsTalentOverviewStateNOINTERNETViewVISIBLEViewGONE = ((viewModelStateEqualsTalentOverviewStateNOINTERNET) ? (View.VISIBLE) : (View.GONE));
            }
            // Runs when isRefreshing, the view model or a full rebind is dirty; isRefreshing is
            // read as a field rather than through a getter.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel != null ? viewModel.isRefreshing : null;

                    // Slot 1 is the id onChangeBooleanLiveData is reached through.
                    updateLiveDataRegistration(1, viewModelIsRefreshing);


                    // read viewModel.isRefreshing.getValue()
                    viewModelIsRefreshingGetValue = viewModelIsRefreshing != null ? viewModelIsRefreshing.getValue() : null;
                    // safeUnbox turns a null Boolean into false, so a missing LiveData or an unset
                    // value counts as not refreshing.
                    viewModelIsRefreshingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshingGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsRefreshingSafeUnbox) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isRefreshing.getValue() ? R.drawable.ic_talent : R.drawable.ic_chevron_left
                    viewModelIsRefreshingRDrawableIcTalentRDrawableIcChevronLeft = ((viewModelIsRefreshingSafeUnbox) ? (R.drawable.ic_talent) : (R.drawable.ic_chevron_left));
                    // read viewModel.isRefreshing.getValue() ? 0 : R.string.access_content_description_icon_back
                    backContentDescription = ((viewModelIsRefreshingSafeUnbox) ? (0) : (com.velsazo.studentapp.R.string.access_content_description_icon_back));
            }

            // Registers matches under slot 2; the list may be null when there is no view model or
            // no value yet, and it is passed to setMatches unchanged.
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read viewModel.matches
                    viewModelMatches = viewModel != null ? viewModel.matches : null;

                    updateLiveDataRegistration(2, viewModelMatches);


                    // read viewModel.matches.getValue()
                    viewModelMatchesGetValue = viewModelMatches != null ? viewModelMatches.getValue() : null;
            }
        }
        // Example: state NO_INTERNET shows only the placeholder card, SEARCHING only the subtitle
        // row, and VACANCIES only the scroll view; the comparisons are by reference on enum
        // constants, so any other value, including null, hides all three.
        if ((dirtyFlags & 0x19L) != 0) {
            this.cardPlaceholder.getRoot().setVisibility(viewModelStateEqualsTalentOverviewStateNOINTERNETViewVISIBLEViewGONE);
            this.subtitleContainer.setVisibility(viewModelStateEqualsTalentOverviewStateSEARCHINGViewVISIBLEViewGONE);
            this.scrollView.setVisibility(viewModelStateEqualsTalentOverviewStateVACANCIESViewVISIBLEViewGONE);
        }
        // In demo mode the right icon and its description both get id 0; otherwise they get
        // ic_delete and the delete description. The view model also supplies the icon tint and the
        // title height from the header-overlay dimension.
        if ((dirtyFlags & 0x18L) != 0) {
            this.cardPlaceholder.setBadgeCount(viewModelIconColor);
            this.customHeader.setIconRight(deleteIcon);
            com.velsazo.mijnstucommapp.views.CustomHeader.bindRightIconDescription(this.customHeader, deleteContentDescription);
            com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters.setTint(this.icon, viewModelIconColor);
            com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters.setHeight(this.titleText, viewModelMarginDimensionRDimenHeaderLargeTransparentHeaderOverlay);
        }
        // Values that never change are written only on a full rebind: the placeholder card's icon,
        // label and unselected state, both header click runnables and the disclaimer text. Since
        // invalidateAll sets 0x10, they are reapplied every time it is called.
        if ((dirtyFlags & 0x10L) != 0) {
            this.cardPlaceholder.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_talent));
            this.cardPlaceholder.setLabel(this.getRoot().getResources().getString(R.string.no_internet_available));
            this.cardPlaceholder.setSelected(java.lang.Boolean.FALSE);
            com.velsazo.mijnstucommapp.views.CustomHeader.bindLeftIconClick(this.customHeader, onLeftClickRunnable);
            com.velsazo.mijnstucommapp.views.CustomHeader.bindRightIconClick(this.customHeader, onRightClickRunnable);
            com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters.setHtmlText(this.title, this.title.getResources().getString(com.velsazo.studentapp.R.string.talent_disclaimer), false, false);
        }
        // Example: isRefreshing true gives the ic_talent icon with description id 0; false or null
        // gives the chevron with the back description, which matches the click rule in execute.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.customHeader.setIconLeft(viewModelIsRefreshingRDrawableIcTalentRDrawableIcChevronLeft);
            com.velsazo.mijnstucommapp.views.CustomHeader.bindLeftIconDescription(this.customHeader, backContentDescription);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewFragment.setMatches(this.talentList, viewModelMatchesGetValue);
        }
        // Runs the included card's pending bindings in this same pass, after the values set on it
        // above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(cardPlaceholder);
    }
    // callback impls
    @Override
    public final void execute(int sourceId) {
        // sourceId is the id given to the IndexedRunnable that fired; the view model is read when
        // the click happens, and a null view model makes either click do nothing.
        switch(sourceId) {
            case 1: {
                com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshing = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Example: a null isRefreshing LiveData blocks goBack, but a LiveData that
                    // holds null unboxes to false, so goBack runs.
                    viewModelIsRefreshing = viewModel.isRefreshing;

                    // left icon goes back unless it is refreshing
                    if (viewModelIsRefreshing != null && !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshing.getValue())) {
                        viewModel.goBack();
                    }
                }
                break;
            }
            case 2: {
                com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelIsDemoMode = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelIsDemoMode = viewModel.isDemoMode();

                    // After the negation the flag means not in demo mode, so the delete dialog
                    // opens only outside demo mode, the same case in which the right icon was
                    // given ic_delete.
                    viewModelIsDemoMode = !viewModelIsDemoMode;
                    if (viewModelIsDemoMode) {
                        viewModel.showDeleteDialog();
                    }
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 viewModel.state, 0x2 viewModel.isRefreshing, 0x4 viewModel.matches,
    // 0x8 viewModel, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
