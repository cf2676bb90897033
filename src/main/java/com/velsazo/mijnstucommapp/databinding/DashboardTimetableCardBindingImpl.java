/*
 * Binds the dashboard timetable card to a DashboardViewModel. It shows either the card or an
 * included placeholder, takes the placeholder's label from a string resource id, tints the icons
 * and sets the container's top margin. Setting the view model, or a change in one of three
 * observed LiveData values, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and writes only the views whose inputs changed. Taps
 * on the title and on the container both reach onClick2, and the included placeholder binding
 * follows this binding's invalidation, lifecycle owner and pending state.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardInfoBox;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.studentapp.R;

public class DashboardTimetableCardBindingImpl extends DashboardSectionBinding implements IndexedClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots, the same count passed to mapBindings, so every view index from 0 to 5 has a
        // place.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The placeholder layout is included inside the view at index 0, and its binding is stored
        // at index 4.
        sIncludes.setIncludes(0, 
            new String[] {"card_placeholder"},
            new int[] {4},
            new int[] {R.layout.card_placeholder});
        sViewsWithIds = new SparseIntArray();
        // This view gets index 5 only through its id; it carries no expressions and is handed to
        // the base class as the LinearLayout argument.
        sViewsWithIds.put(R.id.dashboard_timetable_items, 5);
    }
    // views
    @NonNull
    private final LinearLayout timetableContainer;
    /**
     * Child binding of the included placeholder; invalidation, lifecycle owner, pending checks and
     * execution are all forwarded to it.
     */
    @Nullable
    private final CardPlaceholderBinding mboundView01;
    @NonNull
    private final CardView timetableCard;
    // listeners
    @Nullable
    private final View.OnClickListener timetableClickCallback;
    /**
     * Each listener wraps this object with a source id, 2 for the title and 1 for the container,
     * and onClick2 switches on that id.
     */
    @Nullable
    private final View.OnClickListener mCallback6;

    public DashboardTimetableCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a six-entry array in the order the
        // private constructor casts it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DashboardTimetableCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData fields, matching local ids 0 to 2 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.timetableContainer = (LinearLayout) bindings[0];
        this.timetableContainer.setTag(null);
        this.mboundView01 = (CardPlaceholderBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.timetableCard = (CardView) bindings[1];
        this.timetableCard.setTag(null);
        // Tagging the root lets this binding be found again from its root view.
        setRootTag(root);
        // listeners
        timetableClickCallback = new IndexedClickListener(this, 2);
        mCallback6 = new IndexedClickListener(this, 1);
        // Comes last, after views and listeners are assigned, so the first binding pass sees
        // non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x10 is part of every mask tested in
                // executeBindings, so it alone forces every view write.
                mDirtyFlags = 0x10L;
        }
        // Without this the placeholder's icon and title would keep stale values after a full
        // rebind.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the placeholder counts here, because executeBindings runs it through
        // executeBindingsOn.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 47, the view model, is accepted; any other id returns false.
        if (47 == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DashboardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 belongs to every sub-mask, so a new view model re-reads all three LiveData
            // sources and the icon color.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 empty-state flag, 1
        // placeholder text, 2 first-card flag; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTimetableLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeTimetableItemCount((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeTimetableVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimetableLoading(LiveData<Boolean> TimetableLoading, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; returning true tells the base
        // class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimetableItemCount(LiveData<Integer> TimetableItemCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimetableVisible(LiveData<Boolean> TimetableVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the placeholder's own LiveData observations tied to the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardViewModel viewModel = this.viewModel;
        int viewModelGetIconColor = 0;
        int placeholderVisibility;
        int timetableCardVisibility;
        String placeholderLabel;
        float timetableContainerTopMargin;

        // 0x1f covers all five bits; each sub-mask is one source bit plus 0x8 and 0x10, so 0x19 is
        // 0x1, 0x8 and 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {
            long loadingDirty = dirtyFlags & 0x19L;
            if (loadingDirty != 0) {
                LiveData<Boolean> timetableLoading;
                if (viewModel != null) {
                    // shouldShowEmptyState(TIMETABLE) decides the swap: true shows the placeholder
                    // and hides the card, and false or null does the reverse.
                    timetableLoading = viewModel.shouldShowEmptyState(DashboardInfoBox.TIMETABLE);
                } else {
                    timetableLoading = null;
                }
                // Re-registering slot 0 points observation at the current LiveData, so a replaced
                // view model stops feeding this binding.
                updateLiveDataRegistration(0, timetableLoading);
                // safeUnbox turns a null value or a null LiveData into false, so with no view
                // model the card is visible and the placeholder hidden.
                boolean loading = ViewDataBinding.safeUnbox(timetableLoading != null ? timetableLoading.getValue() : null);
                if (loadingDirty != 0) {
                    if (loading) {
                        dirtyFlags |= 0x40L | 0x100L;
                    } else {
                        dirtyFlags |= 0x20L | 0x80L;
                    }
                }
                placeholderVisibility = loading ? View.VISIBLE : View.GONE;
                timetableCardVisibility = loading ? View.GONE : View.VISIBLE;
            } else {
                placeholderVisibility = 0;
                timetableCardVisibility = 0;
            }
            // With no view model the color stays 0, and it is still applied whenever 0x8 or 0x10
            // is set.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelGetIconColor = viewModel.getIconColor();
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Integer> timetablePlaceholder;
                if (viewModel != null) {
                    timetablePlaceholder = viewModel.getTimetablePlaceholder();
                } else {
                    timetablePlaceholder = null;
                }
                updateLiveDataRegistration(1, timetablePlaceholder);
                // The LiveData holds a string resource id, resolved against the root's context. It
                // has no value yet while the dashboard is stopped; the label then waits for it.
                int placeholderTextRes = ViewDataBinding.safeUnbox(timetablePlaceholder != null ? timetablePlaceholder.getValue() : null);
                // A resource id of 0, which is also what a null LiveData or null value unboxes to,
                // gives a null title instead of a resource lookup.
                placeholderLabel = placeholderTextRes == 0 ? null : getRoot().getContext().getString(placeholderTextRes);
            } else {
                placeholderLabel = null;
            }
            long marginDirty = dirtyFlags & 0x1cL;
            if (marginDirty != 0) {
                LiveData<Boolean> timetableVisible;
                if (viewModel != null) {
                    timetableVisible = viewModel.isFirstCardFor(DashboardInfoBox.TIMETABLE);
                } else {
                    timetableVisible = null;
                }
                updateLiveDataRegistration(2, timetableVisible);
                // Example: isFirstCardFor(TIMETABLE) holding true gives the half between-cards
                // margin; false or null gives the zero_dp dimension.
                boolean firstCard = ViewDataBinding.safeUnbox(timetableVisible != null ? timetableVisible.getValue() : null);
                if (marginDirty != 0) {
                    dirtyFlags |= firstCard ? 0x400L : 0x200L;
                }
                if (firstCard) {
                    timetableContainerTopMargin = this.timetableContainer.getResources().getDimension(R.dimen.vertical_margin_half_between_cards);
                } else {
                    timetableContainerTopMargin = this.timetableContainer.getResources().getDimension(R.dimen.zero_dp);
                }
            } else {
                timetableContainerTopMargin = 0f;
            }
        } else {
            // With no bit set these defaults are never written, since each view write below needs
            // its own dirty bit.
            placeholderLabel = null;
            timetableContainerTopMargin = 0f;
            placeholderVisibility = 0;
            timetableCardVisibility = 0;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setTint(this.imageView, viewModelGetIconColor);
            this.mboundView01.setIconColor(viewModelGetIconColor);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listeners and the fixed timetable icon depend on no variable, so they are set
            // only on a full invalidation.
            this.titleView.setOnClickListener(timetableClickCallback);
            this.timetableContainer.setOnClickListener(mCallback6);
            this.mboundView01.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_timetable));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setTopMargin(this.timetableContainer, timetableContainerTopMargin);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView01.getRoot().setVisibility(placeholderVisibility);
            this.timetableCard.setVisibility(timetableCardVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView01.setTitle(placeholderLabel);
        }
        // Runs the placeholder's pending bindings after the setters above have given it new
        // values.
        executeBindingsOn(mboundView01);
    }

    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                DashboardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onTimetableClick();
                }
                break;
            }
            case 2: {
                DashboardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onTimetableClick();
                }
                break;
            }
        }
    }

    // dirty flags: 0x1 loading state, 0x2 placeholder text, 0x4 first-card state, 0x8 viewModel, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
