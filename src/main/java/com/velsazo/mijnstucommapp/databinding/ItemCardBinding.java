/*
 * Binding base for a card item layout. Its constructor accepts the card and date views but stores
 * neither, so only the root view kept by ViewDataBinding can be reached.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {
    protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView1
        , TextView dateView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
