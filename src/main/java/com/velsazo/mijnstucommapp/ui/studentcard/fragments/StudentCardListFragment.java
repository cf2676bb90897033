/*
 * Fragment on the parent-scoped StudentCardViewModel. When its view is created, it attaches a
 * BindingListAdapter for the item_generic_detail row layout to the binding's recycler view and
 * turns nested scrolling off.
 */
package com.velsazo.mijnstucommapp.ui.studentcard.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardViewModel;
import com.velsazo.mijnstucommapp.databinding.StudentCardListFragmentBaseBinding;
import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.studentapp.R;

public class StudentCardListFragment extends BaseFragment<StudentCardListFragmentBaseBinding, StudentCardViewModel>
{

    @Override
    protected int getLayoutId()
    {
        return R.layout.student_card_list_fragment;
    }

    @NonNull
    @Override
    public ViewModelProvider createViewModelProvider()
    {
        // Using the parent fragment as owner shares the view model with the other student card
        // fragments scoped the same way.
        return new ViewModelProvider(getParentFragment());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is created with only the row layout id; no items are passed to it here.
        BindingListAdapter adapter = new BindingListAdapter<>(R.layout.item_generic_detail);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }
}
