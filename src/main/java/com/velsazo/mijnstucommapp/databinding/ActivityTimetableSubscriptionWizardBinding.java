/*
 * Binds the timetable subscription wizard screen to a TimetableSubscriptionWizardViewModel.
 * setViewModel stores the model and marks it dirty, and executeBindings later reads six LiveData
 * fields and a few plain getters and pushes their values onto the header, title, overlay, image,
 * options container, scroll view, progress bar and an included placeholder card. Each source owns
 * one bit of dirtyFlags, and onFieldChange sets the bit of whichever observed LiveData changed.
 * executeBindings takes and clears the whole word under the lock, then updates only the views
 * whose bits are set. Header icon taps go through two IndexedRunnable instances that call back
 * into execute with index 1 or 2.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.studentapp.R;

/**
 * Implements IndexedRunnable.RunHandler so that the two header callbacks created in the
 * constructor land in execute(int).
 */
public class ActivityTimetableSubscriptionWizardBinding extends ActivityTimetableSubscriptionWizardBaseBinding implements IndexedRunnable.RunHandler {

    /**
     * Tells mapBindings that the view in slot 6 includes the card_placeholder layout, whose
     * binding goes into slot 9 of the 11-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view IDs to array slots; the option container ID goes to slot 10, which the constructor
     * hands to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final CustomHeader header;

    @NonNull
    private final View overlayView;

    @NonNull
    private final ImageView imageView;

    @NonNull
    private final LinearLayout optionsContainer;

    /**
     * Child binding for the included placeholder card; invalidation, pending checks, the lifecycle
     * owner and execution are all forwarded to it from this class.
     */
    @Nullable
    private final CardPlaceholderBinding cardPlaceholder;

    @NonNull
    private final View separatorView;

    @NonNull
    private final ProgressBar progressBar;

    /**
     * Callback with index 1, wired to the header's left icon; execute maps it to handleBackPress.
     */
    @Nullable
    private final Runnable leftIconClickListener;

    /**
     * Callback with index 2, wired to the header's right icon; execute maps it to onActionClicked.
     */
    @Nullable
    private final Runnable rightIconClickListener;

    /**
     * Bit set of stale inputs: 0x1 optionsShown, 0x2 content description, 0x4 icon, 0x8
     * emptyState, 0x10 wizardTitle, 0x20 loading, 0x40 view model and 0x80 full rebind. Every read
     * and write of it happens inside synchronized(this).
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(6, new String[]{"card_placeholder"},
                new int[]{9}, new int[]{R.layout.card_placeholder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timetable_subscription_wizard_select_option_container, 10);
    }

    /**
     * Fills an 11-slot array of views and included bindings from the inflated root, then delegates
     * to the private constructor that casts each slot.
     */
    public ActivityTimetableSubscriptionWizardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityTimetableSubscriptionWizardBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The base class receives the scroll view (slot 2), the title text (slot 5) and the option
        // container found by ID (slot 10); 6 is the count of observed fields, matching local field
        // IDs 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
                , (NestedScrollViewWithTransparentHeader) bindings[2]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[10]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to locate each view.
        this.rootLayout.setTag(null);
        this.header = (CustomHeader) bindings[1];
        this.header.setTag(null);
        this.overlayView = (View) bindings[3];
        this.overlayView.setTag(null);
        this.imageView = (ImageView) bindings[4];
        this.imageView.setTag(null);
        this.optionsContainer = (LinearLayout) bindings[6];
        this.optionsContainer.setTag(null);
        this.cardPlaceholder = (CardPlaceholderBinding) bindings[9];
        setContainedBinding(this.cardPlaceholder);
        this.separatorView = (View) bindings[7];
        this.separatorView.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.scrollView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The runnables hold this binding and an index, not the view model, so a tap always uses
        // whatever view model is set at the moment of the tap.
        this.leftIconClickListener = new IndexedRunnable(this, 1);
        this.rightIconClickListener = new IndexedRunnable(this, 2);
        // Sets only the full-rebind bit 0x80, which every mask in executeBindings also contains,
        // so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit, or if the included placeholder
        // still has its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.cardPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x80 rather than ORing per-source bits, because every update
            // block also tests 0x80.
            dirtyFlags = 128;
        }
        this.cardPlaceholder.invalidateAll();
        requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0 for
        // optionsShown up to 5 for loading) and selects the dirty bit to set; true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelOptionsShown((MutableLiveData<Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelContentDescription((LiveData<Integer>) object, fieldId);
        case 2 :
            return onChangeViewModelIcon((LiveData<Integer>) object, fieldId);
        case 3 :
            return onChangeViewModelEmptyState((MutableLiveData<Boolean>) object, fieldId);
        case 4 :
            return onChangeViewModelWizardTitle((MutableLiveData<String>) object, fieldId);
        case 5 :
            return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the bit; any other field ID leaves the flags untouched and returns
     * false. The five handlers below follow the same pattern with their own bit.
     */
    private boolean onChangeViewModelOptionsShown(MutableLiveData<Boolean> ViewModelOptionsShown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentDescription(LiveData<Integer> ViewModelContentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(LiveData<Integer> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(MutableLiveData<Boolean> ViewModelEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWizardTitle(MutableLiveData<String> ViewModelWizardTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.cardPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 is the ID this class uses for the view model, the same one setViewModel sends to
        // notifyPropertyChanged; any other ID returns false.
        if (47 == variableId) {
            setViewModel((TimetableSubscriptionWizardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x40 makes every LiveData block in executeBindings run again, which moves the
     * registrations from the old model's LiveData to the new one's. With null, every registration
     * is empty and the views fall back to false, 0 or null.
     */
    public void setViewModel(@Nullable TimetableSubscriptionWizardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive during this pass set
        // fresh bits that are kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TimetableSubscriptionWizardViewModel viewModel = this.viewModel;
        int ViewModelOverlayHeight = 0;
        int ViewModelIconColor = 0;
        int ViewModelAccentColor = 0;
        int imageView2Visibility = 0;
        int optionsContainerVisibility2 = 0;
        int scrollViewVisibility = 0;
        java.lang.String ViewModelWizardTitleGetValue = null;
        float titleViewTopMargin = 0;
        int ViewModelIconGetValue = 0;
        Integer ViewModelContentDescriptionGetValue = null;
        int progressBarVisibility = 0;


        if ((dirtyFlags & 0xffL) != 0) {

            // Overlay height and the icon and refresh colors come from plain getters with no
            // observation, so they refresh only on a new view model (0x40) or a full rebind
            // (0x80); with a null view model they stay 0.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                ViewModelOverlayHeight = viewModel.getMarginDimension(R.dimen.header_default_transparent_header_overlay);
                ViewModelIconColor = viewModel.getIconColor();
                ViewModelAccentColor = viewModel.getRefreshColor();
            }

            if ((dirtyFlags & 0xc1L) != 0) {
                    LiveData<Boolean> ViewModelOptionsShown = null;
                    if (viewModel != null) {
                        ViewModelOptionsShown = viewModel.optionsShown;
                    }
                    // Registering under slot 0 subscribes to this LiveData, so its later changes
                    // reach onFieldChange with localFieldId 0; passing null drops any earlier
                    // subscription.
                    updateLiveDataRegistration(0, ViewModelOptionsShown);

                    // A missing LiveData or an unset value unboxes to false.
                    boolean ViewModelOptionsShownGetValue = ViewDataBinding.safeUnbox(ViewModelOptionsShown != null ? ViewModelOptionsShown.getValue() : null);

                if ((dirtyFlags & 0xc1L) != 0) {
                    if(ViewModelOptionsShownGetValue) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // Example: optionsShown true hides the image and gives the title a top margin
                    // of card_content_margin_top; false shows the image and uses zero_dp.
                    imageView2Visibility = ((ViewModelOptionsShownGetValue) ? (View.GONE) : (View.VISIBLE));
                    titleViewTopMargin = ((ViewModelOptionsShownGetValue) ? (this.titleView.getResources().getDimension(R.dimen.card_content_margin_top)) : (this.titleView.getResources().getDimension(R.dimen.zero_dp)));
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    LiveData<Integer> ViewModelContentDescription = null;
                    if (viewModel != null) {
                        ViewModelContentDescription = viewModel.getContentDescription();
                    }
                    // The Integer may stay null here and is passed unconverted to
                    // bindRightIconDescription.
                    updateLiveDataRegistration(1, ViewModelContentDescription);

                    if (ViewModelContentDescription != null) {
                        ViewModelContentDescriptionGetValue = ViewModelContentDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData<Integer> ViewModelIcon = null;
                    if (viewModel != null) {
                        ViewModelIcon = viewModel.getIcon();
                    }
                    updateLiveDataRegistration(2, ViewModelIcon);

                    // unboxes to 0 when the icon is not set
                    ViewModelIconGetValue = ViewDataBinding.safeUnbox(ViewModelIcon != null ? ViewModelIcon.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    LiveData<Boolean> ViewModelEmptyState = null;
                    if (viewModel != null) {
                        ViewModelEmptyState = viewModel.emptyState;
                    }
                    updateLiveDataRegistration(3, ViewModelEmptyState);

                    // Example: emptyState true shows the option container and hides the scroll
                    // view; false does the reverse, so this block leaves exactly one of the two
                    // visible.
                    boolean ViewModelEmptyStateGetValue = ViewDataBinding.safeUnbox(ViewModelEmptyState != null ? ViewModelEmptyState.getValue() : null);

                if ((dirtyFlags & 0xc8L) != 0) {
                    if(ViewModelEmptyStateGetValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                    optionsContainerVisibility2 = ((ViewModelEmptyStateGetValue) ? (View.VISIBLE) : (View.GONE));
                    scrollViewVisibility = ((ViewModelEmptyStateGetValue) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    LiveData<String> ViewModelWizardTitle = null;
                    if (viewModel != null) {
                        ViewModelWizardTitle = viewModel.wizardTitle;
                    }
                    updateLiveDataRegistration(4, ViewModelWizardTitle);

                    if (ViewModelWizardTitle != null) {
                        ViewModelWizardTitleGetValue = ViewModelWizardTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    LiveData<Boolean> ViewModelLoading = null;
                    if (viewModel != null) {
                        ViewModelLoading = viewModel.loading;
                    }
                    updateLiveDataRegistration(5, ViewModelLoading);

                    // A null LiveData or value counts as not loading, so the progress bar becomes
                    // GONE.
                    boolean ViewModelLoadingGetValue = ViewDataBinding.safeUnbox(ViewModelLoading != null ? ViewModelLoading.getValue() : null);

                if ((dirtyFlags & 0xe0L) != 0) {
                    if(ViewModelLoadingGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    progressBarVisibility = ((ViewModelLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The header callbacks, the back-icon description and the placeholder's icon and title
        // never change, so they are set only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            CustomHeader.bindLeftIconClick(this.header, leftIconClickListener);
            CustomHeader.bindRightIconClick(this.header, rightIconClickListener);
            CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
            cardPlaceholder.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_timetable));
            cardPlaceholder.setTitle(getRoot().getResources().getString(R.string.timetable_subscription_wizard_placeholder_no_results));
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            CustomHeader.bindRightIconDescription(this.header, ViewModelContentDescriptionGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            header.setIconRight(ViewModelIconGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The int dimension is widened to float for setHeight; the overlay and the separator
            // always get the same height.
            float overlayHeight = ViewModelOverlayHeight;
            BindingAdapters.setHeight(this.overlayView, overlayHeight);
            // The image tint and the placeholder icon color both use the view model's icon color.
            BindingAdapters.setTint(this.imageView, ViewModelIconColor);
            cardPlaceholder.setIconColor(ViewModelIconColor);
            BindingAdapters.setHeight(this.separatorView, overlayHeight);
            // setIndeterminateTintList exists only from API 21, so older devices keep the bar's
            // default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(ViewModelAccentColor));
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.imageView.setVisibility(imageView2Visibility);
            BindingAdapters.setTopMargin(this.titleView, titleViewTopMargin);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            optionsContainer.setVisibility(optionsContainerVisibility2);
            scrollView.setVisibility(scrollViewVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, ViewModelWizardTitleGetValue);
        }
        // Runs the placeholder's pending bindings now, after this layout has set its icon, title
        // and color on it.
        ViewDataBinding.executeBindingsOn(cardPlaceholder);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void execute(int index) {
        // Index 1 is the left header icon and index 2 the right one; with no view model set the
        // tap does nothing, and any other index is ignored.
        switch (index) {
            case 1: {
                TimetableSubscriptionWizardViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleBackPress();
                }
                break;
            }
            case 2: {
                TimetableSubscriptionWizardViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onActionClicked();
                }
                break;
            }
        }

    }
}
