/*
 * Library-card fragment on the parent-scoped StudentCardViewModel. It saves screen brightness when
 * its view is created, sets it to full whenever the barcode emits a non-null value, and restores
 * the saved value in onPause.
 */
package com.velsazo.mijnstucommapp.ui.studentcard.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardViewModel;
import com.velsazo.mijnstucommapp.databinding.StudentCardBinding;
import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

public class StudentCardLibraryCardFragment extends BaseFragment<StudentCardBinding, StudentCardViewModel>
{

    private Float originalBrightness;

    @Override
    protected int getLayoutId()
    {
        return R.layout.student_card_library_card_fragment;
    }

    @Override
    protected ViewModelProvider createViewModelProvider()
    {
        return new ViewModelProvider(getParentFragment());
    }

    @Override
    public void onPause()
    {
        super.onPause();
        UiUtils.setScreenBrightness(originalBrightness, getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Read before the observer is attached, so onPause restores the value from before any
        // raise.
        originalBrightness = UiUtils.getScreenBrightness(getActivity());
        observeBarcode();

    }

    private void observeBarcode()
    {
        viewModel.getBarcode().observe(
            getViewLifecycleOwner(), barcode ->
            {
                // Any non-null barcode raises brightness here, with no emptiness or
                // shouldShowBarcode check.
                if (barcode != null)
                {
                    UiUtils.setScreenBrightness(1.0F, getActivity());
                }
            }
        );
    }
}
