/*
 * Binds a swipe-to-refresh screen (header, overlay, scroll view, recycler view and an included
 * full-screen placeholder card) to a DynamicContentViewModel. Six LiveData slots each map to one
 * dirty bit, 1 << slot: 0 isRefreshing, 1 isLoading, 2 getScreenState, 3 canGoBack, 4 hasTextItems
 * and 5 getTitle. The view model sets 0x40 and a full invalidation sets 0x80. executeBindings
 * first computes values for the dirty groups, then applies them, then runs the included card's own
 * pending bindings. The included binding shares this binding's invalidation, lifecycle owner and
 * pending check, and the header back tap and swipe gesture reach execute and onRefresh.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;
import com.velsazo.studentapp.R;

public class DynamicContentFragmentBindingImpl extends DynamicContentBinding implements
    IndexedRefreshListener.RefreshHandler,
    IndexedRunnable.RunHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final RelativeLayout mboundView0;

  private final CardItemBinding mboundView1;

  private final CustomHeader mboundView2;

  private final View overlay;

  private final Runnable mCallback7;

  private final SwipeRefreshLayout.OnRefreshListener mCallback6;

  private long mDirtyFlags = -1;

  static {
    // Sized to the 7-slot bindings array. The include sits in the view at index 1 (the
    // RelativeLayout), and its binding lands at index 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(
        1, new String[] {"card_placeholder_full_screen"},
        new int[] {6},
        new int[] {R.layout.card_placeholder_full_screen});
    sViewsWithIds = null;
  }

  public DynamicContentFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Index 0 is the root SwipeRefreshLayout; indices 1 to 5 are its tagged descendants and 6 is
    // the included card.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DynamicContentFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 6 observer slots, one for each local field id handled in onFieldChange.
    super(bindingComponent, root, 6
        , (NestedScrollViewWithTransparentHeader) bindings[3]
        , (RecyclerViewWithTransparentHeader) bindings[5]
        , (SwipeRefreshLayout) bindings[0]
        );
    this.scrollView.setTag(null);
    this.recyclerView.setTag(null);
    // mboundView0 comes from index 1, not 0, because the root at index 0 is the swipe layout
    // passed to the superclass.
    this.mboundView0 = (RelativeLayout) bindings[1];
    this.mboundView0.setTag(null);
    this.mboundView1 = (CardItemBinding) bindings[6];
    // Registering the child lets this binding rebind it and carry its state along; its values are
    // still pushed explicitly in executeBindings.
    setContainedBinding(this.mboundView1);

    this.mboundView2 = (CustomHeader) bindings[2];
    this.mboundView2.setTag(null);
    this.overlay = (View) bindings[4];
    this.overlay.setTag(null);
    this.swipeRefresh.setTag(null);
    setRootTag(root);
    this.mCallback6 = new IndexedRefreshListener(this, 1);
    this.mCallback7 = new IndexedRunnable(this, 2);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The screen counts as pending while the included card still has work, even if this binding's
    // own flags are clear.
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is in every mask (0xff, 0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0, 0xc0). The child is
        // invalidated too, so both are fully redrawn.
        mDirtyFlags = 0x80L;
    }
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
     // Each handler ORs 1 << localFieldId. What a slot holds is decided by the
     // updateLiveDataRegistration calls in executeBindings, so slot 0 (onLoadingChanged) actually
     // tracks isRefreshing and slot 3 (onRefreshingChanged) tracks canGoBack.
     switch (localFieldId) {
      case 0 :
        return onLoadingChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onContentFlagChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onContentStatusChanged((LiveData<BaseViewModel.ErrorType>) object, fieldId);
      case 3 :
        return onRefreshingChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 4 :
        return onHeaderVisibleChanged((LiveData<Boolean>) object, fieldId);
      case 5 :
        return onTitleChanged((LiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<Boolean> Loading, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onContentFlagChanged(androidx.lifecycle.MutableLiveData<Boolean> ContentFlag, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onContentStatusChanged(LiveData<BaseViewModel.ErrorType> ContentStatus, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onRefreshingChanged(androidx.lifecycle.MutableLiveData<Boolean> Refreshing, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onHeaderVisibleChanged(LiveData<Boolean> HeaderVisible, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onTitleChanged(LiveData<String> Title, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included card gets the same owner so that any LiveData it observes follows this screen's
    // lifecycle.
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (47 == variableId) {
      setViewModel((DynamicContentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(DynamicContentViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x40 is part of every data mask, so a new model re-reads and re-registers all six slots.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DynamicContentViewModel ViewModel = viewModel;
    float recyclerViewPaddingDimension = 0.0F;
    String viewModelTitleValue = null;
    int headerIconDescription;
    int headerIconLeft;
    boolean viewModelIsLoadingValue;
    String emptyViewText;
    int contentVisibility;
    int emptyViewVisibility;
    int viewModelIconColor;
    float emptyViewHeaderHeight;
    float headerHeight;
    int overlayHeight;

    if ((dirtyFlags & 0xffL) != 0) {

        // 0xc1 is slot 0, model or full. While refreshing, the left icon becomes
        // ic_dynamic_content with description 0; otherwise it is ic_chevron_left with the back
        // description. The high bits set below live only in the local copy.
        long headerIconFlags = dirtyFlags & 0xc1L;
        if (headerIconFlags != 0) {
                LiveData<Boolean> viewModelIsRefreshing = null;
                if (ViewModel != null) {
                    viewModelIsRefreshing = ViewModel.isRefreshing;
                }
                updateLiveDataRegistration(0, viewModelIsRefreshing);

            boolean viewModelIsRefreshingValue = ViewDataBinding.safeUnbox(viewModelIsRefreshing != null ? viewModelIsRefreshing.getValue() : null);
            if (headerIconFlags != 0) {
                if (viewModelIsRefreshingValue) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
            }

            headerIconDescription = viewModelIsRefreshingValue ? 0 : R.string.access_content_description_icon_back;
            headerIconLeft = viewModelIsRefreshingValue ? R.drawable.ic_dynamic_content : R.drawable.ic_chevron_left;
        }
        else {
            headerIconDescription = 0;
            headerIconLeft = 0;
        }
        // isLoading feeds the swipe spinner's refreshing state; a null value unboxes to false,
        // which hides the spinner.
        if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> viewModelIsLoading = null;
                if (ViewModel != null) {
                    viewModelIsLoading = ViewModel.isLoading;
                }
                updateLiveDataRegistration(1, viewModelIsLoading);

            viewModelIsLoadingValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
        }
        else {
            viewModelIsLoadingValue = false;
        }
        // Screen state picks the layout. NO_DATA shows the placeholder with the empty-state text
        // and hides the scroll view. DONT_SHOW hides the placeholder and shows the scroll view.
        // Any other value, including null, shows the placeholder with the no-internet text.
        long contentStatusFlags = dirtyFlags & 0xc4L;
        if (contentStatusFlags != 0) {
                LiveData<BaseViewModel.ErrorType> viewModelContentStatus = null;
                if (ViewModel != null) {
                    viewModelContentStatus = ViewModel.getScreenState();
                }
                updateLiveDataRegistration(2, viewModelContentStatus);

                BaseViewModel.ErrorType viewModelContentStatusValue = null;
                if (viewModelContentStatus != null) {
                    viewModelContentStatusValue = viewModelContentStatus.getValue();
                }

            boolean isNoData = viewModelContentStatusValue == BaseViewModel.ErrorType.NO_DATA;
            boolean isDontShow = viewModelContentStatusValue == BaseViewModel.ErrorType.DONT_SHOW;
            if (contentStatusFlags != 0) {
                if (isNoData) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (isDontShow) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }

            emptyViewText = getRoot().getResources().getString(isNoData ? R.string.fragment_dynamic_content_empty_state_text : R.string.fragment_dynamic_content_no_internet);
            // The content is only shown when no empty state is shown
            contentVisibility = View.GONE;
            emptyViewVisibility = isDontShow ? View.GONE : View.VISIBLE;
            if (isDontShow) {
                contentVisibility = View.VISIBLE;
            }
        }
        else {
            emptyViewText = null;
            contentVisibility = 0;
            emptyViewVisibility = 0;
        }
        // Recomputed only on a model change or a full pass, since getIconColor is not LiveData.
        // The result goes to the card's setBadgeCount.
        viewModelIconColor = (dirtyFlags & 0xc0L) != 0 && ViewModel != null ? ViewModel.getIconColor() : 0;
        // canGoBack true selects the default header height and overlay dimension; false or null
        // selects the large ones. Without a model, the overlay height is 0 while the heights still
        // come from resources.
        long headerSizeFlags = dirtyFlags & 0xc8L;
        if (headerSizeFlags != 0) {
                LiveData<Boolean> viewModelIsDefaultHeader = null;
                if (ViewModel != null) {
                    viewModelIsDefaultHeader = ViewModel.canGoBack;
                }
                updateLiveDataRegistration(3, viewModelIsDefaultHeader);

            boolean viewModelIsDefaultHeaderValue = ViewDataBinding.safeUnbox(viewModelIsDefaultHeader != null ? viewModelIsDefaultHeader.getValue() : null);
            if (headerSizeFlags != 0) {
                if (viewModelIsDefaultHeaderValue) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
            }

            int overlayDimension = viewModelIsDefaultHeaderValue ? R.dimen.header_default_transparent_header_overlay : R.dimen.header_large_transparent_header_overlay;
            emptyViewHeaderHeight = viewModelIsDefaultHeaderValue ? getRoot().getResources().getDimension(R.dimen.header_height_default) : getRoot().getResources().getDimension(R.dimen.header_height_large);
            Resources headerResources = this.mboundView2.getResources();
            headerHeight = viewModelIsDefaultHeaderValue ? headerResources.getDimension(R.dimen.header_height_default) : headerResources.getDimension(R.dimen.header_height_large);
            if (ViewModel != null) {
                overlayHeight = ViewModel.getMarginDimension(overlayDimension);
            }
            else {
                overlayHeight = 0;
            }
        }
        else {
            emptyViewHeaderHeight = 0.0F;
            headerHeight = 0.0F;
            overlayHeight = 0;
        }
        // hasTextItems true gives the recycler view list_item_vertical_padding as top padding;
        // false or null gives zero_dp.
        long headerVisibleFlags = dirtyFlags & 0xd0L;
        if (headerVisibleFlags != 0) {
                LiveData<Boolean> viewModelHeaderVisible = null;
                if (ViewModel != null) {
                    viewModelHeaderVisible = ViewModel.hasTextItems();
                }
                updateLiveDataRegistration(4, viewModelHeaderVisible);

            boolean viewModelHeaderVisibleValue = ViewDataBinding.safeUnbox(viewModelHeaderVisible != null ? viewModelHeaderVisible.getValue() : null);
            if (headerVisibleFlags != 0) {
                if (viewModelHeaderVisibleValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            recyclerViewPaddingDimension = this.recyclerView.getResources().getDimension(viewModelHeaderVisibleValue ? R.dimen.list_item_vertical_padding : R.dimen.zero_dp);
        }
        // The title value stays null when there is no model or the LiveData holds nothing, and
        // setTitle receives that null.
        if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<String> viewModelTitle = null;
                if (ViewModel != null) {
                    viewModelTitle = ViewModel.getTitle();
                }
                updateLiveDataRegistration(5, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.getValue();
                }
        }
    }
    else {
        // These defaults exist only to satisfy definite assignment: every apply mask below lies
        // inside 0xff, so none of these values is used when this branch runs.
        emptyViewText = null;
        viewModelTitleValue = null;
        overlayHeight = 0;
        recyclerViewPaddingDimension = 0.0F;
        headerHeight = 0.0F;
        headerIconDescription = 0;
        headerIconLeft = 0;
        viewModelIsLoadingValue = false;
        contentVisibility = 0;
        emptyViewVisibility = 0;
        viewModelIconColor = 0;
        emptyViewHeaderHeight = 0.0F;
    }
    // Apply phase: each group writes only when its own bits are set, using values computed above
    // under the same mask.
    if ((dirtyFlags & 0xc4L) != 0) {
        this.scrollView.setVisibility(contentVisibility);
        this.mboundView1.getRoot().setVisibility(emptyViewVisibility);
        this.mboundView1.setLabel(emptyViewText);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.recyclerView, recyclerViewPaddingDimension);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        // The card's setProgress receives the header-matched height computed from canGoBack.
        this.mboundView1.setProgress(emptyViewHeaderHeight);
        BindingAdapters.setHeight(this.mboundView2, headerHeight);
        BindingAdapters.setHeight(this.overlay, overlayHeight);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        this.mboundView1.setBadgeCount(viewModelIconColor);
    }
    // Set only on a full pass: the card icon, the header back callback and the swipe listener, all
    // of which read viewModel when triggered.
    if ((dirtyFlags & 0x80L) != 0) {
        this.mboundView1.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_dynamic_content));
        CustomHeader.bindLeftIconClick(this.mboundView2, mCallback7);
        this.swipeRefresh.setOnRefreshListener(mCallback6);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        this.mboundView2.setIconLeft(headerIconLeft);
        CustomHeader.bindLeftIconDescription(this.mboundView2, headerIconDescription);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
        this.mboundView2.setTitle(viewModelTitleValue);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        this.swipeRefresh.setRefreshing(viewModelIsLoadingValue);
    }
    // Runs the child's pending bindings now, so the label, icon and visibility set above appear in
    // the same pass instead of a later frame.
    ViewDataBinding.executeBindingsOn(this.mboundView1);
  }

  @Override
  public final void onRefresh(int sourceId) {
    DynamicContentViewModel ViewModel = viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (ViewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        ViewModel.refresh2();
    }
  }

  @Override
  public final void execute(int sourceId) {
    BaseViewModel ViewModel = viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.isRefreshing != null
    boolean viewModelIsRefreshingJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (ViewModel) != (null);
    if (viewModelJavaLangObjectNull) {

        LiveData<Boolean> viewModelIsRefreshing = ViewModel.isRefreshing;

        viewModelIsRefreshingJavaLangObjectNull = (viewModelIsRefreshing) != (null);
        if (viewModelIsRefreshingJavaLangObjectNull && !ViewDataBinding.safeUnbox(viewModelIsRefreshing.getValue())) {
                ViewModel.goBack();
        }
    }
  }
}
