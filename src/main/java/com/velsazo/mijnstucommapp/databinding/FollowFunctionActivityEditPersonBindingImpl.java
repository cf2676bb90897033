/*
 * Binds the edit-person screen: a header with close and delete icons, a name input, a filter icon
 * and an included save button. Typing in the input writes the text into viewModel.name through an
 * inverse listener. Because name is observed in local slot 0, each change sets bit 0 and rebinds.
 * The rebind rewrites the input, picks the save button color from the name length, and runs the
 * included button binding last. The three Runnables send close, delete and save to execute by
 * source id. Save goes ahead only when the name has more than one character.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.followfunction.edit_person.FollowFunctionEditPersonViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.studentapp.R;

public class FollowFunctionActivityEditPersonBindingImpl extends com.velsazo.mijnstucommapp.databinding.FollowFunctionEditPersonBinding implements IndexedRunnable.RunHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten bindings in total. The layout at index 2 includes button_with_icon, and that binding
        // is placed at index 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"button_with_icon"},
            new int[] {6},
            new int[] {R.layout.button_with_icon});
        sViewsWithIds = new SparseIntArray();
        // The scroll view and the two cards are found by resource id at indices 7, 8 and 9, not by
        // tag.
        sViewsWithIds.put(R.id.follow_function_filter_scrollview, 7);
        sViewsWithIds.put(R.id.cv_follow_function_filter_card, 8);
        sViewsWithIds.put(R.id.cv_follow_function_edit_search_card, 9);
    }

    // Two-way binding: writes the typed text back into viewModel.name
    private InverseBindingListener searchTextListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            java.lang.String inputGetValue = TextViewBindingAdapter.getTextString(FollowFunctionActivityEditPersonBindingImpl.this.input);
            FollowFunctionEditPersonViewModel viewModel = FollowFunctionActivityEditPersonBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = viewModel.name;
                if (viewModelName != null) {
                    viewModelName.setValue(inputGetValue);
                }
            }
        }
    };
    // bit 0: viewModel.name, bit 1: viewModel, bit 2: full rebind
    private long dirtyFlags = -1L;
    @NonNull
    private final CustomHeader header;
    @NonNull
    private final LinearLayout container2;
    @NonNull
    private final com.velsazo.mijnstucommapp.databinding.ItemBinding buttonWithIcon;
    @NonNull
    private final AppCompatImageView filterIcon;
    // Listeners
    @Nullable
    private final Runnable deleteClickListener;
    @Nullable
    private final Runnable saveClickListener;
    @Nullable
    private final Runnable closeClickListener;

    /**
     * The array size of 10 must cover every index used in sIncludes and sViewsWithIds.
     */
    public FollowFunctionActivityEditPersonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 given to the base class reserves a single observable slot. That slot is index 0, which
     * executeBindings points at viewModel.name.
     */
    private FollowFunctionActivityEditPersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CardView) bindings[9]
            , (CardView) bindings[8]
            , (EditText) bindings[5]
            , (NestedScrollViewWithTransparentHeader) bindings[7]
            , (RelativeLayout) bindings[0]
            , (View) bindings[3]
            );
        this.input.setTag(null);
        this.header = (CustomHeader) bindings[1];
        this.header.setTag(null);
        this.container2 = (LinearLayout) bindings[2];
        this.container2.setTag(null);
        this.buttonWithIcon = (com.velsazo.mijnstucommapp.databinding.ItemBinding) bindings[6];
        // Registering the included binding as contained ties it to this binding's lifecycle. Its
        // own variables are then set from executeBindings.
        setContainedBinding(this.buttonWithIcon);
        this.filterIcon = (AppCompatImageView) bindings[4];
        this.filterIcon.setTag(null);
        this.container.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        this.deleteClickListener = new IndexedRunnable(this, 2);
        this.saveClickListener = new IndexedRunnable(this, 3);
        this.closeClickListener = new IndexedRunnable(this, 1);
        invalidateAll();
    }

    /**
     * Also reports pending work while the included button binding has unexecuted changes, because
     * both are flushed by the same executeBindings pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (buttonWithIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Invalidates the included binding as well, so a full rebind redraws the save button and not
     * only this layout's own views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 4L;
        }
        buttonWithIcon.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSearchTextChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onSearchTextChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // Field id 0 means the LiveData value itself changed. Returning true tells the base class
        // to schedule a rebind for the newly set bit 0.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonWithIcon.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setViewModel((FollowFunctionEditPersonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 1, which triggers the tint, header-overlay height, name text and button color paths
     * in executeBindings.
     */
    public void setViewModel(@Nullable FollowFunctionEditPersonViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelNameValue = null;
        FollowFunctionEditPersonViewModel viewModel = this.viewModel;
        int viewModelGetIconTint = 0;
        LiveData<java.lang.String> viewModelName = null;
        boolean nameLongerThanOne = false;
        int viewModelGetDimensionHeaderOverlay = 0;
        int buttonColor = 0;

        // Mask 0x7 covers a name change (bit 0), a view model change (bit 1) or a full rebind (bit
        // 2).
        if ((dirtyFlags & 0x7L) != 0) {
            // After a name change alone the flags are 1 and 1 & 0x6 is 0. The margin and icon
            // color are then not read again, and the divider and tint are left as they are.
            if (((dirtyFlags & 0x6L) != 0)) {
                    if (viewModel != null) {
                        viewModelGetDimensionHeaderOverlay = viewModel.getMarginDimension(R.dimen.header_default_transparent_header_overlay);
                        viewModelGetIconTint = viewModel.getIconColor();
                    }
            }

                if (viewModel != null) {
                    viewModelName = viewModel.name;
                }
                // Points slot 0 at the current name LiveData on every such pass, so a new view
                // model's name is observed in place of the previous one. When it is null, slot 0
                // observes nothing.
                updateLiveDataRegistration(0, viewModelName);

                if (viewModelName != null) {
                    viewModelNameValue = viewModelName.getValue();
                }

                // More than one character is required: "ab" gives true, while "a", "" or null give
                // false. execute() case 3 uses the same threshold before saving.
                nameLongerThanOne = (viewModelNameValue != null ? viewModelNameValue.length() : 0) > 1;
                    if((dirtyFlags & 0x7L) != 0) {
                        if(nameLongerThanOne) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }

                // The color is looked up from resources at the root view: green when the name is
                // long enough, gray otherwise.
                buttonColor = getColorFromResource(getRoot(), nameLongerThanOne ? R.color.button_green : R.color.disabled_gray);
        }
        // Text is written back to the input on each name change. The data binding text adapter
        // leaves the field alone when its content is already equal, which stops the two-way loop
        // here.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.input, viewModelNameValue);
            // Hands the resolved color int to the included button binding through setBadgeCount.
            buttonWithIcon.setBadgeCount(buttonColor);
        }
        // Listeners, icon descriptions, the button title and the save action are set only on a
        // full rebind. They do not depend on the view model, because each listener reads the
        // current view model when it runs.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, searchTextListener);
            CustomHeader.bindLeftIconClick(this.header, this.closeClickListener);
            CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_close);
            CustomHeader.bindRightIconClick(this.header, this.deleteClickListener);
            CustomHeader.bindRightIconDescription(this.header, R.string.access_content_description_icon_delete);
            buttonWithIcon.setTitle(getRoot().getResources().getString(R.string.follow_function_edit_person_button_save));
            buttonWithIcon.setClickAction(this.saveClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setTint(this.filterIcon, viewModelGetIconTint);
            // Sizes the divider from the view model's header-overlay margin. Without a view model
            // both the tint and the height are 0.
            BindingAdapters.setHeight(this.divider, viewModelGetDimensionHeaderOverlay);
        }
            // Runs the included binding after its title, action and color were set above, so it
            // applies them in this same pass.
            executeBindingsOn(buttonWithIcon);
    }

    @Override
    public final void execute(int sourceId) {
        switch(sourceId) {
            case 1: {
                BaseViewModel viewModel = FollowFunctionActivityEditPersonBindingImpl.this.viewModel;
                if (viewModel != null) {
                    viewModel.goBack();
                }
                break;
            }
            case 2: {
                FollowFunctionEditPersonViewModel viewModel = FollowFunctionActivityEditPersonBindingImpl.this.viewModel;
                if (viewModel != null) {
                    viewModel.showDeleteDialog();
                }
                break;
            }
            // Example: the name "Jo" has length 2, so onSaveClicked runs. "J", "" or a null name
            // or value does nothing.
            case 3: {
                // save only when the entered name has more than one character
                FollowFunctionEditPersonViewModel viewModel = FollowFunctionActivityEditPersonBindingImpl.this.viewModel;
                if (viewModel != null) {
                    LiveData<java.lang.String> viewModelName = viewModel.name;
                    if (viewModelName != null) {
                        java.lang.String viewModelNameValue = viewModelName.getValue();
                        if (viewModelNameValue != null && viewModelNameValue.length() > 1) {
                            viewModel.onSaveClicked();
                        }
                    }
                }
                break;
            }
        }
    }
}
