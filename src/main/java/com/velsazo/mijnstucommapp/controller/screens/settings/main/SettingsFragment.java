/*
 * Shows the settings screen as a list of module cards and runs the theme picker. onViewCreated
 * builds a DropdownDialog filled with the view model's theme options, then the module adapter, and
 * starts observing last, because the observers use both the adapter and the dialog. The view model
 * drives the screen through LiveData: modules fills the adapter, themeChangeEvent opens the dialog
 * at the current theme, and dismissThemeDialogEvent closes it and redraws the cards.
 */
package com.velsazo.mijnstucommapp.controller.screens.settings.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.databinding.SettingsFragmentBinding;
import com.velsazo.mijnstucommapp.util.ThemeManager;
import com.velsazo.mijnstucommapp.views.DropdownDialog;
import com.velsazo.studentapp.R;

/**
 * Settings section for App
 */

public class SettingsFragment extends BaseFragment<SettingsFragmentBinding, SettingsViewModel> {

    private SettingsModuleAdapter moduleAdapter;
    private DropdownDialog<ThemeManager.Helper.ThemeMode> themeDialog;

    private void initAdapter() {
        moduleAdapter = new SettingsModuleAdapter(viewModel, getViewLifecycleOwner());
        binding.recyclerView.setAdapter(moduleAdapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.settings_fragment;
    }

    private void showThemeDialog(ThemeManager.Helper.ThemeMode selectedTheme) {
        // The theme's code is used directly as the dropdown position, so the codes must line up
        // with the indexes of the list from getThemeOptions.
        themeDialog.setSelectedPosition(selectedTheme.getCode());
        themeDialog.show();
    }

    private void dismissThemeDialog() {
        themeDialog.dismiss();
        // update adapter to refresh the theme
        moduleAdapter.notifyDataSetChanged();
    }

    private void observeViewModel() {
        viewModel.modules.observe(getViewLifecycleOwner(), modules -> {
            moduleAdapter.setItems(modules);
        });

        viewModel.themeChangeEvent.observe(getViewLifecycleOwner(), this::showThemeDialog);

        viewModel.dismissThemeDialogEvent.observe(getViewLifecycleOwner(), o -> dismissThemeDialog());
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created here rather than at field time because it needs the fragment's context.
        themeDialog = new DropdownDialog<>(getContext());

        themeDialog.setItems(
                viewModel.getThemeOptions(), R.layout.setting_theme_type_dropdown_dialog_list_item, viewModel
        );

        initAdapter();
        observeViewModel();
    }
}
