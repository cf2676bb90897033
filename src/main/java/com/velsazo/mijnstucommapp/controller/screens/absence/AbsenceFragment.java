/*
 * Shows the absence screen, bound to an AbsenceViewModel through the base fragment. Once the view
 * exists, it styles the swipe-refresh indicator and shows each absence-count value the view model
 * emits as a message.
 */
package com.velsazo.mijnstucommapp.controller.screens.absence;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.databinding.AbsenceBinding;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

public class AbsenceFragment extends BaseFragment<AbsenceBinding, AbsenceViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.absence_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UiUtils.applySwipeRefreshColors(binding.swipeRefresh);
        observeViewModel();
    }

    private void observeViewModel() {
        // Observing with the view lifecycle owner ties the observer to the view, not to the
        // fragment instance.
        viewModel.getAbsenceCount().observe(getViewLifecycleOwner(), this::showMessage);
    }
}
