/*
 * Binds the attendance screen's views to an AttendanceViewModel. The bound values are percentage
 * texts and their colors, hour totals, a list of recent absences, a disclaimer line, a custom
 * header and a full-screen placeholder card included from another layout. Setting the view model,
 * or a change in one of its 17 observed LiveData values, ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits, re-reads only the LiveData whose bits
 * are set, re-registers their observers and writes only the views they feed. Bits 0x20000 (new
 * view model) and 0x40000 (full invalidate) are in every section's mask, so either one recomputes
 * every value. Pull-to-refresh and the header's left icon come back through two indexed listeners
 * into onRefresh and execute, which read the current view model when the event fires.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.attendance.AttendanceFragment;
import com.velsazo.mijnstucommapp.controller.screens.attendance.AttendanceViewModel;
import com.velsazo.mijnstucommapp.models.attendance.AttendanceInfo;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.studentapp.BR;
import com.velsazo.studentapp.R;

import java.util.List;

/**
 * Each observed LiveData is cast back to its generic type in onFieldChange, and the unchecked
 * suppression covers those casts. The class is the handler for both indexed listeners built in the
 * constructor, so refresh and header-click events arrive in onRefresh and execute with the id each
 * listener was given; neither handler reads that id.
 */
@SuppressWarnings({"unchecked","deprecation"})
public class FragmentAttendanceBinding extends AttendanceBinding implements com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener.RefreshHandler, com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable.RunHandler {

    // Describes the one included layout: the placeholder card nested inside the slot 2 container
    // and stored at slot 18 of the bindings array. mapBindings reads it in the public constructor.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Maps layout view ids to binding slots 19 through 26, so mapBindings can place those views in
    // the array by id.
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Header at slot 1. executeBindings sets its left icon and content description from
    // isRefreshing and attaches mCallback80 as its left-icon click.
    @NonNull
    private final com.velsazo.mijnstucommapp.views.CustomHeader mboundView1;
    // Taken from slot 17. It shows the getDisclaimer() text and is VISIBLE or GONE with
    // hasDisclaimer().
    @NonNull
    private final TextView mboundView10;
    // Slot 2 container. Apart from clearing its tag, nothing is bound to it; the placeholder
    // layout is included inside it.
    @NonNull
    private final LinearLayout mboundView2;
    // Its visibility follows getViewState(). It is VISIBLE only while the state equals DONT_SHOW,
    // and GONE otherwise, including when there is no view model.
    @NonNull
    private final LinearLayout mboundView3;
    // Shows the attendedPercentageText value.
    @NonNull
    private final TextView mboundView7;
    // Shows the totalHours value.
    @NonNull
    private final TextView mboundView8;
    // Shows the attendedHours value.
    @NonNull
    private final TextView mboundView9;
    // Click handler for the header's left icon, with id 2. It is built once in the constructor and
    // attached only on a full invalidate (bit 0x40000).
    @Nullable
    private final Runnable mCallback80;
    // Pull-to-refresh listener with id 1. It is attached to refreshLayout under the same 0x40000
    // condition as mCallback80.
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback81;
    // include
    @NonNull
    private final CardPlaceholderFullScreenNoMarginBinding mboundView18;
    // Pending-change bits, read and written only inside synchronized(this). Slot n of the 17
    // LiveData slots is bit 1 << n, so slot 12 is 0x1000 and slot 16 is 0x10000; 0x20000 marks a
    // new view model and 0x40000 a full invalidate. The -1 start value is replaced by
    // invalidateAll in the constructor before any binding pass runs.
    private long mDirtyFlags = -1L;

    static {
        // The array has 27 slots, indexed 0 to 26. Slot 18 holds the included binding, and slots
        // 19 to 26 come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(2, new String[] {"card_placeholder_full_screen_no_margin"}, new int[] {18}, new int[] {R.layout.card_placeholder_full_screen_no_margin});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attendance_background, 19);
        sViewsWithIds.put(R.id.attendance_nested_scrollview, 20);
        sViewsWithIds.put(R.id.my_attendance_card_title_container, 21);
        sViewsWithIds.put(R.id.my_attendance_card_title, 22);
        sViewsWithIds.put(R.id.attendance_card_pie_chart, 23);
        sViewsWithIds.put(R.id.recent_absence_card_title_container, 24);
        sViewsWithIds.put(R.id.recent_absence_card_title, 25);
        sViewsWithIds.put(R.id.recent_absence_card_no_attendance_placeholder, 26);
    }

    public FragmentAttendanceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the 27-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentAttendanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of LiveData observer slots, matching cases 0 to 16 in onFieldChange.
        // The casts fix the expected view type at each slot; a layout with a different view type
        // at one of these slots throws ClassCastException here.
        super(bindingComponent, root, 17
            , (android.widget.RelativeLayout) bindings[19]
            , (com.velsazo.mijnstucommapp.controller.screens.attendance.AttendancePieChart) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.view.View) bindings[4]
            );
        // Clears the tag that mapBindings used to find each bound view.
        this.totalHoursView.setTag(null);
        this.attendedPercentageView.setTag(null);
        this.authorizedPercentageView.setTag(null);
        this.unauthorizedPercentageView.setTag(null);
        this.refreshLayout.setTag(null);
        this.mboundView1 = (com.velsazo.mijnstucommapp.views.CustomHeader) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[17];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.chartCard.setTag(null);
        this.chartIcon.setTag(null);
        this.absenceCard.setTag(null);
        this.absenceIcon.setTag(null);
        this.absencesList.setTag(null);
        this.emptyView.setTag(null);
        // The included placeholder arrives already bound in slot 18. setContainedBinding links it
        // to this binding as a child.
        this.mboundView18 = (com.velsazo.mijnstucommapp.databinding.CardPlaceholderFullScreenNoMarginBinding) bindings[18];
        setContainedBinding(this.mboundView18);
        // Stores this binding on the root view so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback81 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener(this, 1);
        mCallback80 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable(this, 2);
        // Marks everything dirty (0x40000) and schedules a pass, so the first executeBindings
        // writes every view and registers every observer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        mboundView18.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.attendance.AttendanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Stores the view model before raising 0x20000, so the scheduled pass reads the new instance.
    // Null is allowed and makes every section fall back to null, false or 0 values. Observers on
    // the old instance's LiveData are not removed here; the next executeBindings re-points every
    // slot.
    public void setViewModel(@Nullable com.velsazo.mijnstucommapp.controller.screens.attendance.AttendanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Tells observers of this binding that the viewModel variable, id 47, changed.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding so its LiveData observation follows the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView18.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSummary((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelState((androidx.lifecycle.LiveData<BaseViewModel.ErrorType>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAbsenceTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAttendanceList((androidx.lifecycle.LiveData<java.util.List<com.velsazo.mijnstucommapp.models.attendance.AttendanceInfo>>) object, fieldId);
            case 6 :
                return onChangeViewModelAttendanceRate((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelPlaceholder((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelRecentVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelTotalLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelHeaderTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelBottomVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelNoDataText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelCardTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelEmptyState((androidx.lifecycle.LiveData<BaseViewModel.ErrorType>) object, fieldId);
        }
        return false;
    }
    // Slot 0, attendedHours. Only a whole-object change (BR._all) sets 0x1 and returns true; any
    // other field id is ignored. The bit later rebinds mboundView9's text.
    private boolean onChangeViewModelSummary(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // Slot 1, getViewState(). Bit 0x2 rebinds mboundView3's visibility.
    private boolean onChangeViewModelState(androidx.lifecycle.LiveData<BaseViewModel.ErrorType> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // Slot 2, getShowRecentAbsencesInfo(). Bit 0x4 rebinds absenceCard's visibility and
    // chartCard's bottom margin.
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    // Slot 3, getAuthorizedPercentage(). Bit 0x8 rebinds authorizedPercentageView's text.
    private boolean onChangeViewModelStatusText(androidx.lifecycle.LiveData<java.lang.String> ViewModelStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    // Slot 4, attendedPercentageText. Bit 0x10 rebinds mboundView7's text.
    private boolean onChangeViewModelAbsenceTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAbsenceTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    // Slot 5, getAttendances(). Bit 0x20 hands the list to absencesList again.
    private boolean onChangeViewModelAttendanceList(androidx.lifecycle.LiveData<java.util.List<com.velsazo.mijnstucommapp.models.attendance.AttendanceInfo>> ViewModelAttendanceList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    // Slot 6, authorizedChartValue. Bit 0x40 only re-applies the authorized color to
    // authorizedPercentageView; the value itself is not read during binding.
    private boolean onChangeViewModelAttendanceRate(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAttendanceRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    // Slot 7, unauthorizedChartValue. Bit 0x80 re-applies the unauthorized color to
    // unauthorizedPercentageView.
    private boolean onChangeViewModelPlaceholder(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPlaceholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    // Slot 8, hasDisclaimer(). Bit 0x100 rebinds mboundView10's visibility and the list's bottom
    // margin. Through the 0x60104 mask it also rebinds chartCard's bottom margin.
    private boolean onChangeViewModelRecentVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRecentVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    // Slot 9, attendedChartValue. Bit 0x200 re-applies the present color to
    // attendedPercentageView.
    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    // Slot 10, getAttendedPercentage(). Bit 0x400 rebinds attendedPercentageView's text.
    private boolean onChangeViewModelTotalLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelTotalLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    // Slot 11, isRefreshing. Bit 0x800 rebinds the header's left icon and its content description.
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    // Slot 12, totalHours. Bit 0x1000 rebinds mboundView8's text.
    private boolean onChangeViewModelHeaderTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeaderTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    // Slot 13, isLoading. Bit 0x2000 sets refreshLayout's refreshing indicator.
    private boolean onChangeViewModelBottomVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBottomVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    // Slot 14, getUnauthorizedPercentage(). Bit 0x4000 rebinds unauthorizedPercentageView's text.
    private boolean onChangeViewModelNoDataText(androidx.lifecycle.LiveData<java.lang.String> ViewModelNoDataText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    // Slot 15, getDisclaimer(). Bit 0x8000 rebinds mboundView10's text.
    private boolean onChangeViewModelCardTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelCardTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    // Slot 16, getViewState() again. Bit 0x10000 rebinds the placeholder's visibility and title,
    // apart from slot 1's effect on mboundView3.
    private boolean onChangeViewModelEmptyState(androidx.lifecycle.LiveData<BaseViewModel.ErrorType> ViewModelEmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock. A change that arrives while this pass
        // runs sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against a single view model even if setViewModel runs
        // meanwhile.
        AttendanceViewModel viewModel = mViewModel;
        // Every local below is assigned on every path. A skipped section leaves its value at 0,
        // false or null. Those defaults never reach a view, because each write below is guarded by
        // the mask its value was computed under, or a narrower one.
        int headerOverlayHeight;
        int authorizedColor;
        Boolean hasDisclaimerValue;
        int backIconDescription;
        String emptyStateText;
        String absenceTitle;
        List<AttendanceInfo> attendances;
        LiveData<Boolean> viewModelHasDisclaimer;
        int recentAbsenceVisibility;
        int accentColor;
        int unauthorizedColor;
        int attendedColor;
        String attendedPercentage;
        String headerTitle;
        boolean refreshing;
        String answeredPercentage;
        int stateContainerVisibility;
        int disclaimerVisibility;
        int leftIcon;
        int placeholderVisibility;
        boolean displaying;
        String authorizedPercentage;
        int grantedVisibility;
        float listBottomMargin;
        String summary;
        String total;
        boolean disclaimerShown;

        // 0x7ffff covers the 19 bits from 0x1 to 0x40000. If none is set, dirtyFlags is zero here:
        // the else branch only fills in defaults and none of the guarded writes below run.
        if ((dirtyFlags & 0x7ffffL) != 0) {
            // With only 0x1 pending, 0x60001 matches and attendedHours is read. With only 0x2
            // pending it does not match: summary stays null and mboundView9 is left untouched,
            // because its write uses the same mask.
            if ((dirtyFlags & 0x60001L) != 0) {
                MutableLiveData<String> viewModelSummary;
                if (viewModel != null) {
                    viewModelSummary = viewModel.attendedHours;
                } else {
                    viewModelSummary = null;
                }
                // Re-pointing slot 0 on each run matters after a view model swap, since the slot
                // must observe the new instance's LiveData. A null argument leaves the slot with
                // nothing to observe.
                updateLiveDataRegistration(0, viewModelSummary);
                if (viewModelSummary != null) {
                    summary = viewModelSummary.getValue();
                } else {
                    summary = null;
                }
            } else {
                summary = null;
            }
            // These three values come from plain method calls rather than LiveData. They are
            // recomputed only when the view model changes or on a full invalidate (0x60000). With
            // no view model they default to height 0, color 0 and a GONE totalHoursView.
            long viewModelFlags = dirtyFlags & 0x60000L;
            if (viewModelFlags != 0) {
                boolean grantedVisible;
                if (viewModel != null) {
                    headerOverlayHeight = viewModel.getMarginDimension(R.dimen.header_large_transparent_header_overlay);
                    grantedVisible = viewModel.shouldShowDataExplanation();
                    accentColor = viewModel.getIconColor();
                } else {
                    headerOverlayHeight = 0;
                    grantedVisible = false;
                    accentColor = 0;
                }
                if (viewModelFlags != 0) {
                    // Records which branch was taken in a bit above 0x40000. Of the bits set this
                    // way, only 0x80000 is tested again later in this method.
                    dirtyFlags |= grantedVisible ? 0x4000000L : 0x2000000L;
                }
                if (grantedVisible) {
                    grantedVisibility = View.VISIBLE;
                } else {
                    grantedVisibility = View.GONE;
                }
            } else {
                headerOverlayHeight = 0;
                grantedVisibility = 0;
                accentColor = 0;
            }
            long viewStateFlags = dirtyFlags & 0x60002L;
            if (viewStateFlags != 0) {
                LiveData<BaseViewModel.ErrorType> viewModelViewState;
                if (viewModel != null) {
                    viewModelViewState = viewModel.getViewState();
                } else {
                    viewModelViewState = null;
                }
                updateLiveDataRegistration(1, viewModelViewState);
                boolean hasError;
                // A missing view model or a null state compares unequal to DONT_SHOW, so hasError
                // is true and mboundView3 is GONE. Only an explicit DONT_SHOW shows it.
                if ((viewModelViewState != null ? viewModelViewState.getValue() : null)
                        != BaseViewModel.ErrorType.DONT_SHOW) {
                    hasError = true;
                } else {
                    hasError = false;
                }
                if (viewStateFlags != 0) {
                    dirtyFlags |= hasError ? 0x1000000L : 0x800000L;
                }
                if (hasError) {
                    stateContainerVisibility = View.GONE;
                } else {
                    stateContainerVisibility = View.VISIBLE;
                }
            } else {
                stateContainerVisibility = 0;
            }
            // The 0x60104 mask also matches a hasDisclaimer change (0x100), because displaying
            // feeds chartCard's bottom margin below. safeUnbox makes a null value count as false.
            long displayingFlags = dirtyFlags & 0x60104L;
            if (displayingFlags != 0) {
                LiveData<Boolean> viewModelIsDisplaying;
                if (viewModel != null) {
                    viewModelIsDisplaying = viewModel.getShowRecentAbsencesInfo();
                } else {
                    viewModelIsDisplaying = null;
                }
                updateLiveDataRegistration(2, viewModelIsDisplaying);
                displaying = ViewDataBinding.safeUnbox(viewModelIsDisplaying != null ? viewModelIsDisplaying.getValue() : null);
                if (displayingFlags != 0) {
                    // A false result sets 0x80000, which makes the block after these sections read
                    // hasDisclaimer() again.
                    if (displaying) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x60004L) != 0) {
                    dirtyFlags |= displaying ? 0x1000000000L : 0x800000000L;
                }
                // Reached through 0x100 alone, the mask 0x60004 does not match and VISIBLE is
                // computed. absenceCard is then left alone, since its write is guarded by 0x60004
                // as well.
                if ((dirtyFlags & 0x60004L) != 0 && !displaying) {
                    recentAbsenceVisibility = View.GONE;
                } else {
                    recentAbsenceVisibility = View.VISIBLE;
                }
            } else {
                displaying = false;
                recentAbsenceVisibility = 0;
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                LiveData<String> viewModelAuthorizedPercentage;
                if (viewModel != null) {
                    viewModelAuthorizedPercentage = viewModel.getAuthorizedPercentage();
                } else {
                    viewModelAuthorizedPercentage = null;
                }
                updateLiveDataRegistration(3, viewModelAuthorizedPercentage);
                if (viewModelAuthorizedPercentage != null) {
                    authorizedPercentage = viewModelAuthorizedPercentage.getValue();
                } else {
                    authorizedPercentage = null;
                }
            } else {
                authorizedPercentage = null;
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                MutableLiveData<String> viewModelAbsenceTitle;
                if (viewModel != null) {
                    viewModelAbsenceTitle = viewModel.attendedPercentageText;
                } else {
                    viewModelAbsenceTitle = null;
                }
                updateLiveDataRegistration(4, viewModelAbsenceTitle);
                if (viewModelAbsenceTitle != null) {
                    absenceTitle = viewModelAbsenceTitle.getValue();
                } else {
                    absenceTitle = null;
                }
            } else {
                absenceTitle = null;
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                LiveData<List<AttendanceInfo>> viewModelAttendances;
                if (viewModel != null) {
                    viewModelAttendances = viewModel.getAttendances();
                } else {
                    viewModelAttendances = null;
                }
                updateLiveDataRegistration(5, viewModelAttendances);
                if (viewModelAttendances != null) {
                    attendances = viewModelAttendances.getValue();
                } else {
                    attendances = null;
                }
            } else {
                attendances = null;
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                MutableLiveData<Integer> viewModelAuthorizedChartValue;
                if (viewModel != null) {
                    viewModelAuthorizedChartValue = viewModel.authorizedChartValue;
                } else {
                    viewModelAuthorizedChartValue = null;
                }
                updateLiveDataRegistration(6, viewModelAuthorizedChartValue);
                // The chart LiveData is registered only so its changes trigger this section. The
                // computed value is the fixed R.color.attendance_authorized color, read through
                // the root view.
                authorizedColor = getColorFromResource(getRoot(), R.color.attendance_authorized);
            } else {
                authorizedColor = 0;
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                MutableLiveData<Integer> viewModelUnauthorizedChartValue;
                if (viewModel != null) {
                    viewModelUnauthorizedChartValue = viewModel.unauthorizedChartValue;
                } else {
                    viewModelUnauthorizedChartValue = null;
                }
                updateLiveDataRegistration(7, viewModelUnauthorizedChartValue);
                unauthorizedColor = getColorFromResource(getRoot(), R.color.attendance_unauthorized);
            } else {
                unauthorizedColor = 0;
            }
            long disclaimerFlags = dirtyFlags & 0x60100L;
            if (disclaimerFlags != 0) {
                if (viewModel != null) {
                    viewModelHasDisclaimer = viewModel.hasDisclaimer();
                } else {
                    viewModelHasDisclaimer = null;
                }
                updateLiveDataRegistration(8, viewModelHasDisclaimer);
                if (viewModelHasDisclaimer != null) {
                    hasDisclaimerValue = viewModelHasDisclaimer.getValue();
                } else {
                    hasDisclaimerValue = null;
                }
                // safeUnbox turns a missing view model or a null value into false, so by default
                // the disclaimer line is GONE and the list keeps the text-to-bottom margin.
                disclaimerShown = ViewDataBinding.safeUnbox(hasDisclaimerValue);
                if (disclaimerFlags != 0) {
                    if (disclaimerShown) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x20000000L;
                    }
                }
                disclaimerVisibility = disclaimerShown ? View.VISIBLE : View.GONE;
                // A disclaimer removes the bottom margin set on absencesList; without one,
                // the text-to-bottom-of-screen margin applies. The same flag drives the visibility
                // of mboundView10.
                listBottomMargin = this.absencesList.getResources()
                        .getDimension(disclaimerShown ? R.dimen.zero_dp
                        : R.dimen.text_margin_to_bottom_of_screen);
            } else {
                listBottomMargin = 0.0F;
                viewModelHasDisclaimer = null;
                hasDisclaimerValue = null;
                disclaimerVisibility = 0;
                disclaimerShown = false;
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                MutableLiveData<Integer> viewModelAttendedChartValue;
                if (viewModel != null) {
                    viewModelAttendedChartValue = viewModel.attendedChartValue;
                } else {
                    viewModelAttendedChartValue = null;
                }
                updateLiveDataRegistration(9, viewModelAttendedChartValue);
                attendedColor = getColorFromResource(getRoot(), R.color.attendance_present);
            } else {
                attendedColor = 0;
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                LiveData<String> viewModelAttendedPercentage;
                if (viewModel != null) {
                    viewModelAttendedPercentage = viewModel.getAttendedPercentage();
                } else {
                    viewModelAttendedPercentage = null;
                }
                updateLiveDataRegistration(10, viewModelAttendedPercentage);
                if (viewModelAttendedPercentage != null) {
                    attendedPercentage = viewModelAttendedPercentage.getValue();
                } else {
                    attendedPercentage = null;
                }
            } else {
                attendedPercentage = null;
            }
            long rootScreenFlags = dirtyFlags & 0x60800L;
            if (rootScreenFlags != 0) {
                MutableLiveData<Boolean> viewModelIsRootScreen;
                if (viewModel != null) {
                    viewModelIsRootScreen = viewModel.isRefreshing;
                } else {
                    viewModelIsRootScreen = null;
                }
                updateLiveDataRegistration(11, viewModelIsRootScreen);
                // A null isRefreshing value counts as false. That selects the chevron icon and the
                // back-icon content description.
                boolean rootScreen = ViewDataBinding.safeUnbox(viewModelIsRootScreen != null ? viewModelIsRootScreen.getValue() : null);
                if (rootScreenFlags != 0) {
                    if (rootScreen) {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                // the root screen shows the attendance icon, other screens a back arrow
                if (rootScreen) {
                    backIconDescription = 0;
                } else {
                    backIconDescription = R.string.access_content_description_icon_back;
                }
                leftIcon = rootScreen ? R.drawable.ic_attendance
                        : R.drawable.ic_chevron_left;
            } else {
                leftIcon = 0;
                backIconDescription = 0;
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                MutableLiveData<String> viewModelHeaderTitle;
                if (viewModel != null) {
                    viewModelHeaderTitle = viewModel.totalHours;
                } else {
                    viewModelHeaderTitle = null;
                }
                updateLiveDataRegistration(12, viewModelHeaderTitle);
                if (viewModelHeaderTitle != null) {
                    headerTitle = viewModelHeaderTitle.getValue();
                } else {
                    headerTitle = null;
                }
            } else {
                headerTitle = null;
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                MutableLiveData<Boolean> viewModelRefreshing;
                if (viewModel != null) {
                    viewModelRefreshing = viewModel.isLoading;
                } else {
                    viewModelRefreshing = null;
                }
                updateLiveDataRegistration(13, viewModelRefreshing);
                // A null isLoading value or a missing view model passes false to refreshLayout.
                refreshing = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
            } else {
                refreshing = false;
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                LiveData<String> viewModelAnsweredPercentage;
                if (viewModel != null) {
                    viewModelAnsweredPercentage = viewModel.getUnauthorizedPercentage();
                } else {
                    viewModelAnsweredPercentage = null;
                }
                updateLiveDataRegistration(14, viewModelAnsweredPercentage);
                if (viewModelAnsweredPercentage != null) {
                    answeredPercentage = viewModelAnsweredPercentage.getValue();
                } else {
                    answeredPercentage = null;
                }
            } else {
                answeredPercentage = null;
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                LiveData<String> viewModelTotal;
                if (viewModel != null) {
                    viewModelTotal = viewModel.getDisclaimer();
                } else {
                    viewModelTotal = null;
                }
                updateLiveDataRegistration(15, viewModelTotal);
                if (viewModelTotal != null) {
                    total = viewModelTotal.getValue();
                } else {
                    total = null;
                }
            } else {
                total = null;
            }
            long emptyStateFlags = dirtyFlags & 0x70000L;
            if (emptyStateFlags != 0) {
                LiveData<BaseViewModel.ErrorType> viewModelEmptyState;
                if (viewModel != null) {
                    // This is the same getViewState() LiveData as slot 1. It is registered again
                    // under slot 16 so that the placeholder section has its own change bit.
                    viewModelEmptyState = viewModel.getViewState();
                } else {
                    viewModelEmptyState = null;
                }
                updateLiveDataRegistration(16, viewModelEmptyState);
                BaseViewModel.ErrorType emptyState;
                if (viewModelEmptyState != null) {
                    emptyState = viewModelEmptyState.getValue();
                } else {
                    emptyState = null;
                }
                // NO_DATA makes hasError and noData both true: the placeholder is VISIBLE with the
                // attendance_empty_state text. DONT_SHOW hides it. Any other state, or a null
                // value, shows it with the attendance_no_internet text.
                boolean hasError = emptyState != BaseViewModel.ErrorType.DONT_SHOW;
                boolean noData = emptyState == BaseViewModel.ErrorType.NO_DATA;
                if (emptyStateFlags != 0) {
                    dirtyFlags |= hasError ? 0x4000000000L : 0x2000000000L;
                }
                if ((dirtyFlags & 0x70000L) != 0) {
                    dirtyFlags |= noData ? 0x10000000L : 0x8000000L;
                }
                placeholderVisibility = hasError ? View.VISIBLE : View.GONE;
                emptyStateText = getRoot().getResources().getString(noData
                        ? R.string.attendance_empty_state
                        : R.string.attendance_no_internet);
            } else {
                emptyStateText = null;
                placeholderVisibility = 0;
            }
        } else {
            accentColor = 0;
            answeredPercentage = null;
            attendedColor = 0;
            headerOverlayHeight = 0;
            grantedVisibility = 0;
            unauthorizedColor = 0;
            refreshing = false;
            authorizedColor = 0;
            leftIcon = 0;
            total = null;
            authorizedPercentage = null;
            attendedPercentage = null;
            disclaimerShown = false;
            stateContainerVisibility = 0;
            displaying = false;
            viewModelHasDisclaimer = null;
            hasDisclaimerValue = null;
            placeholderVisibility = 0;
            listBottomMargin = 0.0F;
            disclaimerVisibility = 0;
            backIconDescription = 0;
            recentAbsenceVisibility = 0;
            emptyStateText = null;
            absenceTitle = null;
            headerTitle = null;
            summary = null;
            attendances = null;
        }
        // the disclaimer is only read again when the recent absences are not displayed
        if ((dirtyFlags & 0x80000L) != 0) {
            // With a view model, hasDisclaimer() is called again. Without one, the fallback is the
            // LiveData captured by the disclaimer section, which is also null, so disclaimerShown
            // ends up false.
            LiveData<Boolean> hasDisclaimer = viewModel != null ? viewModel.hasDisclaimer() : viewModelHasDisclaimer;
            // Re-pointing slot 8 here keeps the disclaimer observed even when 0x100 was not part
            // of this pass.
            updateLiveDataRegistration(8, hasDisclaimer);
            disclaimerShown = ViewDataBinding.safeUnbox(hasDisclaimer != null ? hasDisclaimer.getValue() : hasDisclaimerValue);
            if ((dirtyFlags & 0x60100L) != 0) {
                if (disclaimerShown) {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x20000000L;
                }
            }
        }
        long cardMarginFlags = dirtyFlags & 0x60104L;
        float cardBottomMargin;
        if (cardMarginFlags != 0) {
            // chartCard's bottom margin is zero when recent absences are displayed or a disclaimer
            // is shown, and the negative card-corner-radius value otherwise. For example,
            // displaying false with no disclaimer gives card_corner_radius_negative_value, while
            // displaying true forces zero whatever the disclaimer is.
            if (displaying) {
                disclaimerShown = true;
            }
            if (cardMarginFlags != 0) {
                dirtyFlags |= disclaimerShown ? 0x100000000L : 0x80000000L;
            }
            cardBottomMargin = this.chartCard.getResources().getDimension(disclaimerShown
                    ? R.dimen.zero_dp
                    : R.dimen.card_corner_radius_negative_value);
        } else {
            cardBottomMargin = 0.0F;
        }
        // batch finished
        if ((dirtyFlags & 0x60000L) != 0) {
            this.totalHoursView.setVisibility(grantedVisibility);
            this.mboundView18.setIconColor(accentColor);
            BindingAdapters.setTint(this.chartIcon, accentColor);
            BindingAdapters.setTint(this.absenceIcon, accentColor);
            BindingAdapters.setHeight(this.emptyView, headerOverlayHeight);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            this.attendedPercentageView.setTextColor(attendedColor);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            TextViewBindingAdapter.setText(this.attendedPercentageView, attendedPercentage);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            this.authorizedPercentageView.setTextColor(authorizedColor);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            TextViewBindingAdapter.setText(this.authorizedPercentageView, authorizedPercentage);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            this.unauthorizedPercentageView.setTextColor(unauthorizedColor);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            TextViewBindingAdapter.setText(this.unauthorizedPercentageView, answeredPercentage);
        }
        // Runs only on a full invalidate. The listeners and the placeholder icon do not depend on
        // the view model, and both handlers look up mViewModel when an event fires, so swapping
        // the view model needs no re-attachment.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.refreshLayout.setOnRefreshListener(mCallback81);
            CustomHeader.bindLeftIconClick(this.mboundView1, mCallback80);
            // Loads the ic_attendance drawable with the root view's context and hands it to the
            // included placeholder.
            this.mboundView18.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_attendance));
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            CustomHeader.bindLeftIconDescription(this.mboundView1, backIconDescription);
            this.mboundView1.setIconLeft(leftIcon);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, total);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            this.mboundView10.setVisibility(disclaimerVisibility);
            // Both the list bottom margin and, further down, the attendance items go to
            // absencesList through AttendanceFragment.
            AttendanceFragment.setBottomMargin(this.absencesList, listBottomMargin);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            // Visibility is set on the included layout's root view, and the text goes through the
            // included binding's setter.
            this.mboundView18.getRoot().setVisibility(placeholderVisibility);
            this.mboundView18.setTitle(emptyStateText);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            this.mboundView3.setVisibility(stateContainerVisibility);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, absenceTitle);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, headerTitle);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, summary);
        }
        if ((dirtyFlags & 0x60104L) != 0) {
            BindingAdapters.setBottomMargin(this.chartCard, cardBottomMargin);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            this.absenceCard.setVisibility(recentAbsenceVisibility);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            // When the view model or its list value is missing, null is passed on unchanged.
            AttendanceFragment.setAttendanceItems(this.absencesList, attendances);
        }
        // Runs the included placeholder binding's pending work after this pass has given it its
        // icon color, drawable and title.
        executeBindingsOn(mboundView18);
    }
    // Pull-to-refresh on refreshLayout lands here. Without a view model the gesture does nothing.
    @Override
    public final void onRefresh(int sourceId) {
        // localize variables for thread safety
        AttendanceViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.forceRefresh();
        }
    }
    @Override
    public final void execute(int sourceId) {
        // The header's left-icon click arrives here through mCallback80, and mViewModel is read at
        // click time.
        AttendanceViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // A null isRefreshing value unboxes to false, so goBack() runs in that case too. A
            // missing isRefreshing field or view model does nothing.
            MutableLiveData<Boolean> viewModelIsRootScreen = viewModel.isRefreshing;
            // the left header icon only navigates back when this is not the root screen
            if (viewModelIsRootScreen != null && !ViewDataBinding.safeUnbox(viewModelIsRootScreen.getValue())) {
                viewModel.goBack();
            }
        }
    }
}
