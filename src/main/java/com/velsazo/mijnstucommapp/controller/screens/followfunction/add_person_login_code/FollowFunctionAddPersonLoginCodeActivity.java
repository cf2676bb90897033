/*
 * Shows a newly issued login code as one view per character, split over two rows. onCreate reads
 * the serialized details from the intent key "loginCode" and passes them to the view model. It
 * then observes the view model's two halves. Each emission rebuilds the matching row from scratch.
 * LiveData hands its current value to a new observer, so the rows fill even though the details are
 * set before observing.
 */
package com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person_login_code;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velsazo.mijnstucommapp.bindingadapters.BaseActivity;
import com.velsazo.mijnstucommapp.databinding.FollowFunctionAddPersonLoginCodeBinding;
import com.velsazo.mijnstucommapp.databinding.FollowFunctionLoginCodeBinding;
import com.velsazo.mijnstucommapp.models.external.ExternalDeviceLoginDetails;
import com.velsazo.studentapp.R;

public class FollowFunctionAddPersonLoginCodeActivity extends BaseActivity<FollowFunctionAddPersonLoginCodeBinding, FollowFunctionAddPersonLoginCodeViewModel> {

    private void observeCodeParts() {

        // Characters 0–5 go to firstLayout and characters 6–11 to secondLayout.
        viewModel.getFirstHalf().observe(this, s -> fillCodeViews(s, binding.firstLayout));
        viewModel.getSecondHalf().observe(this, s -> fillCodeViews(s, binding.secondLayout));
    }

    private void fillCodeViews(String substring, LinearLayout layout) {

        // Clearing first makes a new value replace the row instead of appending to it. An empty
        // string leaves the row empty.
        layout.removeAllViews();

        // one view per character of the code
        for(int i = 0; i < substring.length(); i++) {

            String c = substring.substring(i, i+1);

            // Shadows the activity's binding field; this is the binding of one character cell. For
            // example, "AB12CD" yields six cells, "A" through "D".
            FollowFunctionLoginCodeBinding binding = FollowFunctionLoginCodeBinding.inflate(getLayoutInflater(), layout, true);
            binding.setCode(c);
            binding.executePendingBindings();
            // addView throws IllegalStateException for a view that already has a parent. The root
            // is therefore detached from whatever parent inflate gave it before it is added.
            if(binding.getRoot().getParent() != null) {
                ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
            }
            layout.addView(binding.getRoot());
        }
    }

    private void loadLoginDetails() {

        // Expects an ExternalDeviceLoginDetails under "loginCode", as sent by the add-person view
        // model. If the extra is absent, null is passed and the view model logs it.
        ExternalDeviceLoginDetails loginDetails = (ExternalDeviceLoginDetails) getIntent().getSerializableExtra("loginCode");
        viewModel.setLoginDetails(loginDetails);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        loadLoginDetails();
        observeCodeParts();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.follow_function_activity_add_person_login_code;
    }

}
