/*
 * Binds an exam registration result dialog. An ExamRegistrationDialog supplies title and
 * description string ids, an icon drawable id and a success flag. executeBindings turns these into
 * text, an icon image, a green or red tint and the visibility of iconView. Clicks on iconView and
 * buttonsLayout go through IndexedClickListener to onClick2, which calls dismissDialog or
 * confirmDialog on the view model. The setters mark bits in dirtyFlags and request a rebind;
 * executeBindings takes and clears those bits under the lock and updates only the views whose
 * inputs changed.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.examregistration.ExamRegistrationDialogViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.models.examregistration.ExamRegistrationDialog;
import com.velsazo.studentapp.R;

public class ExamRegistrationDialogBindingImpl extends ExamRegistrationDialogBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * There is no id table: all six views are found through their binding tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout root;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    public ExamRegistrationDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ExamRegistrationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Each view's binding tag is cleared once mapBindings has located it.
        this.iconView.setTag(null);
        this.buttonsLayout.setTag(null);
        this.titleView.setTag(null);
        this.closeIcon.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        this.secondClickListener = new IndexedClickListener(this, 2);
        this.firstClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the listener bit. executeBindings tests the dialog views with mask
                // 0x5, so a full invalidate also redoes texts and icons, since 0x4 & 0x5 = 0x4.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 18 and 47 are the binding variable ids for dialog and viewModel; any other id
            // changes nothing and returns false.
            if (18 == variableId) {
                setDialog((ExamRegistrationDialog) variable);
            }
            else if (47 == variableId) {
                setViewModel((ExamRegistrationDialogViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDialog(ExamRegistrationDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0x1 tells executeBindings to recompute every view that depends on the dialog.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setViewModel(ExamRegistrationDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // No view reads the view model, so bit 0x2 alone triggers no view update; onClick2
            // reads the field at click time instead.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ExamRegistrationDialogViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dismissDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ExamRegistrationDialogViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.confirmDialog();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a setter running during the update
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer dialogDescriptionId = null;
        java.lang.Integer dialogTitleId = null;
        java.lang.Integer dialogResDrawableId = null;
        boolean dialogIsRegistrationSuccessful = false;
        int iconViewVisibility = 0;
        int closeIconTint = 0;
        java.lang.String descriptionText = null;
        java.lang.String titleText = null;
        Drawable closeIconDrawable = null;
        ExamRegistrationDialog dialog = this.dialog;

        // Runs when the dialog has changed or after a full invalidate.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null dialog, all ids stay null and the success flag stays false, so the
                // failure branch is taken.
                if (dialog != null) {
                    // read dialog.descriptionId
                    dialogDescriptionId = dialog.getDescriptionId();
                    // read dialog.titleId
                    dialogTitleId = dialog.getTitleId();
                    // read dialog.isRegistrationSuccessful
                    dialogIsRegistrationSuccessful = dialog.isRegistrationSuccessful();
                    // read dialog.resDrawableId
                    dialogResDrawableId = dialog.getResDrawableId();
                }

                // Records in the local copy which branch of the success conditional applies: 0x10
                // and 0x40 for success, 0x8 and 0x20 otherwise.
                if((dirtyFlags & 0x5L) != 0) {
                    if(dialogIsRegistrationSuccessful) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                // safeUnbox turns a null Integer into 0. Visibility and tint then follow the flag:
                // success hides iconView (GONE) and picks result_green, while failure leaves it
                // VISIBLE with result_red.
                int descriptionId = safeUnbox(dialogDescriptionId);
                int titleId = safeUnbox(dialogTitleId);

                // read dialog.isRegistrationSuccessful ? View.GONE : View.VISIBLE
                iconViewVisibility = ((dialogIsRegistrationSuccessful) ? (View.GONE) : (View.VISIBLE));
                // read dialog.isRegistrationSuccessful ? result_green : result_red
                closeIconTint = getColorFromResource(this.closeIcon, dialogIsRegistrationSuccessful ? R.color.result_green : R.color.result_red);
                int resDrawableId = safeUnbox(dialogResDrawableId);
                // Strings and the drawable are resolved through the root view's context, so the
                // ids have to name existing resources.
                descriptionText = getRoot().getContext().getString(descriptionId);
                titleText = getRoot().getContext().getString(titleId);
                closeIconDrawable = ContextCompat.getDrawable(getRoot().getContext(), resDrawableId);
        }

            // Applies the values computed above; the same mask leaves the views untouched when
            // only the view model bit is set.
            if ((dirtyFlags & 0x5L) != 0) {
                this.iconView.setVisibility(iconViewVisibility);
                TextViewBindingAdapter.setText(this.titleView, titleText);
                BindingAdapters.setTint(this.closeIcon, closeIconTint);
                ImageViewBindingAdapter.setImageDrawable(this.closeIcon, closeIconDrawable);
                TextViewBindingAdapter.setText(this.messageView, descriptionText);
            }
            // Listeners are attached only on a full invalidate, such as the one from the
            // constructor, because they never change.
            if ((dirtyFlags & 0x4L) != 0) {
                this.iconView.setOnClickListener(firstClickListener);
                this.buttonsLayout.setOnClickListener(secondClickListener);
            }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
            flag 0 (0x1L): dialog
            flag 1 (0x2L): viewModel
            flag 2 (0x4L): null
        flag mapping end*/
}
