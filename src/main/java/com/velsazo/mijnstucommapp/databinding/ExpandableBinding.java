/*
 * Abstract binding for an expandable section. The constructor accepts the header and
 * ExpandableLayout views but stores neither, so they are reached only through the root view.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class ExpandableBinding extends ViewDataBinding {

    protected ExpandableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout header, ExpandableLayout expandableLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
