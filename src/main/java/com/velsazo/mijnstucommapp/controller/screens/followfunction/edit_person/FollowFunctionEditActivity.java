/*
 * Edit screen for one followed person. It takes the ExternalDevice sent under "editPerson", gives
 * it to the view model and shows the view model's message resource ids as centered toasts.
 * Touching the container hides the keyboard.
 */
package com.velsazo.mijnstucommapp.controller.screens.followfunction.edit_person;

import android.os.Bundle;

import com.velsazo.mijnstucommapp.bindingadapters.BaseActivity;
import com.velsazo.mijnstucommapp.databinding.FollowFunctionEditPersonBinding;
import com.velsazo.mijnstucommapp.models.external.ExternalDevice;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

public class FollowFunctionEditActivity extends BaseActivity<FollowFunctionEditPersonBinding, FollowFunctionEditPersonViewModel> {

    private void loadEditedPerson() {

        ExternalDevice editPerson = (ExternalDevice) getIntent().getSerializableExtra("editPerson");
        viewModel.setDevice(editPerson);
    }

    private void observeMessages() {

        // Values are string resource ids, resolved here against the activity's resources.
        viewModel.getMessage().observe(this, resId -> {

            String msg = getResources().getString(resId);
            UiUtils.showCenteredToast(msg);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The message observer is registered before the device is loaded. That makes the activity
        // the active observer of messageRes, which the view model's repository calls are attached
        // to.
        observeMessages();
        loadEditedPerson();
        UiUtils.setHideKeyboardOnTouch(binding.container, this);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.follow_function_activity_edit_person;
    }

}
