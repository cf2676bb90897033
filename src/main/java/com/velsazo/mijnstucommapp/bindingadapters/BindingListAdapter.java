/*
 * Shows a list in a RecyclerView with one shared data-binding layout. setItems replaces the list,
 * and each row binds its item through BindingViewHolder and then receives every extra binding
 * variable.
 */
package com.velsazo.mijnstucommapp.bindingadapters;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BindingListAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {

    private final List<T> items;
    /**
     * Keyed by binding variable id; setting an id again replaces its value.
     */
    private final SparseArray<Object> extraBindings = new SparseArray<>();
    private final int layoutId;

    public BindingListAdapter(int layoutId) {
        this.layoutId = layoutId;
        this.items = new ArrayList<>();
    }

    private int getItemLayoutId() {
        return layoutId;
    }

    private T getItem(int position) {
        return items.get(position);
    }

    public void setExtraBinding(int bindingId, Object object) {
        extraBindings.put(bindingId, object);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        holder.bind(getItem(position));
        // Extra variables are set on every bind, so one added later reaches a row only when that
        // row is bound again.
        for (int i = 0; i < extraBindings.size(); ++i){
            holder.setVariable(extraBindings.keyAt(i), extraBindings.valueAt(i));
        }
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // binding has its own view holder internally; the view type is the item layout id
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the layout id as its view type, which onCreateViewHolder then
        // inflates.
        return getItemLayoutId();
    }

    public void setItems(List<T> data) {
        // A null list is ignored and the current rows stay; otherwise the data is copied into the
        // adapter's own list.
        if (data == null) {
            return;
        }
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }
}
