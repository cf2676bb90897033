/*
 * Hosts the add-person screen, whose layout id is handed to the base activity and whose view model
 * handles saving the entered name. After super.onCreate, touching the container hides the soft
 * keyboard.
 */
package com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person;

import android.os.Bundle;

import com.velsazo.mijnstucommapp.bindingadapters.BaseActivity;
import com.velsazo.mijnstucommapp.databinding.FollowFunctionAddPersonBinding;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

public class FollowFunctionAddPersonActivity extends BaseActivity<FollowFunctionAddPersonBinding, FollowFunctionAddPersonViewModel> {

    @Override
    protected int getLayoutId() {

        return R.layout.follow_function_activity_add_person;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        UiUtils.setHideKeyboardOnTouch(binding.container, this);

    }

}
