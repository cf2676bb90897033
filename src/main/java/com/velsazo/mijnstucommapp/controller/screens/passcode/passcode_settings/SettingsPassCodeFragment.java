/*
 * Settings screen for the pass code. onCreate gets the activity-scoped shared view model, so other
 * fragments in the same activity receive the same instance, and onViewCreated hands it to the
 * binding.
 */
package com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.bindingadapters.settings.SharedPassCodeViewModel;
import com.velsazo.mijnstucommapp.databinding.SettingsPassCodeBinding;
import com.velsazo.studentapp.R;

/**
 * Pass code settings screen. Its layout binds both this screen's view model and the
 * activity-scoped SharedPassCodeViewModel.
 */
public class SettingsPassCodeFragment
        extends BaseFragment<SettingsPassCodeBinding, SettingsPassCodeViewModel> {

    private SharedPassCodeViewModel sharedViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            // If there is no activity at this point, sharedViewModel stays null and the binding
            // receives null.
            sharedViewModel = new ViewModelProvider(getActivity()).get(SharedPassCodeViewModel.class);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreate, so it sees the instance resolved there.
        binding.setSharedViewModel(sharedViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.passcode_fragment_settings;
    }
}
