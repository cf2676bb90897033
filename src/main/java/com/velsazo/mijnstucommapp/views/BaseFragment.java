/*
 * Base for data-bound dialog fragments. onCreateView inflates the subclass's layout through
 * DataBinding, gets a view model of the class given by the subclass's second type argument, stores
 * it in binding variable 47 and makes the fragment the binding's lifecycle owner. Subclasses
 * supply getLayoutId and may override createViewModelFactory.
 */
package com.velsazo.mijnstucommapp.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;

import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends DialogFragment {

    public final String className;
    protected B binding;
    protected VM viewModel;

    public BaseFragment() {
        this.className = getClass().getSimpleName();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    // The view model class is the second type argument of the concrete subclass
    private Class<VM> getViewModelClass() {
        // Reads the type arguments of the direct superclass, so it only works when the runtime
        // class extends BaseFragment directly with concrete type arguments.
        return (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, this.getLayoutId(), container, false);

        // The default provider is scoped to this fragment, so a recreated view gets the same view
        // model instance back.
        this.viewModel = createViewModelFactory().get(getViewModelClass());
        binding.setVariable(47, this.viewModel);

        // Without a lifecycle owner, LiveData used in the layout would not push updates into the
        // views.
        this.binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    protected ViewModelProvider createViewModelFactory() {
        return new ViewModelProvider(this);
    }

}
