/*
 * Binds the absence screen layout to an AbsenceViewModel. Changes in the model's LiveData set bits
 * in mDirtyFlags, and executeBindings later reads and clears those bits and pushes only the
 * affected values into the views and the three included child bindings. setViewModel, or
 * setVariable with id 47, stores the model and asks for a rebind. invalidateAll marks everything
 * dirty, so the first pass also installs the static texts, icons and click handlers. Three
 * callback objects made in the constructor send swipe-to-refresh to onRefresh and the header
 * clicks to execute, each by its index, and those methods call into the current view model.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.absence.AbsenceViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.studentapp.R;

public class AbsenceFragmentBindingImpl extends AbsenceBinding implements IndexedRefreshListener.RefreshHandler, IndexedRunnable.RunHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work, guarded by synchronizing on this: 1 isRefreshing, 2 local field 1,
     * 4 canReportAbsence, 8 isLoading, 16 absenceState, 32 view model replaced, 64 full
     * invalidation.
     */
    private long mDirtyFlags;
    private final CardItemBinding placeholderTop;
    private final CardItemBinding placeholderBottom;
    private final CustomHeader headerView;
    private final RelativeLayout rootLayout;
    /**
     * Created once in the constructor with indices 2, 1 and 3. That index is what execute and
     * onRefresh receive, so a change here needs the same change there.
     */
    private final Runnable mCallback110;
    private final SwipeRefreshLayout.OnRefreshListener mCallback111;
    private final Runnable mCallback112;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        sIncludes = includedLayouts;
        // The view in slot 1 contains two card_placeholder_full_screen includes placed in slots 8
        // and 9, and the view in slot 4 contains one button_with_icon include in slot 7.
        includedLayouts.setIncludes(1, new String[]{"card_placeholder_full_screen", "card_placeholder_full_screen"}, new int[]{8, 9}, new int[]{R.layout.card_placeholder_full_screen, R.layout.card_placeholder_full_screen});
        sIncludes.setIncludes(4, new String[]{"button_with_icon"}, new int[]{7}, new int[]{R.layout.button_with_icon});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These views are found by id rather than by binding tag and go to slots 10 to 12 of the
        // 13-slot array the constructor reads.
        sparseIntArray.put(R.id.absence_nested_scrollview, 10);
        sViewsWithIds.put(R.id.my_absence_card_container, 11);
        sViewsWithIds.put(R.id.my_absence_card_title, 12);
    }

    public AbsenceFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Maps the 13 view slots of the inflated layout, then hands the array to the private
        // constructor, which casts each slot to its view or child binding type.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private AbsenceFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Declares 5 observable local fields, matching ids 0 to 4 in onFieldChange; slot 7 is the
        // included button binding that later code reaches as header.
        super(dataBindingComponent, view, 5, (RelativeLayout) objArr[1], (NestedScrollViewWithTransparentHeader) objArr[10], (ItemBinding) objArr[7], (SwipeRefreshLayout) objArr[0], (CardView) objArr[5], (LinearLayout) objArr[11], (ImageView) objArr[6], (TextView) objArr[12], (View) objArr[3]);
        // -1 sets every bit until invalidateAll below replaces the value with 64.
        this.mDirtyFlags = -1L;
        // mapBindings found these views through their tags; the tags are reset to null once the
        // views are held in fields.
        this.container.setTag((Object) null);
        this.swipeRefresh.setTag((Object) null);
        CardItemBinding cardItemBinding = (CardItemBinding) objArr[8];
        this.placeholderTop = cardItemBinding;
        // Marks this binding as the container of the placeholder; both placeholders are also
        // invalidated, given the lifecycle owner and executed along with this binding.
        setContainedBinding(cardItemBinding);
        CardItemBinding cardItemBinding2 = (CardItemBinding) objArr[9];
        this.placeholderBottom = cardItemBinding2;
        setContainedBinding(cardItemBinding2);
        CustomHeader customHeader = (CustomHeader) objArr[2];
        this.headerView = customHeader;
        customHeader.setTag((Object) null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[4];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag((Object) null);
        this.card.setTag((Object) null);
        this.icon.setTag((Object) null);
        this.divider.setTag((Object) null);
        setRootTag(view);
        this.mCallback111 = new IndexedRefreshListener(this, 1);
        this.mCallback110 = new IndexedRunnable(this, 2);
        this.mCallback112 = new IndexedRunnable(this, 3);
        // The callbacks are assigned before this, so any binding pass it leads to finds them
        // non-null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.placeholderTop.hasPendingBindings()) {
            return true;
        }
        if (this.placeholderBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Bit 64 alone makes executeBindings recompute every
            // group, since every mask it tests (96, 97, 100, 104, 112, 125) contains 64.
            this.mDirtyFlags = 64;
        }
        this.header.invalidateAll();
        this.placeholderTop.invalidateAll();
        this.placeholderBottom.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeLoading((androidx.lifecycle.MutableLiveData) obj, i2);
            case 1:
                return onChangeButtonState((ItemBinding) obj, i2);
            case 2:
                return onChangeSubmitEnabled((LiveData) obj, i2);
            case 3:
                return onChangeContentVisible((androidx.lifecycle.MutableLiveData) obj, i2);
            case 4:
                return onChangeAbsenceState((LiveData) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeButtonState(ItemBinding itemBinding, int i) {
        // Only change id 0 counts; LiveData observers report their changes with that id, and any
        // other id returns false without marking anything.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Field 0 is registered with isRefreshing in executeBindings, so bit 1 drives the left icon
     * group (mask 97).
     */
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Field 2 is registered with canReportAbsence, so bit 4 drives the top placeholder's
     * visibility (mask 100).
     */
    private boolean onChangeSubmitEnabled(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Field 3 is registered with isLoading, so bit 8 drives the header badge and the refresh
     * spinner (mask 104).
     */
    private boolean onChangeContentVisible(androidx.lifecycle.MutableLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Field 4 is registered with absenceState, so bit 16 drives the content and bottom placeholder
     * group (mask 112).
     */
    private boolean onChangeAbsenceState(LiveData<AbsenceViewModel.AbsenceState> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.placeholderTop.setLifecycleOwner(lifecycleOwner);
        this.placeholderBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (47 != i) {
            return false;
        }
        setViewModel((AbsenceViewModel) obj);
        return true;
    }

    /**
     * Bit 32 makes every view-model-dependent group recompute on the next pass, which also moves
     * the LiveData observers to the new model.
     */
    public void setViewModel(AbsenceViewModel absenceViewModel) {
        this.mViewModel = absenceViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AbsenceViewModel absenceViewModel = this.mViewModel;
        int iconColor;
        boolean isLoading;
        int headerBadgeColor;
        String placeholderBottomLabel;
        int placeholderBottomVisibility;
        int leftIconDescription;
        int leftIcon;
        int dividerHeight;
        int placeholderTopVisibility;
        int contentVisibility;
        // 125 is every bit except 2, so a pass flagged only by local field 1 computes nothing and
        // writes no views here, leaving just the child passes at the end.
        if ((dirtyFlags & 125) != 0) {
            // Margin and icon colour depend only on the view model object, so they update on bits
            // 32 or 64 and fall back to 0 when there is no model.
            if ((dirtyFlags & 96) != 0 && absenceViewModel != null) {
                dividerHeight = absenceViewModel.getMarginDimension(R.dimen.header_large_transparent_header_overlay);
                iconColor = absenceViewModel.getIconColor();
            } else {
                dividerHeight = 0;
                iconColor = 0;
            }
            if ((dirtyFlags & 97) != 0) {
                LiveData<Boolean> viewModelIsRefreshing = absenceViewModel != null ? absenceViewModel.isRefreshing : null;
                // Registering on each pass moves the observer from the previous LiveData to the
                // current one, or drops it when the model or the LiveData is null.
                updateLiveDataRegistration(0, viewModelIsRefreshing);
                // safeUnbox turns a missing LiveData or a null value into false.
                boolean isRootScreen = ViewDataBinding.safeUnbox(viewModelIsRefreshing != null ? viewModelIsRefreshing.getValue() : null);
                if ((dirtyFlags & 97) != 0) {
                    long j17;
                    long j18;
                    if (isRootScreen) {
                        j17 = dirtyFlags | 16384;
                        j18 = 1048576;
                    } else {
                        j17 = dirtyFlags | 8192;
                        j18 = 524288;
                    }
                    dirtyFlags = j17 | j18;
                }
                // On the root screen (isRefreshing true), the left icon is ic_absence with no
                // description. Otherwise it is a back chevron; isRefreshing false gives
                // ic_chevron_left.
                leftIconDescription = isRootScreen ? 0 : R.string.access_content_description_icon_back;
                leftIcon = isRootScreen ? R.drawable.ic_absence : R.drawable.ic_chevron_left;
            } else {
                leftIcon = 0;
                leftIconDescription = 0;
            }
            if ((dirtyFlags & 100) != 0) {
                LiveData<Boolean> viewModelCanReportAbsence = absenceViewModel != null ? absenceViewModel.getCanReportAbsence() : null;
                updateLiveDataRegistration(2, viewModelCanReportAbsence);
                boolean canReportAbsence = ViewDataBinding.safeUnbox(viewModelCanReportAbsence != null ? viewModelCanReportAbsence.getValue() : null);
                if ((dirtyFlags & 100) != 0) {
                    dirtyFlags |= canReportAbsence ? 4096 : 2048;
                }
                // The top placeholder is visible (0) when canReportAbsence is true and gone (8)
                // otherwise, including when the value is missing.
                placeholderTopVisibility = canReportAbsence ? 0 : 8;
            } else {
                placeholderTopVisibility = 0;
            }
            if ((dirtyFlags & 104) != 0) {
                LiveData<Boolean> viewModelIsLoading = absenceViewModel != null ? absenceViewModel.isLoading : null;
                updateLiveDataRegistration(3, viewModelIsLoading);
                isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if ((dirtyFlags & 104) != 0) {
                    dirtyFlags |= isLoading ? 262144 : 131072;
                }
                if (isLoading) {
                    // While loading, the header badge gets disabled_gray, otherwise result_blue;
                    // both are read from the resources of the root view.
                    headerBadgeColor = getColorFromResource(getRoot(), R.color.disabled_gray);
                } else {
                    headerBadgeColor = getColorFromResource(getRoot(), R.color.result_blue);
                }
            } else {
                headerBadgeColor = 0;
                isLoading = false;
            }
            if ((dirtyFlags & 112) != 0) {
                LiveData<AbsenceViewModel.AbsenceState> viewModelAbsenceState = absenceViewModel != null ? absenceViewModel.getAbsenceState() : null;
                updateLiveDataRegistration(4, viewModelAbsenceState);
                AbsenceViewModel.AbsenceState absenceState = viewModelAbsenceState != null ? viewModelAbsenceState.getValue() : null;
                // A null state matches neither case. Header and card hide, the bottom placeholder
                // shows, and its label uses the no-internet text.
                boolean isCalledInSick = absenceState == AbsenceViewModel.AbsenceState.CALLED_IN_SICK;
                boolean isDontShow = absenceState == AbsenceViewModel.AbsenceState.DONT_SHOW;
                if ((dirtyFlags & 112) != 0) {
                    dirtyFlags |= isCalledInSick ? 65536 : 32768;
                }
                if ((dirtyFlags & 112) != 0) {
                    long j7;
                    long j8;
                    if (isDontShow) {
                        j7 = dirtyFlags | 256;
                        j8 = 1024;
                    } else {
                        j7 = dirtyFlags | 128;
                        j8 = 512;
                    }
                    dirtyFlags = j7 | j8;
                }
                // CALLED_IN_SICK picks absence_confirmed for the bottom label; every other state
                // picks fragment_absence_no_internet. Example: CALLED_IN_SICK is not DONT_SHOW, so
                // the content is hidden (8) and the bottom placeholder shows the confirmation.
                placeholderBottomLabel = getRoot().getResources().getString(isCalledInSick ? R.string.absence_confirmed : R.string.fragment_absence_no_internet);
                // DONT_SHOW shows header and card and hides the bottom placeholder. The two
                // visibilities are always opposite.
                placeholderBottomVisibility = isDontShow ? 8 : 0;
                contentVisibility = isDontShow ? 0 : 8;
            } else {
                // These defaults are never written to views, because the write block below tests
                // the same mask 112 that was just found clear.
                placeholderBottomLabel = null;
                placeholderBottomVisibility = 0;
                contentVisibility = 0;
            }
        } else {
            placeholderBottomLabel = null;
            placeholderTopVisibility = 0;
            iconColor = 0;
            headerBadgeColor = 0;
            placeholderBottomVisibility = 0;
            dividerHeight = 0;
            leftIcon = 0;
            contentVisibility = 0;
            isLoading = false;
            leftIconDescription = 0;
        }
        if ((dirtyFlags & 112) != 0) {
            // The header binding and the card share one visibility, the opposite of the bottom
            // placeholder's.
            this.header.getRoot().setVisibility(contentVisibility);
            this.placeholderBottom.getRoot().setVisibility(placeholderBottomVisibility);
            this.placeholderBottom.setLabel(placeholderBottomLabel);
            this.card.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 104) != 0) {
            this.header.setBadgeCount(headerBadgeColor);
            // The spinner follows isLoading on every change of it, whether the refresh started
            // from a swipe or not.
            this.swipeRefresh.setRefreshing(isLoading);
        }
        // Static bindings, applied once after invalidateAll()
        if ((dirtyFlags & 64) != 0) {
            this.header.setTitle(getRoot().getResources().getString(R.string.button_submit_absence));
            this.header.setClickAction(this.mCallback112);
            this.swipeRefresh.setOnRefreshListener(this.mCallback111);
            this.placeholderTop.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_absence));
            this.placeholderTop.setLabel(getRoot().getResources().getString(R.string.absence_currently_not_possible));
            this.placeholderBottom.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_absence));
            // The left icon click goes through the static adapter on CustomHeader; its callback
            // has index 2, which execute handles.
            CustomHeader.bindLeftIconClick(this.headerView, this.mCallback110);
        }
        if ((dirtyFlags & 100) != 0) {
            this.placeholderTop.getRoot().setVisibility(placeholderTopVisibility);
        }
        if ((dirtyFlags & 96) != 0) {
            // The same iconColor value goes to setBadgeCount on both placeholders and tints the
            // icon, while dividerHeight sets the divider's height.
            this.placeholderTop.setBadgeCount(iconColor);
            this.placeholderBottom.setBadgeCount(iconColor);
            BindingAdapters.setTint(this.icon, iconColor);
            BindingAdapters.setHeight(this.divider, dividerHeight);
        }
        if ((dirtyFlags & 97) != 0) {
            this.headerView.setIconLeft(leftIcon);
            CustomHeader.bindLeftIconDescription(this.headerView, leftIconDescription);
        }
        // Child bindings run after this binding has pushed its values into them, so they show this
        // pass's labels, icons and visibilities.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.placeholderTop);
        ViewDataBinding.executeBindingsOn(this.placeholderBottom);
    }

    @Override
    public final void onRefresh(int i) {
        AbsenceViewModel absenceViewModel = this.mViewModel;
        if (absenceViewModel != null) {
            absenceViewModel.refreshAbsence();
        }
    }

    @Override
    public final void execute(int i) {
        // Index 2 is the header's left icon. It calls goBack only when isRefreshing exists and its
        // value is false or null, so a missing LiveData blocks going back.
        if (i == 2) {
            BaseViewModel baseViewModel = this.mViewModel;
            if (baseViewModel != null) {
                LiveData<Boolean> liveData = baseViewModel.isRefreshing;
                if (liveData != null && !ViewDataBinding.safeUnbox(liveData.getValue())) {
                    baseViewModel.goBack();
                }
            }
        } else if (i == 3) {
            AbsenceViewModel absenceViewModel2 = this.mViewModel;
            if (absenceViewModel2 != null) {
                absenceViewModel2.showAbsenceDialog();
            }
        }
    }
}
