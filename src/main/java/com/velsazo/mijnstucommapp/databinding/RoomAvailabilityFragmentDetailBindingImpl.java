/*
 * Binds the room availability detail screen to a RoomAvailabilityDetailViewModel and a
 * LocationDetails value, including an included card_placeholder layout held as a child binding.
 * The setters and three observed LiveData slots set bits in mDirtyFlags. executeBindings takes
 * those bits, recomputes only the values whose inputs changed, applies them, and then runs the
 * child binding's pending work. Pull-to-refresh calls reload and the header's left icon calls
 * goBack, both through indexed callbacks. invalidateAll, hasPendingBindings and setLifecycleOwner
 * forward to the child binding, so it stays in step with this one.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.room_availability.detail.RoomAvailabilityDetailViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem;
import com.velsazo.mijnstucommapp.models.roomavailability.LocationDetails;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.studentapp.R;

import java.util.List;

public class RoomAvailabilityFragmentDetailBindingImpl extends RoomAvailabilityDetailBinding implements IndexedRefreshListener.RefreshHandler, IndexedRunnable.RunHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine view slots; the LinearLayout at index 1 includes card_placeholder, whose
        // binding fills slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"card_placeholder"},
            new int[] {8},
            new int[] {R.layout.card_placeholder});
        sViewsWithIds = null;
    }
    /**
     * Bit layout: 0x1 isDetailsEmpty LiveData (slot 0), 0x2 info items LiveData (slot 1), 0x4
     * isLoading LiveData (slot 2), 0x8 new LocationDetails, 0x10 new view model, 0x20 full rebind.
     * The masks in executeBindings combine these bits; for example 0x28 means new location details
     * or a full rebind.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView1;
    private final CardPlaceholderBinding mboundView8;
    private final CustomHeader mboundView2;
    private final CardView mboundView3;
    private final TextView mboundView5;
    private final CardView mboundView6;
    private final SwipeRefreshLayout.OnRefreshListener mCallback2;
    private final Runnable mCallback1;

    public RoomAvailabilityFragmentDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills nine slots from the view tree and the include table, and the private
        // constructor casts them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RoomAvailabilityFragmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots, matching the registrations at 0, 1 and 2
        // in executeBindings.
        super(bindingComponent, root, 3
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[7]
                , (SwipeRefreshLayout) bindings[0]
        );
        this.mapImage.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (CardPlaceholderBinding) bindings[8];
        // As a contained binding, the placeholder routes its rebind requests through this binding.
        setContainedBinding(this.mboundView8);
        this.mboundView2 = (CustomHeader) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CardView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // The indexes 1 and 2 are passed back but ignored by onRefresh and execute, since each
        // handler serves a single source.
        mCallback2 = new IndexedRefreshListener(this, 1);
        mCallback1 = new IndexedRunnable(this, 2);
        // This runs after the callbacks exist, so the first pass, carrying bit 0x20, attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone falls inside every mask in executeBindings, so the whole screen is
            // recomputed. The child is invalidated separately because it keeps its own flags.
            mDirtyFlags = 0x20L;
        }
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child tracks its own flags, so pending work there also counts as pending here.
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 18 and 47 are the same ids the two setters pass to notifyPropertyChanged; any other
        // id returns false.
        if (18 == variableId) {
            setLocationDetails((LocationDetails) variable);
        } else if (47 == variableId) {
            setViewModel((RoomAvailabilityDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLocationDetails(LocationDetails LocationDetails) {
        // Location details feed only the map tint and the name text, and bit 0x8 lets
        // executeBindings update just those.
        this.locationDetails = LocationDetails;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setViewModel(RoomAvailabilityDetailViewModel ViewModel) {
        // Bit 0x10 falls inside every view-model-dependent mask, so a new view model recomputes
        // colors, visibility, list and refresh state.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows the same lifecycle.
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registrations in executeBindings: 0 is isDetailsEmpty, 1 the
        // info items, 2 isLoading. Each handler only sets its own bit.
        switch (localFieldId) {
            case 0:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeResults((LiveData<List<GenericDetailItem>>) object, fieldId);
            case 2:
                return onChangeRefreshing((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        // fieldId 0 means the LiveData value changed, and returning true asks the base class for a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResults(LiveData<List<GenericDetailItem>> Results, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefreshing(androidx.lifecycle.MutableLiveData<Boolean> Refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onRefresh(int sourceId) {
        // sourceId is ignored because only the refresh layout uses this handler; without a view
        // model a pull does nothing.
        RoomAvailabilityDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.reload();
        }
    }

    @Override
    public final void execute(int sourceId) {
        // The header's back icon calls goBack through the BaseViewModel type; before a view model
        // is set, the tap does nothing.
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.goBack();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step means changes during this pass set fresh bits
        // and cause another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LocationDetails locationDetails = this.locationDetails;
        RoomAvailabilityDetailViewModel viewModel = this.viewModel;
        // The name is read only when new location details or a full rebind are pending (0x28
        // within 0x38). Otherwise it stays null and is also not applied below.
        String locationDetailsName = (dirtyFlags & 0x38L) != 0L && (dirtyFlags & 0x28L) != 0L && locationDetails != null ? locationDetails.getName() : null;
        int currentViewModelGetColor;
        boolean refreshing;
        List<GenericDetailItem> viewModelListResults;
        int detailsVisibility;
        int currentViewModelGetStatusColor;
        int placeholderVisibility;

        // 0x3f covers every input bit. With none set, all values fall back to defaults that the
        // masked updates below never apply.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // The placeholder icon color depends only on the view model (0x30), and a null view
            // model gives 0.
            currentViewModelGetColor = (dirtyFlags & 0x30L) != 0L && viewModel != null ? viewModel.getIconColor() : 0;
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData<Boolean> viewModelIsDetailsEmpty;
                if (viewModel != null) {
                    viewModelIsDetailsEmpty = viewModel.isDetailsEmpty();
                } else {
                    viewModelIsDetailsEmpty = null;
                }
                // Re-registering slot 0 on each pass moves the observer to the current view
                // model's LiveData, or drops it for a null view model.
                updateLiveDataRegistration(0, viewModelIsDetailsEmpty);
                // A missing LiveData or value unboxes to false, so the detail cards show and the
                // placeholder hides.
                boolean detailsEmpty = ViewDataBinding.safeUnbox(viewModelIsDetailsEmpty != null ? viewModelIsDetailsEmpty.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0L) {
                    if (detailsEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }
                // Without details the placeholder card is shown instead of the detail cards.
                detailsVisibility = detailsEmpty ? View.GONE : View.VISIBLE;
                placeholderVisibility = detailsEmpty ? View.VISIBLE : View.GONE;
            } else {
                detailsVisibility = 0;
                placeholderVisibility = 0;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData<List<GenericDetailItem>> viewModelResults;
                if (viewModel != null) {
                    viewModelResults = viewModel.getInfoItems();
                } else {
                    viewModelResults = null;
                }
                updateLiveDataRegistration(1, viewModelResults);
                if (viewModelResults != null) {
                    // With no LiveData the list stays null, and that null is what setItems
                    // receives below.
                    viewModelListResults = viewModelResults.getValue();
                } else {
                    viewModelListResults = null;
                }
            } else {
                viewModelListResults = null;
            }
            // Status color needs both the view model and the location details, so either change
            // (0x38) recomputes it; a null view model gives 0.
            currentViewModelGetStatusColor = (dirtyFlags & 0x38L) != 0L && viewModel != null ? viewModel.getStatusColor(locationDetails) : 0;
            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.isLoading;
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(2, viewModelLoading);
                // isLoading drives the refresh spinner, and a null value unboxes to false, which
                // hides it.
                refreshing = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
            } else {
                refreshing = false;
            }
        } else {
            viewModelListResults = null;
            placeholderVisibility = 0;
            detailsVisibility = 0;
            currentViewModelGetStatusColor = 0;
            refreshing = false;
            currentViewModelGetColor = 0;
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            // Example: setLocationDetails sets 0x8, which passes 0x38 here and 0x28 below but not
            // 0x31, 0x30, 0x32 or 0x34. So only the tint and the name text change.
            BindingAdapters.setTint(this.mapImage, currentViewModelGetStatusColor);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // Setting visibility on the child's root shows or hides the whole placeholder card at
            // once.
            this.mboundView8.getRoot().setVisibility(placeholderVisibility);
            this.mboundView3.setVisibility(detailsVisibility);
            this.mboundView6.setVisibility(detailsVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            this.mboundView8.setIconColor(currentViewModelGetColor);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // Static content and listeners are set only on a full rebind.
            this.mboundView8.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_search));
            this.mboundView8.setTitle(getRoot().getResources().getString(R.string.room_availability_detail_no_result));
            CustomHeader.bindLeftIconClick(this.mboundView2, mCallback1);
            CustomHeader.bindLeftIconDescription(this.mboundView2, R.string.access_content_description_icon_back);
            this.refreshLayout.setOnRefreshListener(mCallback2);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, locationDetailsName);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            // setItems gets the current list whenever the info items or the view model change.
            BindingAdapters.setItems(this.recyclerView, viewModelListResults);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        // This runs last, so the child binds the icon, title and icon color set on it earlier in
        // this same pass.
        executeBindingsOn(mboundView8);
    }
}
