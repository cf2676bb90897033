/*
 * Binds the pass code entry screen to a PassCodeStartupViewModel. One LiveData, getInputLocked(),
 * is observed in slot 0 and controls whether the label is shown. The icon color and top margin
 * come from plain getters and are re-read only when the view model changes or on a full rebind.
 * Three click listeners, on the root layout, the card and an inner layout, route taps to onClick2,
 * which calls the matching view model action.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_enter.PassCodeStartupViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.studentapp.R;

public class PassCodeEnterBinding extends PassCodeStartupBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 13 are views found by id. Slots 0 to 5 are bound views whose tags are cleared
        // in the constructor.
        sViewsWithIds.put(R.id.ll_pass_code_container, 6);
        sViewsWithIds.put(R.id.ll_pass_code_circles, 7);
        sViewsWithIds.put(R.id.pass_code_circle_1, 8);
        sViewsWithIds.put(R.id.pass_code_circle_2, 9);
        sViewsWithIds.put(R.id.pass_code_circle_3, 10);
        sViewsWithIds.put(R.id.pass_code_circle_4, 11);
        sViewsWithIds.put(R.id.passcode_login_edit_text_container, 12);
        sViewsWithIds.put(R.id.et_passcode_login, 13);
    }
    // views
    private final LinearLayout mboundView4;
    private final ImageView mboundView5;
    // callbacks
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public PassCodeEnterBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is one more than the highest slot index, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PassCodeEnterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, which is slot 0 for getInputLocked().
        super(bindingComponent, root, 1
            , (CardView) bindings[2]
            , (EditText) bindings[13]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.card.setTag(null);
        this.icon.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback3 = new IndexedClickListener(this, 3);
        this.mCallback1 = new IndexedClickListener(this, 1);
        this.mCallback2 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "all" bit. It is part of masks 0x7, 0x6 and 0x4, so a full rebind
                // applies listeners, margin, tint and label visibility.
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
        boolean variableSet = true;
        if (47 == variableId) {
            setViewModel((PassCodeStartupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PassCodeStartupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is part of masks 0x7 and 0x6, so a new view model re-reads the lock state, icon
            // color and margin, but does not re-attach listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the getInputLocked() LiveData registered in executeBindings.
            case 0 :
                return onChangeViewModelLoading((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // Each case reads mViewModel into a local once and skips the call when it is null.
        switch (sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                PassCodeStartupViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showLogoutDialog();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                PassCodeStartupViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelRequested();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                PassCodeStartupViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onInputFocused();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Boolean> ViewModelLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewModelMarginDimensionR_dimen_card_content_margin_bottom_large = 0;
        int viewModelIconColor = 0;
        PassCodeStartupViewModel viewModel = mViewModel;
        java.lang.Boolean ViewModelLoadingGetValue = null;

        // 0x7 is the lock change (0x1), the view model (0x2) or the all bit (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getInputLocked()
                    ViewModelLoading = viewModel.getInputLocked();
                }
                // Observation slot 0 is re-pointed at the current LiveData, or at null without a
                // view model. Later value changes then arrive at onChangeViewModelLoading.
                updateLiveDataRegistration(0, ViewModelLoading);
                if (ViewModelLoading != null) {
                    // read viewModel.getInputLocked().getValue()
                    ViewModelLoadingGetValue = ViewModelLoading.getValue();
                }


                // read safeUnbox(viewModel.getInputLocked().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = ViewDataBinding.safeUnbox(ViewModelLoadingGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // 0x6 is the view model or the all bit. getMarginDimension is given a dimension resource
        // id, and the int it returns is used as the icon's top margin.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.iconColor
                    viewModelIconColor = viewModel.getIconColor();
                    // read viewModel.getMarginDimension(@dimen/card_content_margin_bottom_large)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewModelMarginDimensionR_dimen_card_content_margin_bottom_large = viewModel.getMarginDimension(R.dimen.card_content_margin_bottom_large);
                }
        }
        // read safeUnbox(viewModel.getInputLocked().getValue()) ? View.VISIBLE : View.GONE
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelLoading ? View.VISIBLE : View.GONE;
        if ((dirtyFlags & 0x4L) != 0) {

            // Click listeners are attached only on a full rebind. They read mViewModel when
            // clicked, so they need no re-attaching when the view model changes.
            this.card.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setTopMargin(this.icon, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewModelMarginDimensionR_dimen_card_content_margin_bottom_large);
            // The tint goes on mboundView5, an ImageView with no public field, while the margin
            // goes on the public icon view.
            BindingAdapters.setTint(this.mboundView5, viewModelIconColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.label.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag: 0x1 viewModel.getInputLocked(), 0x2 viewModel, 0x4 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
