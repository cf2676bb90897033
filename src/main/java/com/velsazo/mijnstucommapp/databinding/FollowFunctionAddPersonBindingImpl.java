/*
 * Binds an add-person screen to its view model, covering the name text field, a header with a back
 * icon, a divider whose height comes from the view model, and an included save button. Pending
 * work is recorded as bits in a dirty-flag word, guarded by this object's lock. executeBindings
 * snapshots and clears those bits, then pushes values into the views. Two-way binding writes
 * edited text back into the view model's name LiveData, and changes to that LiveData set the name
 * bit again. Click runnables carry index 1 (back) or 2 (save), and execute routes them to the view
 * model.
 */
package com.velsazo.mijnstucommapp.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person.FollowFunctionAddPersonViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.studentapp.R;

public class FollowFunctionAddPersonBindingImpl extends FollowFunctionAddPersonBinding implements IndexedRunnable.RunHandler {

    /**
     * Sized for the 10-slot bindings array; the view at binding index 2 includes the
     * button_with_icon layout, whose binding lands at index 6.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(
                10);
        sIncludes.setIncludes(
                2,
                new String[]{"button_with_icon"},
                new int[]{6},
                new int[]{R.layout.button_with_icon});
        // Maps these view ids to binding indices 7 to 9 so mapBindings places those views into the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.follor_function_filter_scrollview, 7);
        sViewsWithIds.put(R.id.cv_follow_function_filter_card, 8);
        sViewsWithIds.put(R.id.cv_follow_function_filter_detail_search_card_search_input_container, 9);
    }

    private final android.widget.LinearLayout searchInputContainer;
    private final androidx.appcompat.widget.AppCompatImageView backIcon;
    private final com.velsazo.mijnstucommapp.databinding.ItemBinding includedButtonBinding;
    private final com.velsazo.mijnstucommapp.views.CustomHeader header;
    private final java.lang.Runnable saveClickListener;
    private final java.lang.Runnable backClickListener;
    /**
     * Reverse half of the two-way text binding: copies the field's current text into
     * viewModel.name, and does nothing when the view model or its name LiveData is null.
     */
    private androidx.databinding.InverseBindingListener searchInputChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            if (viewModel != null) {

                androidx.lifecycle.MutableLiveData<String> viewModelName = viewModel.name;


                if (viewModelName != null) {
                    viewModelName.setValue(value);
                }
            }
        }
    };

    public FollowFunctionAddPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings walks the view tree under root and fills a 10-element array, indexed as set
        // up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FollowFunctionAddPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single LiveData registered
        // under id 0 in executeBindings.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (android.widget.EditText) bindings[5]
                , (com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader) bindings[7]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.view.View) bindings[3]
        );
        this.nameInput.setTag(null);
        this.header = (com.velsazo.mijnstucommapp.views.CustomHeader) bindings[1];
        this.header.setTag(null);
        this.searchInputContainer = (android.widget.LinearLayout) bindings[2];
        this.searchInputContainer.setTag(null);
        this.includedButtonBinding = (com.velsazo.mijnstucommapp.databinding.ItemBinding) bindings[6];
        // Registers the included button binding as a child of this binding.
        setContainedBinding(this.includedButtonBinding);
        this.backIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.backIcon.setTag(null);
        this.container.setTag(null);
        this.divider.setTag(null);

        setRootTag(root);
        // The indices 1 and 2 given here are the sourceId values execute dispatches on.
        this.saveClickListener = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable(this, 2);
        this.backClickListener = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable(this, 1);
        // Sets the initial-binding bit so the first executeBindings pass attaches the listeners
        // and static text.
        invalidateAll();
    }

    // 0x1: name changed, 0x2: view model changed, 0x4: initial binding
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x4 falls inside both the 0x7 and 0x6 masks, so every
            // section of executeBindings still runs.
            mDirtyFlags = 0x4L;
        }
        includedButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any dirty bit, or if the included button binding has
            // unapplied work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 47 is the only variable id this binding accepts; any other id returns false without a
        // change.
        if (47 == variableId) {
            setViewModel((FollowFunctionAddPersonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(FollowFunctionAddPersonViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Marks the view model bit, notifies observers of variable 47 and schedules a rebind.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the name LiveData registered in executeBindings, is observed; any
        // other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeSearchText((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchText(androidx.lifecycle.MediatorLiveData<java.lang.String> SearchText, int fieldId) {
        // Only field id 0 marks the name bit and triggers a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Also passes the owner to the included binding so its own LiveData observation follows
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive during this pass set
        // new bits and cause another rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FollowFunctionAddPersonViewModel viewModel = this.viewModel;
        int headerOverlayHeight = 0;
        int iconColor = 0;
        java.lang.String nameValue = null;
        int buttonColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // Header overlay height and icon color are recomputed only on a view-model change or
            // the initial pass, not on name edits.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                headerOverlayHeight = viewModel.getMarginDimension(R.dimen.header_default_transparent_header_overlay);
                iconColor = viewModel.getIconColor();
            }
            LiveData<java.lang.String> name = null;
            if (viewModel != null) {
                name = viewModel.name;
            }
            // Re-registers the observer under id 0 on the current view model's name LiveData, so
            // swapping view models moves the observation; a null name leaves nothing observed.
            updateLiveDataRegistration(0, name);
            if (name != null) {
                nameValue = name.getValue();
            }
            // A null name counts as length 0. Example: "A" (length 1) gives false and a gray
            // color; "Al" (length 2) gives true and a green color.
            boolean nameLongEnough = (nameValue != null ? nameValue.length() : 0) > 1;
            // These bits go only into the local copy and are not read again in this pass.
            if ((dirtyFlags & 0x7L) != 0) {
                if (nameLongEnough) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            buttonColor = ViewDataBinding.getColorFromResource(getRoot(), nameLongEnough ? R.color.button_green : R.color.disabled_gray);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameInput, nameValue);
            // The resolved color int is handed to the included binding through its setBadgeCount.
            this.includedButtonBinding.setBadgeCount(buttonColor);
        }
        if ((0x4L & dirtyFlags) != 0) {
            // Runs only on the initial pass: the text watcher, header back click, content
            // description, save title and save click action are set once.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, searchInputChangedListener);
            CustomHeader.bindLeftIconClick(this.header, backClickListener);
            CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
            this.includedButtonBinding.setTitle(getRoot().getResources().getString(R.string.follow_function_add_person_button_save));
            this.includedButtonBinding.setClickAction(saveClickListener);
        }
        if ((0x6L & dirtyFlags) != 0) {
            BindingAdapters.setTint(backIcon, iconColor);
            com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters.setHeight(this.divider, headerOverlayHeight);
        }
        // Runs the included button binding's pending bindings within the same pass.
        ViewDataBinding.executeBindingsOn(this.includedButtonBinding);
    }

    @Override
    public final void execute(int sourceId) {
        FollowFunctionAddPersonViewModel viewModel;
        boolean viewModelShowError = false;
        BaseViewModel viewModel1 = this.viewModel;
        if (!(sourceId != 1)) {
            if ((viewModel1 != null)) {
                viewModel1.goBack();
            }
            return;
        }
        if (!(sourceId != 2)) {
            viewModel = this.viewModel;

            if ((viewModel != null)) {
                LiveData<java.lang.String> viewModelName = viewModel.name;

                if ((viewModelName != null)) {
                    java.lang.String viewModelNameD = viewModelName.getValue();

                    if (!(viewModelNameD == null)) {
                        // Example: "Al" gives true and calls onSaveClicked, while null or "A"
                        // skips the save.
                        viewModelShowError = viewModelNameD.length() > 1;
                    }
                }
            }

            if (viewModelShowError) {
                viewModel.onSaveClicked();
            }
        }
    }
}
