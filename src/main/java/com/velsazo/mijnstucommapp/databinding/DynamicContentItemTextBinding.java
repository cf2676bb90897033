/*
 * Abstract binding for a dynamic content text item, holding the item and exposing its title and
 * subtitle views. Static inflate helpers create it from the dynamic_content_item_text layout.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;
import com.velsazo.studentapp.R;

public abstract class DynamicContentItemTextBinding extends ViewDataBinding {

    @Bindable
    protected DynamicContentItem mItem;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    protected DynamicContentItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setItem(@Nullable DynamicContentItem item);

    @NonNull
    public static DynamicContentItemTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DynamicContentItemTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it. The cast
        // holds only while that layout maps to this binding type.
        return (DynamicContentItemTextBinding)ViewDataBinding.<DynamicContentItemTextBinding>inflateInternal(inflater, R.layout.dynamic_content_item_text, root, attachToRoot, component);
    }
}
