/*
 * Binds the QR scanner layout. The constructor takes four mapped views, keeps the root and the
 * overlay image itself and passes the card and the camera preview to the superclass. No LiveData
 * is observed, so executeBindings only attaches the overlay's click listener after invalidateAll.
 * A click reaches onClick2, which calls navigateBack on whichever view model is set at that
 * moment.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class QrCodeScannerBindingImpl extends FragmentQrCodeScannerBinding implements com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cardView and viewFinder are found by id alone into slots 2 and 3, which the constructor
        // hands to the superclass.
        sViewsWithIds.put(com.velsazo.studentapp.R.id.cardView, 2);
        sViewsWithIds.put(com.velsazo.studentapp.R.id.viewFinder, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView overlayImage;
    @Nullable
    private final android.view.View.OnClickListener scanClickListener;

    public QrCodeScannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QrCodeScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.camera.view.PreviewView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overlayImage = (android.widget.ImageView) bindings[1];
        this.overlayImage.setTag(null);
        setRootTag(root);
        // listeners
        this.scanClickListener = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings tests, so this is what attaches the
                // listener.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.check_in.qr_code_scanner.QRCodeScannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velsazo.mijnstucommapp.controller.screens.check_in.qr_code_scanner.QRCodeScannerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so setting a view model updates no view;
            // onClick2 reads the field when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.overlayImage.setOnClickListener(scanClickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.check_in.qr_code_scanner.QRCodeScannerViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set does nothing; sourceId and the clicked view are not used.
        if (viewModelJavaLangObjectNull) {


            viewModel.navigateBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
