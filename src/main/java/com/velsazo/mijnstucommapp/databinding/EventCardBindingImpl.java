/*
 * Binds an EventCalendar item and an EventsViewModel to a card with a title, a date, a description
 * and an image, and sends card taps to the view model's openEventDetail. Setters set a bit in
 * mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears those
 * bits and refreshes only the views that depend on them. The event's getters feed the four content
 * views, while the view model's hideOverviewImages flag alone sets the image visibility. The
 * constructor's invalidateAll makes the first pass bind everything and attach the tap listener.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;

public class EventCardBindingImpl extends EventCardBinding implements com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener.ClickHandler {

    /**
     * Both are null: every bound view is found by its binding tag, and there are no included
     * layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mRootLayout;
    private final androidx.cardview.widget.CardView mCardRoot;
    private final android.view.View.OnClickListener mCallback7;

    public EventCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the CardView root, 1 the inner LinearLayout that takes taps, and 2 to 5
        // the image view and three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EventCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.descriptionView.setTag(null);
        this.imageView.setTag(null);
        this.dateView.setTag(null);
        this.titleView.setTag(null);
        this.mCardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.mCardRoot.setTag(null);
        // Taps go to this inner layout, not to the CardView at slot 0.
        this.mRootLayout = (android.widget.LinearLayout) bindings[1];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        mCallback7 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener(this, 1);
        // Runs after mCallback7 is assigned, so the full pass it schedules attaches a real
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in every mask used later (0x7, 0x5, 0x6, 0x4), so this single bit reruns
                // every branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than the view model and the event, so the caller can tell
        // the variable was not taken.
        boolean variableSet = true;
        if (47 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel) variable);
        }
        else if (10 == variableId) {
            setEvent((com.velsazo.mijnstucommapp.models.eventcalendar.EventCalendar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setEvent(com.velsazo.mijnstucommapp.models.eventcalendar.EventCalendar event) {
        this.mEvent = event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, so changes made during this pass set new
        // bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel viewModel = mViewModel;
        com.velsazo.mijnstucommapp.models.eventcalendar.EventCalendar event = mEvent;
        java.lang.String eventGetDescriptionEventImageUrl = null;
        java.lang.String eventGetDatePublished = null;
        boolean viewModelHideOverviewImagesJavaLangObjectNullViewModelHideOverviewImages = false;
        int viewModelHideOverviewImagesJavaLangObjectNullViewModelHideOverviewImagesViewGONEViewVISIBLE = 0;
        java.lang.String eventGetDescriptionEventImageUrlEventGetDescription = null;
        java.lang.String eventGetDescriptionEventImageUrlEventGetDescriptionEventGetTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if(viewModel != null) {
                    // A null view model leaves the flag false, which makes the image VISIBLE.
                    viewModelHideOverviewImagesJavaLangObjectNullViewModelHideOverviewImages = viewModel.hideOverviewImages;
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelHideOverviewImagesJavaLangObjectNullViewModelHideOverviewImages) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                viewModelHideOverviewImagesJavaLangObjectNullViewModelHideOverviewImagesViewGONEViewVISIBLE = viewModelHideOverviewImagesJavaLangObjectNullViewModelHideOverviewImages ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // A null event leaves all four strings null, and those nulls are still passed to the
            // adapters below.
            if((dirtyFlags & 0x6L) != 0 && event != null) {
                eventGetDescriptionEventImageUrl = event.getImageUrl();
                eventGetDescriptionEventImageUrlEventGetDescription = event.getDescription();
                eventGetDatePublished = event.getDatePublished();
                eventGetDescriptionEventImageUrlEventGetDescriptionEventGetTitle = event.getTitle();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setHtmlText(this.descriptionView, eventGetDescriptionEventImageUrlEventGetDescription, false, false);
            // The two false pairs are fixed options of loadImageWithVisibility for this card.
            BindingAdapters.loadImageWithVisibility(this.imageView, eventGetDescriptionEventImageUrl, false, false, false, false);
            BindingAdapters.setFormattedAltText(this.dateView, eventGetDatePublished);
            TextViewBindingAdapter.setText(this.titleView, eventGetDescriptionEventImageUrlEventGetDescriptionEventGetTitle);
        }
        // Runs after the image load in the same pass, so when both change together the GONE or
        // VISIBLE from hideOverviewImages is applied last.
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageView.setVisibility(viewModelHideOverviewImagesJavaLangObjectNullViewModelHideOverviewImagesViewGONEViewVISIBLE);
        }
        // Set only on a full rebind. onClick2 reads the fields at tap time, so the listener never
        // needs replacing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mRootLayout.setOnClickListener(mCallback7);
        }
    }
    /**
     * Reads both fields at tap time. With no view model the tap does nothing, and a null event is
     * still passed to openEventDetail.
     */
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        com.velsazo.mijnstucommapp.models.eventcalendar.EventCalendar event = mEvent;
        com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openEventDetail(event);
        }
    }
    /**
     * All bits start set, but invalidateAll in the constructor overwrites this value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: event
        0x4L: everything (invalidateAll)
        0x8L / 0x10L: overview images shown / hidden
    */
}
