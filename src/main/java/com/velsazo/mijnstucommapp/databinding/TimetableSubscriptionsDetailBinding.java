/*
 * Binds the timetable subscription-detail screen to a TimetableSettingsViewModel and a
 * Subscription, keeping a header, a swipe-to-refresh layout, a list of child subscriptions and an
 * included full-screen placeholder card in step with them. Setters, LiveData observers and
 * invalidateAll mark bits in one shared dirty-flag word under a lock. executeBindings later takes
 * and clears that word, then recomputes and pushes only the values whose bits are set. Header
 * clicks and pull-to-refresh come back through indexed callbacks into execute and onRefresh, which
 * forward them to the view model.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel;
import com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_detail.TimetableSubscriptionsDetailFragment;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.studentapp.R;

public class TimetableSubscriptionsDetailBinding extends TimetableSubscriptionsDetailBaseBinding implements IndexedRefreshListener.RefreshHandler, IndexedRunnable.RunHandler {

    /**
     * Describes the one included layout: view slot 2 (the content LinearLayout) hosts
     * card_placeholder_full_screen, whose binding is stored at slot 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry an id but no binding expression to fixed slots 6 to 9, so mapBindings
     * can hand them to the base-class constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout contentLayout;
    /**
     * Binding of the included placeholder card. It is registered as a contained binding, and every
     * lifecycle-owner change, invalidation and execution here is passed on to it.
     */
    private final CardItemBinding cardPlaceholderBinding;
    // callbacks
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    /**
     * Callback ids 2 and 3 route back into execute; the refresh listener uses id 1 and goes to
     * onRefresh instead.
     */
    private final Runnable onBackClick;
    private final Runnable onActionClick;
    // values
    private long dirtyFlags = -1L;

    static {
        // Ten slots in total: five bound views (0 to 4), the included binding (5) and the four
        // id-only views (6 to 9).
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, new String[]{"card_placeholder_full_screen"}, new int[]{5}, new int[]{R.layout.card_placeholder_full_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timetable_subscription_detail_background, 6);
        sViewsWithIds.put(R.id.timetable_subscription_detail_scrollview, 7);
        sViewsWithIds.put(R.id.transparent_header_overlay, 8);
        sViewsWithIds.put(R.id.timetable_subscription_detail_card_item_and_title_container, 9);
    }

    /**
     * Public entry point: first collects the ten views from the inflated root, then hands them to
     * the private constructor.
     */
    public TimetableSubscriptionsDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Observer for LiveData slot 0 (the view model's selected subscription). Field id 0 means the
     * whole value changed; it sets bit 0x1, which drives the child-subscription list.
     */
    private boolean onChangeSubscription(LiveData<Subscription> subscription, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Observer for LiveData slot 2 (error type). It sets bit 0x4, which feeds the placeholder
     * label, the placeholder visibility and the card visibility.
     */
    private boolean onChangeSubscriptionState(LiveData<BaseViewModel.ErrorType> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Observer for LiveData slot 1 (loading). It sets bit 0x2, which updates only the refresh
     * spinner.
     */
    private boolean onChangeLoading(MutableLiveData<Boolean> loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because the included binding keeps its own flags.
        if (cardPlaceholderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs bit 0x20. Every mask in executeBindings includes 0x20, so
            // the next pass recomputes each value and also attaches the one-time listeners and
            // resources.
            dirtyFlags = 0x20L;
        }
        cardPlaceholderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // The slot numbers here match the first argument that executeBindings passes to
        // updateLiveDataRegistration: 0 selected subscription, 1 loading, 2 error type.
        switch (localFieldId) {
            case 0 :
                return onChangeSubscription((LiveData<Subscription>) obj, fieldId);
            case 1 :
                return onChangeLoading((MutableLiveData<Boolean>) obj, fieldId);
            case 2 :
                return onChangeSubscriptionState((LiveData<BaseViewModel.ErrorType>) obj, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this, the included card's own LiveData would not be observed against the same
        // lifecycle.
        cardPlaceholderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids are the same ones the setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller can tell that the variable does not belong to this layout.
        if (43 == variableId) {
            setSubscription((Subscription) variable);
        } else if (47 == variableId) {
            setViewModel((TimetableSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
        synchronized (this) {
            // Bit 0x8 marks the title and the right header icon for rebinding (mask 0x28).
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setViewModel(TimetableSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is part of every view-model mask (0x30 to 0x37), so a new view model
            // re-registers all three LiveData sources and recomputes everything that comes from
            // them.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void onRefresh(int callbackId) {
        // Reads the field into a local first, so a concurrent setViewModel cannot swap it between
        // the null check and the call.
        TimetableSettingsViewModel viewModel = this.viewModel;
        boolean nullTest = viewModel != null;
        if (nullTest) {
            viewModel.refresh();
        }
    }

    @Override
    public final void execute(int callbackId) {
        boolean nullTest;
        switch (callbackId) {
            case 2 :
                BaseViewModel baseViewModel = this.viewModel;
                nullTest = baseViewModel != null;
                if (nullTest) {
                    baseViewModel.goBack();
                }
                break;
            case 3 :
                Subscription subscription = this.subscription;
                boolean nullTest2 = subscription != null;
                TimetableSettingsViewModel viewModel = this.viewModel;
                nullTest = viewModel != null;
                // The remove action fires only for a removable subscription while a view model is
                // set. For a non-removable one, executeBindings also clears the right icon to 0.
                if (nullTest2 && subscription.isRemovable() && nullTest) {
                    viewModel.requestRemoveSubscription(subscription, true);
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared together under the lock. A change that arrives
            // during binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Subscription subscription = this.subscription;
        TimetableSettingsViewModel viewModel = this.viewModel;
        // Nonzero when the subscription variable changed (0x8) or everything was invalidated
        // (0x20).
        long subscriptionFlags = dirtyFlags & 0x28L;
        String name;
        int rightIconDescription;
        int rightIcon;
        if (subscriptionFlags != 0L) {
            boolean removable;
            if (subscription != null) {
                name = subscription.getName();
                removable = subscription.isRemovable();
            } else {
                removable = false;
                name = null;
            }
            if (subscriptionFlags != 0L) {
                if (removable) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                }
            }
            // A removable subscription gets the delete icon and its description; otherwise both
            // are 0.
            rightIconDescription = removable ? R.string.access_content_description_icon_delete : 0;
            rightIcon = removable ? R.drawable.ic_delete : 0;
        } else {
            rightIcon = 0;
            rightIconDescription = 0;
            name = null;
        }
        Subscription[] childSubscriptions;
        boolean refreshing;
        String placeholderLabel;
        int badgeCount;
        boolean placeholderHidden;
        int placeholderVisibility;
        // 0x37 combines every LiveData bit with the view-model and invalidate-all bits. When none
        // of them is set, all view-model-derived locals fall back to defaults and are not pushed
        // to views.
        if ((dirtyFlags & 0x37L) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData<Subscription> subscriptionData;
                if (viewModel != null) {
                    subscriptionData = viewModel.getSelectedSubscription();
                } else {
                    subscriptionData = null;
                }
                // Registering in every pass, even with null, swaps the observer over to the
                // current view model's LiveData, or drops it when there is no view model.
                updateLiveDataRegistration(0, subscriptionData);
                Subscription selectedSubscription;
                if (subscriptionData != null) {
                    selectedSubscription = subscriptionData.getValue();
                } else {
                    selectedSubscription = null;
                }
                if (selectedSubscription != null) {
                    childSubscriptions = selectedSubscription.getChildSubscriptions();
                } else {
                    childSubscriptions = null;
                }
            } else {
                childSubscriptions = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData<Boolean> refreshingData;
                if (viewModel != null) {
                    refreshingData = viewModel.isLoading;
                } else {
                    refreshingData = null;
                }
                updateLiveDataRegistration(1, refreshingData);
                // safeUnbox turns a null or absent value into false, so the spinner stops when
                // loading is unknown.
                refreshing = ViewDataBinding.safeUnbox(refreshingData != null ? refreshingData.getValue() : null);
            } else {
                refreshing = false;
            }
            long errorFlags = dirtyFlags & 0x34L;
            if (errorFlags != 0L) {
                LiveData<BaseViewModel.ErrorType> errorData;
                if (viewModel != null) {
                    errorData = viewModel.getErrorType();
                } else {
                    errorData = null;
                }
                updateLiveDataRegistration(2, errorData);
                BaseViewModel.ErrorType errorType;
                if (errorData != null) {
                    errorType = errorData.getValue();
                } else {
                    errorType = null;
                }
                // Example: a null error type makes both noData and placeholderHidden false, so the
                // placeholder is VISIBLE with the no-internet label. NO_DATA selects the no-modify
                // label instead, and DONT_SHOW hides the placeholder with GONE.
                boolean noData = errorType == BaseViewModel.ErrorType.NO_DATA;
                placeholderHidden = errorType == BaseViewModel.ErrorType.DONT_SHOW;
                if (errorFlags != 0L) {
                    dirtyFlags |= noData ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x34L) != 0L) {
                    dirtyFlags |= placeholderHidden ? 0x200L : 0x100L;
                }
                placeholderLabel = getRoot().getResources()
                        .getString(noData ? R.string.timetable_subscription_detail_placeholder_subscription_no_modify
                        : R.string.timetable_subscription_detail_placeholder_no_internet);
                if (placeholderHidden) {
                    placeholderVisibility = View.GONE;
                } else {
                    placeholderVisibility = View.VISIBLE;
                }
            } else {
                placeholderLabel = null;
                placeholderHidden = false;
                placeholderVisibility = 0;
            }
            // The badge count is a plain getter, not LiveData, so it is re-read only when the view
            // model is set or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0L && viewModel != null) {
                badgeCount = viewModel.getBadgeCount();
            } else {
                badgeCount = 0;
            }
        } else {
            placeholderHidden = false;
            childSubscriptions = null;
            placeholderLabel = null;
            placeholderVisibility = 0;
            refreshing = false;
            badgeCount = 0;
        }
        // Listeners, the fixed back-icon description, the timetable icon and the zero progress are
        // applied only on a full invalidation, which the constructor triggers once.
        if ((dirtyFlags & 0x20L) != 0) {
            CustomHeader.bindLeftIconClick(this.header, this.onBackClick);
            CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
            CustomHeader.bindRightIconClick(this.header, this.onActionClick);
            this.cardPlaceholderBinding.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_timetable));
            this.cardPlaceholderBinding.setProgress(getRoot().getResources().getDimension(R.dimen.zero_dp));
            this.refreshLayout.setOnRefreshListener(this.onRefreshListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.header.setIconRight(rightIcon);
            CustomHeader.bindRightIconDescription(this.header, rightIconDescription);
            this.header.setTitle(name);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.cardPlaceholderBinding.getRoot().setVisibility(placeholderVisibility);
            this.cardPlaceholderBinding.setLabel(placeholderLabel);
            // The card receives the same placeholderHidden flag that hides the placeholder, so the
            // placeholder and the card switch together on DONT_SHOW.
            BindingAdapters.setVisible(this.card, placeholderHidden);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.cardPlaceholderBinding.setBadgeCount(badgeCount);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null array reaches the fragment's adapter whenever there is no view model or no
            // selected subscription.
            TimetableSubscriptionsDetailFragment.bindSubscriptions(this.subscriptionList, childSubscriptions);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        // Runs the included card's pending bindings in the same pass, after its icon, label and
        // badge have been set above.
        ViewDataBinding.executeBindingsOn(this.cardPlaceholderBinding);
    }

    private TimetableSubscriptionsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the number of LiveData slots this binding observes. The casts depend on
        // the slot layout fixed by sIncludes and sViewsWithIds, with slot 0 being the
        // swipe-refresh layout.
        super(bindingComponent, root, 3, (CustomHeader) bindings[1], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[0], (RelativeLayout) bindings[6], (CardView) bindings[3], (LinearLayout) bindings[9], (NestedScrollViewWithTransparentHeader) bindings[7], (View) bindings[8]);
        // Clears the layout tags from the bound views so they are not treated as binding markers
        // again.
        this.header.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.cardPlaceholderBinding = (CardItemBinding) bindings[5];
        setContainedBinding(this.cardPlaceholderBinding);
        this.subscriptionList.setTag(null);
        this.refreshLayout.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        this.onRefreshListener = new IndexedRefreshListener(this, 1);
        this.onBackClick = new IndexedRunnable(this, 2);
        this.onActionClick = new IndexedRunnable(this, 3);
        // Schedules the first full bind; the callbacks must be created before this call, because
        // that bind attaches them.
        invalidateAll();
    }
}
