/*
 * Declares a simple header-plus-content layout binding. Of the icon, header, content and text
 * views a subclass passes in, only the content LinearLayout is kept as a public field.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleLinearBinding extends ViewDataBinding {

    protected SimpleLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , ImageView secondIconView
        , LinearLayout headerLayout
        , LinearLayout contentLayout
        , TextView subTitleView
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }

    public final LinearLayout contentLayout;
}
