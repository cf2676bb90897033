/*
 * Abstract binding for a view showing a login code. It holds the bindable code string, and its
 * inflate helpers build it from the follow_function_image_view_login_code layout.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.studentapp.R;

public abstract class FollowFunctionLoginCodeBinding extends ViewDataBinding {

    @Bindable
    protected String mCode;

    protected FollowFunctionLoginCodeBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCode(@Nullable String code);

    @NonNull
    public static FollowFunctionLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowFunctionLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource name differs from the class name. The returned binding is cast to
        // this type, which holds only while that layout maps to it.
        return (FollowFunctionLoginCodeBinding)ViewDataBinding.<FollowFunctionLoginCodeBinding>inflateInternal(inflater, R.layout.follow_function_image_view_login_code, root, attachToRoot, component);
    }
}
