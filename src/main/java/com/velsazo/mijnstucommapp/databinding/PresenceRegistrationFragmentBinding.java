/*
 * Drives the presence registration screen from seven LiveData that setVariable fetches from the
 * view model into the sources array. executeBindings registers them as observed slots 0 to 6, so a
 * change in slot n sets bit 1<<n. It then updates only the views whose own bit is set, or whose
 * view model bit 0x80 or full-rebind bit 0x100 is set. The action button and pull to refresh
 * report back through onClick2 and onRefresh, which read the current view model when they are
 * called.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.presence_registration.PresenceRegistrationState;
import com.velsazo.mijnstucommapp.controller.screens.presence_registration.PresenceRegistrationViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRefreshListener;
import com.velsazo.studentapp.R;

/**
 * Binds presence_registration_fragment: the state's picture, title, detail and action button, pull
 * to refresh and the spinner while loading. The view model's state LiveData are read once, when the
 * view model is set. Dirty bits: 0x1 loading, 0x2 title, 0x4 detail, 0x8 picture, 0x10 button
 * background, 0x20 button text, 0x40 button visibility, 0x80 view model, 0x100 full rebind.
 */
public class PresenceRegistrationFragmentBinding extends PresenceRegistrationBinding implements IndexedClickListener.ClickHandler, IndexedRefreshListener.RefreshHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 8 are views found by id that have no binding expressions, and the constructor
     * leaves their tags alone.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_toolbar, 5);
        sViewsWithIds.put(R.id.mcv_status_card, 6);
        sViewsWithIds.put(R.id.nsv_scroll_view, 7);
        sViewsWithIds.put(R.id.container, 8);
    }

    /**
     * Both callbacks are built once here and attached only on a full rebind, when bit 0x100 is
     * set.
     */
    private final View.OnClickListener mCallback1;
    private final SwipeRefreshLayout.OnRefreshListener mCallback2;
    /**
     * Index n serves as both the registration slot and the dirty bit 1<<n.
     */
    private final LiveData<?>[] sources = new LiveData<?>[7];

    public PresenceRegistrationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // There are nine slots: 0 is the swipe refresh layout, 1 to 4 are the bound views and 5 to
        // 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PresenceRegistrationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 matches the length of sources.
        super(bindingComponent, root, 7
            , (Button) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (CardView) bindings[6]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[7]
            , (FrameLayout) bindings[8]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Only slots 0 to 4 carry binding tags, so only those tags are cleared.
        for (int i = 0; i < 5; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback2 = new IndexedRefreshListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x100 is set. Every mask in executeBindings includes it, so the first pass
            // writes every view and attaches the listeners.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (47 == variableId) {
            this.mViewModel = (PresenceRegistrationViewModel) variable;
            // The getters build a new LiveData on every call, so each is read once per view model.
            PresenceRegistrationViewModel viewModel = this.mViewModel;
            // loading is read as a field, while the other six sources come from getters.
            sources[0] = viewModel != null ? viewModel.loading : null;
            sources[1] = viewModel != null ? viewModel.getStateTitle() : null;
            sources[2] = viewModel != null ? viewModel.getStateDetail() : null;
            sources[3] = viewModel != null ? viewModel.getStateTextRes() : null;
            sources[4] = viewModel != null ? viewModel.getStateIcon() : null;
            sources[5] = viewModel != null ? viewModel.getStateMessage() : null;
            sources[6] = viewModel != null ? viewModel.isButtonVisible() : null;
            synchronized(this) {
                // 0x80 is in every mask except the listener mask 0x100. A new view model therefore
                // reregisters all seven sources and rewrites every view, but leaves the listeners
                // in place.
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(47);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // For example, a change in slot 3 sets 0x8, and the 0x188 mask picks it up.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private Object value(int slot) {
        // Returns null when the slot is empty, for example before any view model is set. Callers
        // turn that null into false, null text or resource 0.
        return sources[slot] != null ? sources[slot].getValue() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x180L) != 0) {
            for (int i = 0; i < sources.length; i++) {
                // A null source removes the observer left from the previous view model.
                updateLiveDataRegistration(i, sources[i]);
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.refreshLayout.setRefreshing(safeUnbox((Boolean) value(0)));
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.tvUiTitle.setText((String) value(1));
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.tvUiDescription.setText((String) value(2));
        }
        if ((dirtyFlags & 0x188L) != 0) {
            Integer picture = (Integer) value(3);
            // Slot 3 is read as an image resource id, with 0 used when it has no value.
            this.ivIcon.setImageResource(picture != null ? picture : 0);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.buttonExit.setBackground((Drawable) value(4));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.buttonExit.setText((String) value(5));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // safeUnbox maps null to false, so the button stays GONE until slot 6 holds true.
            this.buttonExit.setVisibility(safeUnbox((Boolean) value(6)) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            this.buttonExit.setOnClickListener(mCallback1);
            this.refreshLayout.setOnRefreshListener(mCallback2);
        }
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        PresenceRegistrationViewModel viewModel = this.mViewModel;
        // presenceState is read at click time rather than taken from sources. With no view model
        // or no state, the click does nothing.
        PresenceRegistrationState state = viewModel != null ? viewModel.presenceState.getValue() : null;
        if (state != null) {
            viewModel.onStateAction(state);
        }
    }

    @Override
    public final void onRefresh(int sourceId) {
        PresenceRegistrationViewModel viewModel = this.mViewModel;
        // Without a view model, a pull to refresh calls nothing.
        if (viewModel != null) {
            viewModel.refreshTimetable();
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
