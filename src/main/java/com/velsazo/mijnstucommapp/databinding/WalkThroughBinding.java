/*
 * Binds the walkthrough's button bar to a WalkThroughViewModel: skip and next buttons, the page
 * indicator's colour, and the container's background and top padding. One LiveData, the last-slide
 * flag, is observed in slot 0. On the last slide the skip button is hidden and the next button's
 * text switches to the continue string. Two IndexedClickListeners with ids 1 and 2 send taps
 * through onClick2 to onSkipClicked and onNextClicked, using whatever view model is set at tap
 * time.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.velsazo.mijnstucommapp.controller.screens.walkthrough.WalkThroughPageIndicator;
import com.velsazo.mijnstucommapp.controller.screens.walkthrough.WalkThroughViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.studentapp.R;

public class WalkThroughBinding extends WalkThroughActivityBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 4.
     */
    private long dirtyFlags = -1L;
    private final TextView nextButton;
    private final RelativeLayout buttonsContainer;
    private final View.OnClickListener onPrevClickListener;
    private final View.OnClickListener onNextClickListener;

    public WalkThroughBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private boolean onChangeLastPageLiveData(LiveData<Boolean> liveData, int localFieldId) {
        // Only field id 0, a change of the whole value, marks the flag dirty.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in every mask below, so this alone refreshes all views.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed source, the last-slide flag registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeLastPageLiveData((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (47 == variableId) {
            setViewModel((WalkThroughViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(WalkThroughViewModel WalkThroughViewModel) {
        this.viewModel = WalkThroughViewModel;
        synchronized (this) {
            // Bit 2 makes colours, padding and the flag's registration be read again from the new
            // model.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    // Dirty bits: 1 = last-slide flag, 2 = view model, 4 = initial binding.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear happen under one lock, so a flag change during the pass is kept for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WalkThroughViewModel WalkThroughViewModel = this.viewModel;
        int three_dp;
        LiveData<Boolean> isLastSlide = null;
        Boolean lastSlideValue = null;
        boolean lastSlide = false;
        int headerLightTextColor = 0;
        int headerBackgroundColor = 0;
        int visibility = 0;
        String next = null;
        if ((dirtyFlags & 7L) != 0L) {
            // Mask 6 is model plus initial; colours and padding come from plain getters, so a flag
            // change alone does not re-read them.
            if ((dirtyFlags & 6L) != 0L && WalkThroughViewModel != null) {
                headerBackgroundColor = WalkThroughViewModel.getHeaderBackgroundColor();
                three_dp = WalkThroughViewModel.getMarginDimension(R.dimen.zero_dp);
                headerLightTextColor = WalkThroughViewModel.getHeaderTextColor();
            } else {
                three_dp = 0;
            }
            // The flag's LiveData is looked up on every pass that enters this block, and the
            // registration in slot 0 is refreshed, so a new model's flag replaces the old one.
            if (WalkThroughViewModel != null) {
                isLastSlide = WalkThroughViewModel.isLastSlide();
            }
            updateLiveDataRegistration(0, isLastSlide);
            if (isLastSlide != null) {
                lastSlideValue = isLastSlide.getValue();
            }
            // A missing LiveData or a null value counts as not the last slide.
            lastSlide = safeUnbox(lastSlideValue);
            if ((dirtyFlags & 7L) != 0L) {
                if (lastSlide) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }
            // Example: on the last slide next shows continue_slide and skip is GONE; otherwise
            // next shows next_slide and skip is visible, 0 being View.VISIBLE.
            if (lastSlide) {
                next = nextButton.getResources().getString(R.string.continue_slide);
            } else {
                next = nextButton.getResources().getString(R.string.next_slide);
            }
            if (lastSlide) {
                visibility = View.GONE;
            } else {
                visibility = 0;
            }
        } else {
            three_dp = 0;
        }
        // Both listeners are fixed, so they are attached only on the initial pass.
        if ((dirtyFlags & 4L) != 0L) {
            skipButton.setOnClickListener(onPrevClickListener);
            nextButton.setOnClickListener(onNextClickListener);
        }
        // The indicator and both buttons share the header text colour, and the container gets the
        // header background.
        if ((dirtyFlags & 6L) != 0L) {
            skipButton.setTextColor(headerLightTextColor);
            ViewBindingAdapter.setPaddingTop(buttonsContainer, three_dp);

            // The colour integer is wrapped as a drawable because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(buttonsContainer, Converters.convertColorToDrawable(headerBackgroundColor));
            nextButton.setTextColor(headerLightTextColor);
            WalkThroughPageIndicator.setSharedIndicatorColor(pageIndicator, headerLightTextColor);

        }
        if ((dirtyFlags & 7L) != 0L) {
            skipButton.setVisibility(visibility);
            TextViewBindingAdapter.setText(nextButton, next);
        }
    }

    @Override
    public final void onClick2(int position, View view) {
        // Position is the id given at construction: 1 is the skip button's listener and 2 the next
        // button's; taps made before a view model is set are ignored.
        switch (position) {
            case 1:
                WalkThroughViewModel WalkThroughViewModel = viewModel;
                boolean hasViewModel = WalkThroughViewModel != null;
                if (hasViewModel) {
                    WalkThroughViewModel.onSkipClicked();
                }
                break;
            case 2:
                WalkThroughViewModel WalkThroughViewModel2 = viewModel;
                boolean hasViewModel2 = WalkThroughViewModel2 != null;
                if (hasViewModel2) {
                    WalkThroughViewModel2.onNextClicked();
                }
                break;
        }
    }
    

    private WalkThroughBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the single observed slot; slots 2, 5, 1 and 4 hold skip, a
        // container found by id, the indicator and the pager.
        super(bindingComponent, root, 1, (TextView) bindings[2], (RelativeLayout) bindings[5], (WalkThroughPageIndicator) bindings[1], (ViewPager) bindings[4]);
        skipButton.setTag(null);
        buttonsContainer = (RelativeLayout) bindings[0];
        buttonsContainer.setTag(null);
        nextButton = (TextView) bindings[3];
        nextButton.setTag(null);
        pageIndicator.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 are what onClick2 switches on to tell the next and skip buttons apart.
        onNextClickListener = new IndexedClickListener(this, 2);
        onPrevClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    static {
        // The pager and the buttons container have ids but no bound expressions, so they are found
        // by id into slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.walkthrough_viewpager, 4);
        sViewsWithIds.put(R.id.walkthrough_buttons_container, 5);
    }
}
