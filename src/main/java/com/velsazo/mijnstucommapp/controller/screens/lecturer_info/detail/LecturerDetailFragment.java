/*
 * Shows one lecturer's detail screen. It sets up a non-scrolling recycler of generic detail rows,
 * then hands the StaffMember found under the "lecturer" argument to the view model.
 */
package com.velsazo.mijnstucommapp.controller.screens.lecturer_info.detail;

import android.os.Bundle;
import android.view.View;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.mijnstucommapp.databinding.LecturerDetailBinding;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.studentapp.R;

public class LecturerDetailFragment extends BaseFragment<LecturerDetailBinding, LecturerDetailViewModel> {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is installed before loadLecturerFromArguments, so the rows exist when the
        // staff member value arrives.
        binding.recyclerView.setAdapter(new BindingListAdapter<>(R.layout.item_generic_detail));
        // The list scrolls with its parent instead of scrolling by itself.
        binding.recyclerView.setNestedScrollingEnabled(false);
        loadLecturerFromArguments();
    }

    private void loadLecturerFromArguments() {
        // Without arguments the view model keeps a null staff member, and its accessors fall back
        // to false or empty values.
        if (getArguments() != null) {
            StaffMember staffMember = (StaffMember) getArguments().getSerializable("lecturer");
            viewModel.setStaffMember(staffMember);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lecturer_info_fragment_detail;
    }

}
