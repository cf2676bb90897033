/*
 * Holds a row's data binding and assigns each item to a fixed binding variable, executing the
 * bindings at once so the row shows the item before RecyclerView measures it.
 */
package com.velsazo.mijnstucommapp.bindingadapters;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// ViewHolder that binds an item to its data binding layout
public class BindingViewHolder extends RecyclerView.ViewHolder {

	private final ViewDataBinding binding;

	public BindingViewHolder(ViewDataBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

	public void bind(Object item) {
		setVariable(18, item);
	}

	public void setVariable(int variableId, Object object) {
		binding.setVariable(variableId, object);
		binding.executePendingBindings();
	}
}
