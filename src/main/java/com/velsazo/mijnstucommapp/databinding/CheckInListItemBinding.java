/*
 * Binds one check-in list row to a SpaceRegistration and a CheckInOverviewViewModel. Both arrive
 * through setters that mark dirty bits (0x1 registration, 0x2 view model, 0x4 full rebind) and
 * request a rebind. executeBindings then shows the space title and asks the view model for the
 * status text, for the check-in state that picks a green or grey circle, and for whether the
 * action icon shows. Nothing is observed, so values change only when a setter or invalidateAll
 * runs. A tap on the action icon reaches onClick2, which hands the current registration to the
 * view model.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.controller.screens.check_in.overview.CheckInOverviewViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.models.check_in.Space;
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration;
import com.velsazo.studentapp.R;

public class CheckInListItemBinding extends CheckInOverviewBinding implements IndexedClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final TextView label;

    @NonNull
    private final ImageView actionIcon;

    /**
     * Single listener with index 1, attached to the action icon on a full rebind; it forwards taps
     * to onClick2.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CheckInListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CheckInListItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[1]
                );
        this.card.setTag(null);
        this.icon.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.label = (TextView) bindings[3];
        this.label.setTag(null);
        this.actionIcon = (ImageView) bindings[4];
        this.actionIcon.setTag(null);
        setRootTag(root);
        this.clickListener = new IndexedClickListener(this, 1);
        // Sets only 0x4; because the 0x7 and 0x5 masks include it, the first pass fills every view
        // and attaches the listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the row registers no observable fields and only the setters mark
        // it dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 selects the registration and 47 the view model, matching the IDs their setters pass
        // to notifyPropertyChanged; any other ID returns false.
        if (18 == variableId) {
            setSpaceRegistration((SpaceRegistration) variable);
        }
        else if (47 == variableId) {
            setViewModel((CheckInOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSpaceRegistration(@Nullable SpaceRegistration SpaceRegistration) {
        this.spaceRegistration = SpaceRegistration;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CheckInOverviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock before reading the bound values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SpaceRegistration SpaceRegistration = this.spaceRegistration;
        CheckInOverviewViewModel viewModel = this.viewModel;
        java.lang.String SpaceRegistrationGetSpaceGetTitle = null;
        Drawable ViewModelIsCheckedInIcon = null;
        int ViewModelStatusText = 0;
        int actionIconVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // The title depends only on the registration, so it is read under 0x5 (registration or
            // full rebind); a null registration or space leaves it null.
            if ((dirtyFlags & 0x5L) != 0) {
                    Space SpaceRegistrationGetSpace = null;
                    if (SpaceRegistration != null) {
                        SpaceRegistrationGetSpace = SpaceRegistration.getSpace();
                    }
                    if (SpaceRegistrationGetSpace != null) {
                            SpaceRegistrationGetSpaceGetTitle = SpaceRegistrationGetSpace.getTitle();
                    }
            }
            boolean ViewModelIsActionVisible = false;
            boolean ViewModelIsCheckedIn = false;
            // These three results take the registration as an argument, so they are recomputed
            // when either input changes; without a view model they stay false and 0.
            if (viewModel != null) {
                ViewModelIsActionVisible = viewModel.isActionVisible(SpaceRegistration);
                ViewModelStatusText = viewModel.getStatusText(SpaceRegistration);
                ViewModelIsCheckedIn = viewModel.isCheckedIn(SpaceRegistration);
            }
            if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= ViewModelIsActionVisible ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= ViewModelIsCheckedIn ? 0x10L : 0x8L;
            }

            // INVISIBLE rather than GONE keeps the icon's space in the row when no action is
            // offered.
            actionIconVisibility = ((ViewModelIsActionVisible) ? (View.VISIBLE) : (View.INVISIBLE));

            Context iconContext;
            int iconResource;
            // Checked in gives ic_circle_green and otherwise ic_circle_disabled_grey; a missing
            // view model counts as not checked in, so the grey circle shows.
            if (ViewModelIsCheckedIn) {
                iconContext = icon.getContext();
                iconResource = R.drawable.ic_circle_green;
            } else {
                iconContext = icon.getContext();
                iconResource = R.drawable.ic_circle_disabled_grey;
            }
            ViewModelIsCheckedInIcon = AppCompatResources.getDrawable(iconContext, iconResource);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            {
                ImageViewBindingAdapter.setImageDrawable(this.icon, ViewModelIsCheckedInIcon);
                // Without a view model yet there is no status text (0 is no resource).
                if (ViewModelStatusText != 0) this.label.setText(ViewModelStatusText);
                this.actionIcon.setVisibility(actionIconVisibility);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            {
                TextViewBindingAdapter.setText(this.titleView, SpaceRegistrationGetSpaceGetTitle);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            {
                // Attached only once, on a full rebind; the listener reads the registration and
                // view model at tap time, so later setter calls need no re-attaching.
                this.actionIcon.setOnClickListener(clickListener);
            }
        }
    }
    /**
     * index and view are ignored because the row has a single listener; a null view model makes
     * the tap a no-op, while a null registration is passed through as is.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public final void onClick2(int index, View view) {
        SpaceRegistration SpaceRegistration = this.spaceRegistration;
        CheckInOverviewViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onActionClick(SpaceRegistration);
        }
    }
}
