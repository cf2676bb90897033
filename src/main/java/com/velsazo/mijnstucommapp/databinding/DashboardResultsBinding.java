/*
 * Binds a dashboard results card to a DashboardViewModel, switching between the results card and
 * an included placeholder header. Three LiveData values from the view model, the view model itself
 * and a one-time setup bit each own a bit in mDirtyFlags. Setters and LiveData callbacks raise
 * bits and request a rebind, and executeBindings later takes and clears the flags under the lock
 * and recomputes only the values whose masks match. Both click listeners go through onClick2 to
 * the same view model action. The included header binding is invalidated, checked for pending
 * work, given the lifecycle owner and executed together with this one.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardInfoBox;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.studentapp.R;

/**
 * Implements ClickHandler so the IndexedClickListener instances can call back into onClick2 with
 * their numeric id.
 */
public class DashboardResultsBinding extends DashboardListBinding implements IndexedClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots are used: slot 0, the root, includes card_placeholder into slot 4,
        // which the constructor casts to CardPlaceholderBinding and passes on as the header.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"card_placeholder"},
                new int[]{4},
                new int[]{R.layout.card_placeholder});
        sViewsWithIds = new SparseIntArray();
        // The recycler is found by its id rather than a binding tag and lands in slot 5.
        sViewsWithIds.put(R.id.dashboard_result_card_recycler, 5);
    }

    // views
    @NonNull
    private final LinearLayout placeholderContainer;
    @NonNull
    private final CardView resultCard;
    // listeners
    private final View.OnClickListener cardClickListener;
    private final View.OnClickListener containerClickListener;

    public DashboardResultsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-entry array from the view tree, and the private constructor then
        // reads the views from it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DashboardResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable field slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (RecyclerView) bindings[5]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (CardPlaceholderBinding) bindings[4]
        );
        // Clears the layout tags that mapBindings matched to find these views.
        this.imageView.setTag(null);
        this.emptyText.setTag(null);
        this.placeholderContainer = (LinearLayout) bindings[0];
        this.placeholderContainer.setTag(null);
        this.resultCard = (CardView) bindings[1];
        this.resultCard.setTag(null);
        setRootTag(root);
        // listeners
        cardClickListener = new IndexedClickListener(this, 2);
        // Ids 2 and 1 come back as sourceId in onClick2; the listeners are attached in
        // executeBindings only when the setup bit 0x20 is set.
        containerClickListener = new IndexedClickListener(this, 1);
        // Sets the setup bit and schedules the first bind; until then no view holds data or
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 lies in every mask used by executeBindings, so this
            // bit alone forces every value to be recomputed and every view set. The header is
            // invalidated too because it keeps its own flags.
            mDirtyFlags = 0x20L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if any bit is set here or if the included header has pending work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the header's own LiveData bindings observe under the same
        // lifecycle as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 47 is the variable id of the view model
        if (47 == variableId) {
            setViewModel((DashboardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DashboardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 lies in every mask in executeBindings, so a new view model re-reads all three
            // LiveData values and the icon color and moves each LiveData registration to the new
            // view model's objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // the empty-state LiveData, 1 for the placeholder title, 2 for the first-card flag, and
        // each case sets that slot's dirty bit. Unknown slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeResultsLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeResultsCount((LiveData<Integer>) object, fieldId);
            case 2:
                return onChangeResultsEmpty((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangePlaceholder((CardPlaceholderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResultsLoading(LiveData<Boolean> ResultsLoading, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the bit; returning true makes the
        // base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultsCount(LiveData<Integer> ResultsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultsEmpty(LiveData<Boolean> ResultsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaceholder(CardPlaceholderBinding Placeholder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a change that arrives during binding
        // sets fresh bits and gets its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardViewModel viewModel = this.viewModel;
        int resultCardVisibility = 0;
        int headerVisibility = 0;
        float placeholderTopMargin = 0f;
        int viewModelTintColor = 0;
        String placeholderTitle = null;

        // 0x37 covers every bit that feeds a computed value. A change to the header alone (0x8)
        // skips all of this and every later mask, and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0x37L) != 0) {
            long emptyStateFlags = dirtyFlags & 0x31L;
            // Example: a change to the empty-state LiveData leaves dirtyFlags at 0x1. 0x1 & 0x31
            // is nonzero while 0x32, 0x34 and 0x30 give zero, so only this branch and the
            // visibility step below run.
            if (emptyStateFlags != 0) {
                LiveData<Boolean> resultsEmptyState = null;
                if (viewModel != null) {
                    // With no view model the LiveData stays null and safeUnbox gives false, so the
                    // card is shown and the header hidden.
                    resultsEmptyState = viewModel.shouldShowEmptyState(DashboardInfoBox.RESULTS);
                }
                // Registers the LiveData in slot 0, so its changes come back through onFieldChange
                // case 0 as bit 0x1.
                updateLiveDataRegistration(0, resultsEmptyState);
                boolean showEmptyState = ViewDataBinding.safeUnbox(resultsEmptyState != null ? resultsEmptyState.getValue() : null);
                if (emptyStateFlags != 0) {
                    if (showEmptyState) {
                        dirtyFlags = dirtyFlags | 0x200L | 0x800L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                    }
                }
                // the result card and the placeholder header are shown alternately
                resultCardVisibility = showEmptyState ? View.GONE : View.VISIBLE;
                headerVisibility = showEmptyState ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Integer> resultsPlaceholder = null;
                if (viewModel != null) {
                    resultsPlaceholder = viewModel.getResultsPlaceholder();
                }
                updateLiveDataRegistration(1, resultsPlaceholder);
                // A null LiveData or value unboxes to 0, as while the dashboard is stopped; the title
                // then waits for the value.
                int placeholderTitleRes = ViewDataBinding.safeUnbox(resultsPlaceholder != null ? resultsPlaceholder.getValue() : null);
                // A resource id of 0 leaves the title null instead of calling getString with it.
                placeholderTitle = placeholderTitleRes == 0 ? null : getRoot().getContext().getString(placeholderTitleRes);
            }
            // Example: if isFirstCardFor reports true, the placeholder container gets the
            // vertical_margin_half_between_cards dimension as its top margin. False or null gives
            // the zero_dp dimension.
            long firstCardFlags = dirtyFlags & 0x34L;
            if (firstCardFlags != 0) {
                LiveData<Boolean> viewModelIsFirstCardForResults = null;
                if (viewModel != null) {
                    viewModelIsFirstCardForResults = viewModel.isFirstCardFor(DashboardInfoBox.RESULTS);
                }
                updateLiveDataRegistration(2, viewModelIsFirstCardForResults);
                boolean isFirstCard = ViewDataBinding.safeUnbox(viewModelIsFirstCardForResults != null ? viewModelIsFirstCardForResults.getValue() : null);
                if (firstCardFlags != 0) {
                    dirtyFlags |= isFirstCard ? 0x80L : 0x40L;
                }
                int topMarginRes = isFirstCard ? R.dimen.vertical_margin_half_between_cards : R.dimen.zero_dp;
                placeholderTopMargin = placeholderContainer.getResources().getDimension(topMarginRes);
            }
            // The icon color is a plain value, not LiveData, so it is re-read only for a new view
            // model or a full invalidation; without a view model it stays 0.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelTintColor = viewModel.getIconColor();
            }
        }

        // The same color tints the card's image and is forwarded to the header binding.
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setTint(this.imageView, viewModelTintColor);
            this.header.setIconColor(viewModelTintColor);
        }
        // Listeners and the header icon never change, so they are set only on the setup bit.
        if ((dirtyFlags & 0x20L) != 0) {
            this.emptyText.setOnClickListener(cardClickListener);
            this.placeholderContainer.setOnClickListener(containerClickListener);
            this.header.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_results));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.setTopMargin(this.placeholderContainer, placeholderTopMargin);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.resultCard.setVisibility(resultCardVisibility);
            this.header.getRoot().setVisibility(headerVisibility);
        }
        // Runs only for bits in 0x32, so a title change touches no other view.
        if ((dirtyFlags & 0x32L) != 0) {
            this.header.setTitle(placeholderTitle);
        }
        // Runs the header's pending bindings in this same pass, so its title, color and visibility
        // change together with this card.
        ViewDataBinding.executeBindingsOn(header);
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , View view) {
        // Both ids lead to onResultsClick: 2 comes from the empty text and 1 from the placeholder
        // container. With no view model the click does nothing.
        switch(sourceId) {
            case 2: {
                DashboardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onResultsClick();
                }
                break;
            }
            case 1: {
                DashboardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onResultsClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shouldShowEmptyState(DashboardInfoBox.RESULTS)
        flag 1 (0x2L): viewModel.getResultsPlaceholder()
        flag 2 (0x4L): viewModel.isFirstCardFor(DashboardInfoBox.RESULTS)
        flag 3 (0x8L): header
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
