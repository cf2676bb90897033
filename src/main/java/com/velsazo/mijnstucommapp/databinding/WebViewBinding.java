/*
 * Abstract binding base whose only view is a WebView. The WebView is passed to the constructor
 * after the ViewDataBinding arguments and stored as a final public field.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    protected WebViewBinding(
          Object bindingComponents, View root_, int localFieldCount
        , WebView webView
        ) {
        super(bindingComponents, root_, localFieldCount);
        this.webView = webView;
    }
}
