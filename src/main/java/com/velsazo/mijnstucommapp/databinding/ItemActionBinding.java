/*
 * Abstract binding for an action item. The constructor takes a button, an image and two text views
 * but keeps none of them as fields, so they are reached only through the root view.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemActionBinding extends ViewDataBinding {

    protected ItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton, ImageView imageView, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
