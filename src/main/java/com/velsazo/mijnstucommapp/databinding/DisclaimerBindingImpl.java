/*
 * Binds a disclaimer screen layout to a DisclaimerViewModel. The view model's LiveData for the
 * description, placeholder label, loading state and description-empty flag are observed, and each
 * change sets a bit in mDirtyFlags. executeBindings then re-reads only the affected values and
 * pushes them into the header, the HTML title view, the included placeholder card, the spacer view
 * and the swipe-refresh layout. Setting the view model marks every value that depends on it, while
 * the icon, back-button and refresh-listener wiring happens only on a full invalidation.
 * Swipe-to-refresh and the header's back icon call onRefresh and execute, which forward to the
 * view model's refresh and goBack.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.settings.dislaimer.DisclaimerViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.studentapp.R;

public class DisclaimerBindingImpl extends DisclaimerBinding implements IndexedRunnable.RunHandler, IndexedRefreshListener.RefreshHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in total. The view in slot 1 (rootLayout) contains the
        // card_placeholder_full_screen include, whose binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"card_placeholder_full_screen"},
            new int[] {6},
            new int[] {R.layout.card_placeholder_full_screen});
        sViewsWithIds = new SparseIntArray();
        // Views that have only an id and no binding expression get fixed slots; the disclaimer
        // card takes slot 7 and is handed to the base class.
        sViewsWithIds.put(R.id.disclaimer_card, 7);
    }
    /**
     * Bit layout: 0x1 description, 0x2 placeholder label, 0x4 isLoading, 0x8 description-empty
     * flag, 0x10 viewModel, 0x20 full invalidation, so 0x3f covers all six. invalidateAll replaces
     * the -1 start value at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CardItemBinding mboundView5;
    @NonNull
    private final CustomHeader mboundView1;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final TextView title;
    /**
     * Both listener objects are created once and reused; each is built with this binding as
     * handler and a source id, 2 for the runnable and 1 for the refresh listener.
     */
    @Nullable
    private final Runnable mCallback11;
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback10;

    public DisclaimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills an eight-entry array, which the
        // private constructor then splits into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DisclaimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the four LiveData cases in
        // onFieldChange; the base class receives the views from slots 1, 7, 3 and 0.
        super(bindingComponent, root, 4
            , (RelativeLayout) bindings[1]
            , (CardView) bindings[7]
            , (NestedScrollViewWithTransparentHeader) bindings[3]
            , (SwipeRefreshLayout) bindings[0]
            );
        // Clearing the tags removes the markers that mapBindings used to find the bound views.
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        this.mboundView5 = (CardItemBinding) bindings[6];
        // Registering the included card as a contained binding ties it to this one, which forwards
        // invalidation, lifecycle owner and execution to it below.
        setContainedBinding(this.mboundView5);
        this.mboundView1 = (CustomHeader) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView3 = (View) bindings[4];
        this.mboundView3.setTag(null);
        this.title = (TextView) bindings[5];
        this.title.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new IndexedRunnable(this, 2);
        mCallback10 = new IndexedRefreshListener(this, 1);
        // Schedules the first full bind; until it runs, the views show only their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 alone still recomputes everything, because every mask that
                // executeBindings tests (0x31, 0x30, 0x32, 0x34, 0x38) includes 0x20.
                mDirtyFlags = 0x20L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included card counts as well, so the binding is pending while either it or this
        // binding has unapplied changes.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included card's own LiveData observers follow the same lifecycle.
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 is the id of the viewModel variable
        if (47 == variableId) {
            setViewModel((DisclaimerViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DisclaimerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every view-model mask, so a new view model refreshes all the views
            // derived from it but not the one-time 0x20 wiring.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // description, 1 placeholder text, 2 isLoading, 3 isDescriptionEmpty. Returning true makes
        // the base class schedule another pass.
        switch (localFieldId) {
            case 0 :
                return onChangeDescription((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeTitleResId((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeRefreshing((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeContentVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDescription(LiveData<String> Description, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. For example, a new description sets
        // 0x1, and the next pass reruns only the 0x31 branches: the description read and the title
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleResId(LiveData<Integer> TitleResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshing(androidx.lifecycle.MutableLiveData<Boolean> Refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentVisible(LiveData<Boolean> ContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onRefresh(int sourceId) {
        // viewModel
        DisclaimerViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Without a view model the swipe gesture reaches nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.refresh();
        }
    }
    @Override
    public final void execute(int sourceId ) {
        // viewModel
        DisclaimerViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The back icon does nothing until a view model is set; sourceId is not consulted because
        // only one runnable exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.goBack();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock before any work. A LiveData change
            // that arrives while the views are being updated then sets fresh bits and schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DisclaimerViewModel viewModel = this.viewModel;
        String viewModelDescriptionGetValue = null;
        int viewModelGetMarginDimensionR_dimenHeader_large_transparent_header_overlay = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTitleResIdGetValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDescriptionEmptyGetValue = false;
        int viewModelGetIconColor = 0;
        LiveData<Integer> viewModelTitleResId = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelTitleResIdGetValueGetRootGetContextGetStringAndroidxDatabindingViewDataBindingSafeUnboxViewModelTitleResIdGetValue = null;
        LiveData<Boolean> viewModelIsDescriptionEmpty = null;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelIsLoading = null;
        Boolean viewModelIsDescriptionEmptyGetValue = null;
        int viewModelIsDescriptionEmptyBooleanViewGONEViewVISIBLE = 0;
        int viewModelIsDescriptionEmptyBooleanViewVISIBLEViewGONE = 0;
        LiveData<String> viewModelDescription = null;
        Boolean viewModelIsLoadingGetValue = null;
        Integer viewModelTitleResIdGetValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                // Registration runs inside its branch even with a null view model, so passing null
                // clears slot 0 and a LiveData that was removed stops being observed.
                updateLiveDataRegistration(0, viewModelDescription);
                if (viewModelDescription != null) {
                    // read viewModel.description.getValue()
                    viewModelDescriptionGetValue = viewModelDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMarginDimension(R.dimen.header_large_transparent_header_overlay)
                    viewModelGetMarginDimensionR_dimenHeader_large_transparent_header_overlay = viewModel.getMarginDimension(R.dimen.header_large_transparent_header_overlay);
                    // read viewModel.getIconColor()
                    viewModelGetIconColor = viewModel.getIconColor();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getPlaceholderText()
                        viewModelTitleResId = viewModel.getPlaceholderText();
                    }
                updateLiveDataRegistration(1, viewModelTitleResId);
                if (viewModelTitleResId != null) {
                    // read viewModel.getPlaceholderText().getValue()
                    viewModelTitleResIdGetValue = viewModelTitleResId.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPlaceholderText().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelTitleResIdGetValue = ViewDataBinding.safeUnbox(viewModelTitleResIdGetValue);


                androidxDatabindingViewDataBindingSafeUnboxViewModelTitleResIdGetValueGetRootGetContextGetStringAndroidxDatabindingViewDataBindingSafeUnboxViewModelTitleResIdGetValue = getRoot().getContext().getString(androidxDatabindingViewDataBindingSafeUnboxViewModelTitleResIdGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading;
                    }
                updateLiveDataRegistration(2, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isDescriptionEmpty()
                        viewModelIsDescriptionEmpty = viewModel.isDescriptionEmpty();
                    }
                updateLiveDataRegistration(3, viewModelIsDescriptionEmpty);
                if (viewModelIsDescriptionEmpty != null) {
                    // read viewModel.isDescriptionEmpty().getValue()
                    viewModelIsDescriptionEmptyGetValue = viewModelIsDescriptionEmpty.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDescriptionEmpty().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsDescriptionEmptyGetValue = ViewDataBinding.safeUnbox(viewModelIsDescriptionEmptyGetValue);
            // Bits 0x40 to 0x200 record which branch of the visibility choice was taken; they are
            // set only on the local copy and never on mDirtyFlags.
            if((dirtyFlags & 0x38L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDescriptionEmptyGetValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDescriptionEmpty().getValue()) ? View.GONE : View.VISIBLE
                viewModelIsDescriptionEmptyBooleanViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxViewModelIsDescriptionEmptyGetValue) ? View.GONE : View.VISIBLE;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDescriptionEmpty().getValue()) ? View.VISIBLE : View.GONE
                viewModelIsDescriptionEmptyBooleanViewGONEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxViewModelIsDescriptionEmptyGetValue) ? View.VISIBLE : View.GONE;
            }
        }
        // Only invalidateAll sets 0x20, so the card icon, the back-button click and description,
        // and the refresh listener are applied once per full invalidation rather than on every
        // data change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView5.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_website));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The description is rendered as HTML into the title text view; this is redone only
            // for 0x1, 0x10 or 0x20.
            BindingAdapters.setHtmlText(this.title, viewModelDescriptionGetValue, false, false);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The card's badge count comes from getIconColor and the spacer's height from the view
            // model's dimension lookup; both are redone only when the view model changes or on
            // full invalidation.
            this.mboundView5.setBadgeCount(viewModelGetIconColor);
            BindingAdapters.setHeight(this.mboundView3, viewModelGetMarginDimensionR_dimenHeader_large_transparent_header_overlay);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView5.setLabel(androidxDatabindingViewDataBindingSafeUnboxViewModelTitleResIdGetValueGetRootGetContextGetStringAndroidxDatabindingViewDataBindingSafeUnboxViewModelTitleResIdGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The spinner follows isLoading, so the view model must reset isLoading to end a
            // refresh it started.
            this.refreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            CustomHeader.bindLeftIconClick(this.mboundView1, mCallback11);
            CustomHeader.bindLeftIconDescription(this.mboundView1, R.string.access_content_description_icon_back);
            this.refreshLayout.setOnRefreshListener(mCallback10);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // An empty description hides the scroll view and shows the placeholder card; false, or
            // a null value, does the reverse, so the content stays visible.
            this.scrollView.setVisibility(viewModelIsDescriptionEmptyBooleanViewVISIBLEViewGONE);
            this.mboundView5.getRoot().setVisibility(viewModelIsDescriptionEmptyBooleanViewGONEViewVISIBLE);
        }
        // Runs the included card's pending bindings in the same pass, after its label, icon, badge
        // and visibility were set above.
        executeBindingsOn(mboundView5);
    }
}
