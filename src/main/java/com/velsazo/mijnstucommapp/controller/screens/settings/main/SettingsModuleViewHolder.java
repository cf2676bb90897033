/*
 * Binds one settings section card, holding the module itself and, inside the card, a nested list
 * of its sub-modules. The inner adapter and the bindings are wired once per holder in the
 * constructor. bind only swaps the data when RecyclerView reuses the holder.
 */
package com.velsazo.mijnstucommapp.controller.screens.settings.main;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.mijnstucommapp.databinding.SettingsSectionCardBinding;
import com.velsazo.mijnstucommapp.models.config.Module;
import com.velsazo.studentapp.R;

import java.util.Arrays;

public class SettingsModuleViewHolder extends RecyclerView.ViewHolder {

    private final SettingsSectionCardBinding binding;

    public SettingsModuleViewHolder(SettingsSectionCardBinding binding, SettingsViewModel settingsViewModel,
                                    LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());

        this.binding = binding;
        this.binding.setViewModel(settingsViewModel);
        this.binding.setLifecycleOwner(lifecycleOwner);

        BindingListAdapter adapter = new BindingListAdapter<>(R.layout.settings_section_row);
        // 47: binding variable id of the view model
        adapter.setExtraBinding(47, settingsViewModel);
        this.binding.recyclerView.setAdapter(adapter);
        this.binding.recyclerView.setNestedScrollingEnabled(false);
    }

    public void bind(Module item) {
        binding.setModule(item);
        // Applies the module binding now instead of on the next frame, so a reused card does not
        // briefly show the previous module.
        binding.executePendingBindings();

        // With a null module the inner list keeps the rows of the previous module.
        if (binding.recyclerView.getAdapter() != null && item != null) {
            //noinspection unchecked
            ((BindingListAdapter) binding.recyclerView.getAdapter()).setItems(Arrays.asList(item.getModules()));
        }

    }
}
