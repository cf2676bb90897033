/*
 * Abstract data binding for the QR code scanner screen: the constructor hands the binding
 * component, root view and observed field count to ViewDataBinding and keeps the camera preview
 * view it receives.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.check_in.qr_code_scanner.QRCodeScannerViewModel;

public abstract class FragmentQrCodeScannerBinding extends ViewDataBinding {
    public final PreviewView previewView;

    protected QRCodeScannerViewModel mViewModel;
    protected QRCodeScannerViewModel viewModel;

    protected FragmentQrCodeScannerBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView qrFrame, PreviewView previewView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewView = previewView;
    }
}
