/*
 * Binds one selectable row of the timetable subscription wizard. The label shows keyValue.key, and
 * the row counts as selected when the view model's searchQuery LiveData holds a string equal to
 * keyValue.value. A selected row gets a default_blue label and a visible icon; otherwise the label
 * uses card_content_text_color_black and the icon is INVISIBLE. The key value sets bit 0x2, the
 * view model 0x4 and the observed searchQuery 0x1, with 0x8 for a full rebind. Only the label text
 * is limited to its own mask.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel;
import com.velsazo.mijnstucommapp.models.timetable.KeyValue;
import com.velsazo.studentapp.R;

public class SubscriptionWizardItemBinding extends TimetableSubscriptionWizardItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All three views carry binding expressions, so none is collected by id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public SubscriptionWizardItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private SubscriptionWizardItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observed field: local id 0 is searchQuery, whose changes reach
        // onChangeViewModelValue despite that method's name.
        super(bindingComponent, view, 1
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.container.setTag(null);
        this.label.setTag(null);
        this.icon.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 49 sets the key value and id 47 the view model; other ids report false.
        if (49 == variableId) {
            setKeyValue((KeyValue) variable);
        }
        else if (47 == variableId) {
            setViewModel((TimetableSubscriptionWizardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TimetableSubscriptionWizardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setKeyValue(KeyValue keyValue) {
        this.mKeyValue = keyValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 recomputes only the selection, since the label text mask 0xa does
                    // not include it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelValue = null;
        int viewModelIconVisibility = 0;
        java.lang.String keyValueValue = null;
        int viewModelValueEqualsKeyValueValueViewColorDefaultBlueViewColorCardContentTextColorBlack = 0;
        java.lang.String keyValueKey = null;
        KeyValue keyValue = mKeyValue;
        TimetableSubscriptionWizardViewModel viewModel = mViewModel;
        boolean viewModelValueEqualsKeyValueValue = false;

        // The selection depends on both the key value and the query, so any of the four bits
        // recomputes it.
        if ((dirtyFlags & 0xfL) != 0) {



                // The label text depends only on the key value, so a new query or view model does
                // not reset it.
                if ((dirtyFlags & 0xaL) != 0) {
                        if (keyValue != null) {
                            // read keyValue.key
                            keyValueKey = keyValue.getKey();
                        }
                }
                if (keyValue != null) {
                    // read keyValue.value
                    keyValueValue = keyValue.getValue();
                }

                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchQuery = null;
                if (viewModel != null) {
                    // read viewModel.searchQuery
                    viewModelSearchQuery = viewModel.searchQuery;
                }

                // Registering on every pass moves the observer to the searchQuery of the current
                // view model.
                updateLiveDataRegistration(0, viewModelSearchQuery);
                if (viewModelSearchQuery != null) {
                    viewModelValue = viewModelSearchQuery.getValue();
                }
                // Example: query "A" with value "A" gives true; query "A" with a null value gives
                // false through equals; a null query gives false whatever the value is.
                viewModelValueEqualsKeyValueValue = viewModelValue != null ? viewModelValue.equals(keyValueValue) : false;


                if ((dirtyFlags & 0xfL) != 0) {
                        if (viewModelValueEqualsKeyValueValue) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                }


                // The color resource is resolved through the label's context into a color int
                // before it is applied below.
                viewModelValueEqualsKeyValueValueViewColorDefaultBlueViewColorCardContentTextColorBlack = ViewDataBinding.getColorFromResource(this.label, viewModelValueEqualsKeyValueValue ? R.color.default_blue : R.color.card_content_text_color_black);
                // INVISIBLE rather than GONE keeps the icon's layout space in rows that are not
                // selected.
                viewModelIconVisibility = viewModelValueEqualsKeyValueValue ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, keyValueKey);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Color and icon are applied together under the same mask, so the label color and the
            // icon always reflect the same selection result.
            this.label.setTextColor(viewModelValueEqualsKeyValueValueViewColorDefaultBlueViewColorCardContentTextColorBlack);
            this.icon.setVisibility(viewModelIconVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
