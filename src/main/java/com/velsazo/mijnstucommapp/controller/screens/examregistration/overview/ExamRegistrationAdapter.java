/*
 * Feeds a RecyclerView with exam registrations, one row per entry in its own list. setItems
 * replaces that list wholesale. onCreateViewHolder inflates a data-bound row and hands it the
 * shared view model and lifecycle owner, and onBindViewHolder passes the item at a position to the
 * holder's bind.
 */
package com.velsazo.mijnstucommapp.controller.screens.examregistration.overview;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.ExamRegistrationBinding;
import com.velsazo.mijnstucommapp.models.examregistration.ExamRegistration;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

class ExamRegistrationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<ExamRegistration> items = new ArrayList<>();

    private final ExamRegistrationViewModel viewModel;
    private final LifecycleOwner lifecycleOwner;

    ExamRegistrationAdapter(ExamRegistrationViewModel viewModel, LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<ExamRegistration> items) {
        // A null list is ignored and the current rows stay. An empty list clears them. The entries
        // are added to the adapter's own ArrayList, so later changes to the caller's list reach
        // the rows only when setItems is called again.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The cast holds because onCreateViewHolder creates nothing but ExamRegistrationViewHolder,
     * whatever the viewType.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ExamRegistrationViewHolder) holder).bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ExamRegistrationBinding binding = DataBindingUtil.inflate(inflater, R.layout.exam_registration_list_item_overview, parent, false);
        return new ExamRegistrationViewHolder(binding, viewModel, lifecycleOwner);
    }
}
