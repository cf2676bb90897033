/*
 * Adapts the settings module list to a RecyclerView with one card per module. The fragment feeds
 * it through setItems. Each card gets the shared SettingsViewModel and the fragment's view
 * lifecycle owner, so its data bindings can call the view model and observe LiveData.
 */
package com.velsazo.mijnstucommapp.controller.screens.settings.main;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.SettingsSectionCardBinding;
import com.velsazo.mijnstucommapp.models.config.Module;

import java.util.ArrayList;
import java.util.List;

public class SettingsModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Module> items = new ArrayList<>();
    private final SettingsViewModel viewModel;
    private final LifecycleOwner lifecycleOwner;

    SettingsModuleAdapter(SettingsViewModel viewModel, LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setItems(List<Module> data) {
        // A null list is ignored, and the cards already shown stay.
        if (data == null) {
            return;
        }
        items.clear();
        // Copies into its own list, so later changes to the caller's list do not change what is
        // shown until setItems runs again.
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SettingsModuleViewHolder.
        SettingsModuleViewHolder settingsModuleViewHolder = (SettingsModuleViewHolder) holder;
        settingsModuleViewHolder.bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SettingsSectionCardBinding binding = SettingsSectionCardBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new SettingsModuleViewHolder(binding, viewModel, lifecycleOwner);
    }
}
