/*
 * Binds a library-card layout to a StudentCardViewModel. The primary text shows the borrower id,
 * the icon shows the barcode, and the secondary text shows a fixed disclaimer. Both values come
 * from LiveData, which is watched through the two local field slots: onFieldChange sets a dirty
 * bit, and executeBindings re-reads only the values whose bits are set. Changing the view model
 * re-reads both LiveData objects and moves the observers onto them; invalidateAll also redraws the
 * disclaimer.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.models.user.Barcode;
import com.velsazo.mijnstucommapp.views.DashDividerLine;
import com.velsazo.studentapp.R;

public class StudentCardLibraryBinding extends StudentCardBinding {

    /**
     * There are no included layouts. viewsWithIds only lists views that have ids but no binding
     * expressions, and places them at array slots 4 and 5.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.library_card_number_title, 4);
        viewsWithIds.put(R.id.iv_dotted_line_under, 5);
    }

    /**
     * The bits are 0x1 for the borrower-id LiveData, 0x2 for the barcode LiveData, 0x4 for the
     * view model and 0x8 for a full rebind. The constructor's invalidateAll replaces the initial
     * -1 with 8.
     */
    private long dirtyFlags = -1;

    public StudentCardLibraryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into a 6-slot array. The root is slot 0, the bound views
        // are slots 1 to 3, and the id-only views are slots 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private StudentCardLibraryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves the two LiveData observer slots used by
        // updateLiveDataRegistration(0, …) and (1, …).
        super(bindingComponent, root, 2
                , (DashDividerLine) bindings[5]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.contentLayout.setTag(null);
        this.primaryText.setTag(null);
        this.iconImage.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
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
            // invalidateAll assigns 0x8 instead of ORing it in. Both mask 0xd and mask 0xe include
            // 0x8, so every value is still recomputed.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The slot numbers match the updateLiveDataRegistration calls: slot 0 holds the
                // borrower id and slot 1 holds the barcode.
                return onChangeNumber((LiveData<String>) object, fieldId);
            case 1:
                return onChangeBarcode((LiveData<Barcode>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNumber(LiveData<String> Number, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarcode(LiveData<Barcode> Barcode, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 47 is the variable id that this binding maps to the view model. Any other id returns
        // false, so the caller knows the variable was not taken.
        if (47 == variableId) {
            setViewModel((StudentCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(StudentCardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Listeners are told about the change first, and then a rebind is scheduled. The actual
        // view updates wait for executeBindings.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<String> androidXDatabindingControlValue0 = null;
        String androidXDatabindingControlValue0Get = null;
        StudentCardViewModel viewModel = this.viewModel;
        LiveData<Barcode> androidXDatabindingControlValue1 = null;
        Barcode iconImageBarcode = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is 0x1, 0x4 and 0x8. For example, setViewModel alone sets 0x4, which passes
            // both this mask and 0xe, so both values are re-read. A barcode change alone sets 0x2,
            // which fails this mask, so primaryText is left as it is.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    androidXDatabindingControlValue0 = viewModel.getBorrowerId();
                }
                // This re-points observer slot 0 at the LiveData currently held by the view model.
                // When the view model is null it passes null, which drops the old observation.
                updateLiveDataRegistration(0, androidXDatabindingControlValue0);

                if (androidXDatabindingControlValue0 != null) {
                    // When the view model or its LiveData is missing, the text is set to null.
                    androidXDatabindingControlValue0Get = androidXDatabindingControlValue0.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    androidXDatabindingControlValue1 = viewModel.getBarcode();
                }
                updateLiveDataRegistration(1, androidXDatabindingControlValue1);

                if (androidXDatabindingControlValue1 != null) {
                    iconImageBarcode = androidXDatabindingControlValue1.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, androidXDatabindingControlValue0Get);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The barcode is drawn by the static adapter in StudentCardOverviewFragment. It may
            // receive null before the LiveData holds a value.
            StudentCardOverviewFragment.bindBarcode(this.iconImage, iconImageBarcode);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The disclaimer comes only from a string resource, so it is set on a full rebind
            // (0x8) and never on data changes.
            BindingAdapters.setHtmlText(this.secondaryText, this.secondaryText.getResources().getString(R.string.student_card_library_card_disclaimer), false, false);
        }
    }
}
