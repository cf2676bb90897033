/*
 * Connects a timetable settings screen's views to a TimetableSettingsViewModel. Six LiveData
 * values and the view model itself set bits in a dirty mask held in mDirtyFlags, and
 * executeBindings recomputes and applies only the view properties whose bits are set. Observers
 * registered through updateLiveDataRegistration report changes to onFieldChange, which sets the
 * matching bit and asks for a rebind. User events flow the other way: six indexed listeners built
 * in the constructor carry a source id into onRefresh, onClick2, execute or onCheckedChanged2, and
 * these call into the view model. An included placeholder card binding is kept in step by passing
 * invalidation, lifecycle owner and pending-binding checks on to it.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsFragment;
import com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel;
import com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.studentapp.R;

import java.util.List;

/**
 * Implements the four handler interfaces so each indexed listener created in the constructor calls
 * back here with its fixed source id; the handlers that serve more than one listener switch on
 * that id.
 */
public class TimetableSettingsFragmentBindingImpl extends TimetableSettingsBinding implements com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener.RefreshHandler, com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener.ClickHandler, com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable.RunHandler, com.velsazo.mijnstucommapp.generated.callbacks.IndexedCheckedChangeListener.CheckedChangeHandler {

    /**
     * Describes the include: slot 2 (contentLayout) hosts card_placeholder_full_screen, and that
     * layout's binding is placed in slot 12 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings slots 13 to 16 for views that have an id but no binding
     * expression, so mapBindings can still hand them to the superclass constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout contentLayout;
    /**
     * Binding of the included placeholder card. executeBindings drives it through setters, and
     * executeBindingsOn at the end of each pass applies its own pending work.
     */
    private final com.velsazo.mijnstucommapp.databinding.CardItemBinding mboundView12;
    /**
     * Built once here and installed once in the 0x80 block of executeBindings. Source ids: 1
     * refresh, 2 header left icon, 3 header right icon, 4 container click, 5 contentContainer
     * click, 6 toggle.
     */
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback39;
    private final android.view.View.OnClickListener mCallback44;
    private final java.lang.Runnable mCallback42;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback45;
    private final java.lang.Runnable mCallback43;
    private final android.view.View.OnClickListener mCallback40;
    /**
     * Bits 0x1 to 0x20 are the six LiveData fields in onFieldChange order (card visibility,
     * loading, subscription state, subscriptions, display type, hide-free-days); 0x40 is a new
     * view model and 0x80 a full invalidation. Starting at -1 makes every mask test true until
     * invalidateAll replaces the value with 0x80.
     */
    private long mDirtyFlags = -1L;

    static {
        // 17 is the size of the bindings array, one slot per mapped view or include, indices 0 to
        // 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(2, new String[]{"card_placeholder_full_screen"}, new int[]{12}, new int[]{R.layout.card_placeholder_full_screen});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timetable_subscription_background, 13);
        sViewsWithIds.put(R.id.nsvwth_timetable_settings, 14);
        sViewsWithIds.put(R.id.timetable_week_display_toggle_card, 15);
        sViewsWithIds.put(R.id.timetable_settings_subscription_card, 16);
    }

    public TimetableSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills the array from layout tags and
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private TimetableSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching the six cases of onFieldChange and
        // the ids 0 to 5 passed to updateLiveDataRegistration.
        super(bindingComponent, root, 6
                , (com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.appcompat.widget.SwitchCompat) bindings[10]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (com.velsazo.mijnstucommapp.views.CustomHeader) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[16]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.RelativeLayout) bindings[13]
                , (androidx.cardview.widget.CardView) bindings[15]
                , (android.view.View) bindings[3]
        );
        // The tags served only to locate views during mapBindings and are cleared now that the
        // fields hold the views.
        this.container.setTag(null);
        this.contentContainer.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.dividerView.setTag(null);
        this.header.setTag(null);
        this.imageView.setTag(null);
        this.iconView.setTag(null);
        this.messageView.setTag(null);
        this.refreshLayout.setTag(null);
        this.mboundView12 = (com.velsazo.mijnstucommapp.databinding.CardItemBinding) bindings[12];
        // Marks the included card as contained by this binding, so it shares this binding's
        // lifecycle and rebind handling.
        setContainedBinding(this.mboundView12);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.toggle.setTag(null);
        // Links the root view back to this binding so a DataBindingUtil lookup on the root finds
        // it.
        setRootTag(root);
        // listeners
        mCallback39 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener(this, 1);
        mCallback44 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener(this, 5);
        mCallback42 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable(this, 2);
        mCallback45 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedCheckedChangeListener(this, 6);
        mCallback43 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable(this, 3);
        mCallback40 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener(this, 4);
        // Schedules the first pass with every block dirty, so listeners and constant icons are
        // applied even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x80 rather than OR-ing is enough: every mask tested in executeBindings
            // contains 0x80, so every block runs on the next pass.
            mDirtyFlags = 0x80L;
        }
        // The included card is invalidated as well, so it also rebinds fully on the next pass.
        mboundView12.invalidateAll();;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card also counts as pending for this binding.
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 47 is the variable id this binding routes to setViewModel; any other id returns false so
        // the caller knows it was not taken.
        if (47 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every view-model mask (0xc1 through 0xe0), so the next pass re-reads
            // every value from the new instance and moves the LiveData observers onto its fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included card observes its LiveData with the same owner; LiveData
        // changes are only observed once an owner is set.
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, so each case maps one
        // observed LiveData to its dirty bit: 0 to 0x1, 1 to 0x2, and so on up to 5 to 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubscriptionCardVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSubscriptionState((androidx.lifecycle.LiveData<com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel.ErrorType>) object, fieldId);
            case 3 :
                return onChangeViewModelSubscriptions((androidx.lifecycle.LiveData<java.util.List<com.velsazo.mijnstucommapp.models.timetable.Subscription>>) object, fieldId);
            case 4 :
                return onChangeViewModelCalendarDisplayType((androidx.lifecycle.MutableLiveData<com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType>) object, fieldId);
            case 5 :
                return onChangeViewModelSettingsEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelSubscriptionCardVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubscriptionCardVisible, int fieldId) {
        // fieldId 0 means the observed object itself changed, which for LiveData is a new value.
        // Other field ids are not tracked and return false, and the same rule holds in the
        // handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionState(androidx.lifecycle.LiveData<com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel.ErrorType> ViewModelSubscriptionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptions(androidx.lifecycle.LiveData<java.util.List<com.velsazo.mijnstucommapp.models.timetable.Subscription>> ViewModelSubscriptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalendarDisplayType(androidx.lifecycle.MutableLiveData<com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType> ViewModelCalendarDisplayType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSettingsEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSettingsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: compute new values for every dirty group from the view model, then
     * apply them to views. For example, a change in isLoading alone leaves 0x2 in the mask, so
     * only the 0xc2 compute block and the setRefreshing call run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the mask out under the lock means changes that arrive during this pass set
            // fresh bits in mDirtyFlags and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one view model even if setViewModel
        // runs in the meantime.
        TimetableSettingsViewModel viewModel = this.viewModel;
        // These defaults (0, null, false) are what the views get when the view model or a LiveData
        // value is null.
        int ViewModelDimenHeaderDefaultTransparentHeaderOverlay = 0;
        int contentDescription = 0;
        int iconRight = 0;
        int ViewModelIconColor = 0;
        List<Subscription> ViewModelSubscriptionsGetValue = null;
        Drawable dayIconDrawable = null;
        Drawable weekImageDrawable = null;
        int dayTitleColor = 0;
        int weekMessageColor = 0;
        String messageText = null;
        int toggleVisibility = 0;
        int placeholderVisibility = 0;
        boolean isLoadingValue = false;
        boolean settingsEnabledValue = false;

        // 0xff covers every stored dirty bit. The higher bits set below only record which branch
        // was taken; they live in the local copy and never reach mDirtyFlags.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 = 0x80 | 0x40 | 0x1: full invalidation, a new view model, or a change in the
            // card-visibility LiveData.
            if ((dirtyFlags & 0xc1L) != 0) {
                    LiveData<Boolean> ViewModelSubscriptionCardVisible = null;
                    if (viewModel != null) {
                        // read viewModel.subscriptionCardVisible
                        ViewModelSubscriptionCardVisible = viewModel.shouldShowHideFreeDays();
                    }
                    // Registering under id 0 moves the observer onto this LiveData, or drops it
                    // when the value is null, so later changes come back through onFieldChange
                    // case 0.
                    updateLiveDataRegistration(0, ViewModelSubscriptionCardVisible);

                    // read safeUnbox(viewModel.subscriptionCardVisible.getValue())
                    boolean ViewModelSubscriptionCardVisibleGetValue = ViewDataBinding.safeUnbox(ViewModelSubscriptionCardVisible != null ? ViewModelSubscriptionCardVisible.getValue() : null);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(ViewModelSubscriptionCardVisibleGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // safeUnbox turns a null value into false, so with no view model or no value
                    // yet the toggle is GONE.
                    toggleVisibility = ViewModelSubscriptionCardVisibleGetValue ? View.VISIBLE : View.GONE;
            }
            // 0xc2 adds the loading bit 0x2; only this block and the setRefreshing call below
            // react to it.
            if ((dirtyFlags & 0xc2L) != 0) {
                    LiveData ViewModelIsLoading = null;
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        ViewModelIsLoading = viewModel.isLoading;
                    }
                    updateLiveDataRegistration(1, ViewModelIsLoading);

                    // read safeUnbox(viewModel.isLoading.getValue())
                    isLoadingValue = ViewDataBinding.safeUnbox(ViewModelIsLoading != null ? (Boolean) ViewModelIsLoading.getValue() : null);
            }
            // 0xc0 has no LiveData bit. These values come from plain getters and are re-read only
            // on full invalidation or a new view model, so later changes to them inside the view
            // model do not show until one of those happens.
            if ((dirtyFlags & 0xc0L) != 0) {
                    boolean ViewModelIsSettingsEnabled = false;
                    if (viewModel != null) {
                        // read viewModel.getMarginDimension(R.dimen.header_default_transparent_header_overlay)
                        ViewModelDimenHeaderDefaultTransparentHeaderOverlay = viewModel.getMarginDimension(R.dimen.header_default_transparent_header_overlay);
                        // read viewModel.isSettingsEnabled
                        ViewModelIsSettingsEnabled = viewModel.shouldShowSearchIcon();
                        // read viewModel.iconColor
                        ViewModelIconColor = viewModel.getIconColor();
                    }
                if((dirtyFlags & 0xc0L) != 0) {
                    if(ViewModelIsSettingsEnabled) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // Both values come from the same flag. When it is false the header gets 0 for
                    // both icon and description, and execute case 3 ignores clicks, so the right
                    // icon and its action stay in step.
                    contentDescription = ViewModelIsSettingsEnabled ? R.string.access_content_description_icon_add : 0;
                    iconRight = ViewModelIsSettingsEnabled ? R.drawable.ic_plus : 0;
            }
            // 0xc4 tracks the subscription state LiveData (bit 0x4).
            if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData<BaseViewModel.ErrorType> ViewModelSubscriptionState = null;
                    if (viewModel != null) {
                        // read viewModel.subscriptionState
                        ViewModelSubscriptionState = viewModel.getSubscriptionsStatus();
                    }
                    updateLiveDataRegistration(2, ViewModelSubscriptionState);

                    BaseViewModel.ErrorType ViewModelSubscriptionStateGetValue = null;
                    if (ViewModelSubscriptionState != null) {
                        // read viewModel.subscriptionState.getValue()
                        ViewModelSubscriptionStateGetValue = ViewModelSubscriptionState.getValue();
                    }
                    // Example: NO_DATA shows the placeholder with the no-subscriptions text.
                    // DONT_SHOW hides the placeholder, with the no-internet text set but not seen.
                    // Null or any other value shows the placeholder with the no-internet text.
                    boolean ViewModelSubscriptionStateGetValueNO_DATA = ViewModelSubscriptionStateGetValue == BaseViewModel.ErrorType.NO_DATA;
                    boolean ViewModelSubscriptionStateGetValueDONT_SHOW = ViewModelSubscriptionStateGetValue == BaseViewModel.ErrorType.DONT_SHOW;
                if((dirtyFlags & 0xc4L) != 0) {
                    if(ViewModelSubscriptionStateGetValueNO_DATA) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(ViewModelSubscriptionStateGetValueDONT_SHOW) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // Resolved from the root's resources each time the state changes; only these
                    // two strings are possible.
                    messageText = getRoot().getResources().getString(ViewModelSubscriptionStateGetValueNO_DATA ? R.string.timetable_subscription_screen_card_no_subscriptions_text : R.string.timetable_subscription_screen_card_no_internet_text);
                    placeholderVisibility = ViewModelSubscriptionStateGetValueDONT_SHOW ? View.GONE : View.VISIBLE;
            }
            // 0xc8: the list is only read here and is handed to
            // TimetableSettingsFragment.updateSubscriptions further down, possibly as null.
            if ((dirtyFlags & 0xc8L) != 0) {
                    LiveData<List<Subscription>> ViewModelSubscriptions = null;
                    if (viewModel != null) {
                        // read viewModel.subscriptions
                        ViewModelSubscriptions = viewModel.getSubscriptions();
                    }
                    updateLiveDataRegistration(3, ViewModelSubscriptions);

                    if (ViewModelSubscriptions != null) {
                        // read viewModel.subscriptions.getValue()
                        ViewModelSubscriptionsGetValue = ViewModelSubscriptions.getValue();
                    }
            }
            // 0xd0 tracks the display type (bit 0x10). WEEK and DAY are tested separately, so a
            // null value or any other type leaves both indicators grey.
            if ((dirtyFlags & 0xd0L) != 0) {
                    LiveData ViewModelCalendarDisplayType = null;
                    if (viewModel != null) {
                        // read viewModel.calendarDisplayType
                        ViewModelCalendarDisplayType = viewModel.getCalendarDisplayType();
                    }
                    updateLiveDataRegistration(4, ViewModelCalendarDisplayType);

                    CalendarDisplayType ViewModelCalendarDisplayTypeGetValue = null;
                    if (ViewModelCalendarDisplayType != null) {
                        // read viewModel.calendarDisplayType.getValue()
                        ViewModelCalendarDisplayTypeGetValue = (CalendarDisplayType) ViewModelCalendarDisplayType.getValue();
                    }
                    boolean ViewModelCalendarDisplayTypeGetValueWEEK = ViewModelCalendarDisplayTypeGetValue == CalendarDisplayType.WEEK;
                    boolean ViewModelCalendarDisplayTypeGetValueDAY = ViewModelCalendarDisplayTypeGetValue == CalendarDisplayType.DAY;
                if((dirtyFlags & 0xd0L) != 0) {
                    if(ViewModelCalendarDisplayTypeGetValueWEEK) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(ViewModelCalendarDisplayTypeGetValueDAY) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // the selected display type is shown in blue, the other one in grey
                    Context imageViewContext = imageView.getContext();
                    // Each drawable is loaded through AppCompatResources with its target view's
                    // own context, which also handles vector drawables on older platform versions.
                    weekImageDrawable = ViewModelCalendarDisplayTypeGetValueWEEK ? AppCompatResources.getDrawable(imageViewContext, R.drawable.ic_circle_enabled_blue) : AppCompatResources.getDrawable(imageViewContext, R.drawable.ic_circle_disabled_grey);
                    weekMessageColor = ViewModelCalendarDisplayTypeGetValueWEEK ? ViewDataBinding.getColorFromResource(messageView, R.color.enabled_blue) : ViewDataBinding.getColorFromResource(messageView, R.color.disabled_gray);
                    dayIconDrawable = ViewModelCalendarDisplayTypeGetValueDAY ? AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_circle_enabled_blue) : AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_circle_disabled_grey);
                    dayTitleColor = ViewModelCalendarDisplayTypeGetValueDAY ? ViewDataBinding.getColorFromResource(titleView, R.color.enabled_blue) : ViewDataBinding.getColorFromResource(titleView, R.color.disabled_gray);
            }
            // 0xe0: the hide-free-days value drives the checked state of the toggle.
            if ((dirtyFlags & 0xe0L) != 0) {
                    LiveData<Boolean> ViewModelSettingsEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.settingsEnabled
                        ViewModelSettingsEnabled = viewModel.getHideFreeDays();
                    }
                    updateLiveDataRegistration(5, ViewModelSettingsEnabled);

                    // read safeUnbox(viewModel.settingsEnabled.getValue())
                    settingsEnabledValue = ViewDataBinding.safeUnbox(ViewModelSettingsEnabled != null ? ViewModelSettingsEnabled.getValue() : null);
            }
        }
        // Apply phase. Each block re-tests the mask that guarded its compute block, so a view is
        // touched only when its inputs may have changed.
        if ((dirtyFlags & 0xc4L) != 0) {
                this.mboundView12.getRoot().setVisibility(placeholderVisibility);
                this.mboundView12.setLabel((messageText));
        }
        // The card badge, header icon, description and divider height come from plain getters, so
        // they are re-applied only under 0xc0.
        if ((dirtyFlags & 0xc0L) != 0) {
                this.mboundView12.setBadgeCount((ViewModelIconColor));
            this.header.setIconRight(iconRight);
            CustomHeader.bindRightIconDescription(this.header, contentDescription);
            // Sizes the divider from the dimension the view model returns for the transparent
            // header overlay.
            BindingAdapters.setHeight(this.dividerView, (ViewModelDimenHeaderDefaultTransparentHeaderOverlay));
        }
        // bindings that only depend on constants, applied once
        if ((dirtyFlags & 0x80L) != 0) {
            // 0x80 is set only by invalidateAll, so these constants and listeners are installed on
            // the first pass and after each full invalidation, not on ordinary data changes.
            this.mboundView12.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_timetable));
            this.mboundView12.setSelected((true));
            this.mboundView12.setProgress(getRoot().getResources().getDimension(R.dimen.zero_dp));
            BindingAdapters.setBoldTypeface(this.toggle, (true));
            // The inverse listener is null, so the toggle has no two-way binding; user changes
            // reach the view model only through mCallback45 and onCheckedChanged2.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggle, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback45, (androidx.databinding.InverseBindingListener)null);
            // container (source 4) selects the day view and contentContainer (source 5) the week
            // view, both through onClick2.
            this.container.setOnClickListener(mCallback40);
            CustomHeader.bindLeftIconClick(this.header, mCallback42);
            CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
            CustomHeader.bindRightIconClick(this.header, mCallback43);
            this.refreshLayout.setOnRefreshListener(mCallback39);
            this.contentContainer.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                // A static helper in TimetableSettingsFragment fills the list; it receives null
                // when there is no view model or no value yet.
                TimetableSettingsFragment.updateSubscriptions(this.recyclerView, (ViewModelSubscriptionsGetValue));
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                // When the value differs from the current state, this fires mCallback45, which
                // passes the same value back to setHideFreeDays.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, (settingsEnabledValue));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                // Shown only while the card-visibility LiveData holds true.
                this.toggle.setVisibility((toggleVisibility));
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconView, (dayIconDrawable));
                this.titleView.setTextColor(dayTitleColor);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageView, (weekImageDrawable));
                this.messageView.setTextColor(weekMessageColor);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                // Drives the pull-to-refresh spinner from isLoading; a null value stops it.
                this.refreshLayout.setRefreshing(isLoadingValue);
        }
        // Runs last so the included card applies, in this same pass, the values just set on it.
        executeBindingsOn(mboundView12);
    }
    // callback impls
    @Override
    public final void onRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel viewModel = this.viewModel;
        // Pull-to-refresh (source 1) asks the view model to reload subscriptions; with no view
        // model the gesture calls nothing.
        boolean viewModelNotNull = viewModel != null;

        if (viewModelNotNull) {
            viewModel.refreshSubscriptions();
        }
    }
    /**
     * Serves the two click listeners: source 5 (contentContainer) selects the week view, source 4
     * (container) the day view. The clicked View argument is not used.
     */
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;

        switch(sourceId) {
            case 5: {
                if (viewModelNotNull) {
                    viewModel.switchToWeekView();
                }
                break;
            }
            case 4: {
                if (viewModelNotNull) {
                    viewModel.switchToDayView();
                }
                break;
            }
        }
    }
    /**
     * Header icon runnables: source 3 is the right icon, source 2 the left (back) icon.
     */
    @Override
    public final void execute(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel viewModel = this.viewModel;

        switch(sourceId) {
            case 3: {
                viewModelNotNull = (viewModel) != (null);
                // Re-checks the flag that decides whether the plus icon is shown, so the add
                // action runs only while that icon is offered.
                if (viewModelNotNull && viewModel.shouldShowSearchIcon()) {
                    viewModel.onAddSubscriptionClicked();
                }
                break;
            }
            case 2: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.goBack();
                }
                break;
            }
        }
    }
    /**
     * Source 6, the toggle: its new checked state is written to the view model's hide-free-days
     * setting, which in turn feeds the setChecked binding in executeBindings.
     */
    @Override
    public final void onCheckedChanged2(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel viewModel = this.viewModel;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.setHideFreeDays(callbackArg_1);
        }
    }
}
