package com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.bindingadapters.settings.SharedPassCodeViewModel;
import com.velsazo.mijnstucommapp.databinding.PassCodeBinding;
import com.velsazo.mijnstucommapp.util.PasscodeUtils;
import com.velsazo.studentapp.R;

/**
 * Passcode entry screen. Digits typed into passCodeInput are mirrored as four circle images in
 * passCodeCircles.
 */
public class PassCodeFragment extends BaseFragment<PassCodeBinding, PassCodeViewModel>{
    private SharedPassCodeViewModel sharedViewModel;

    /**
     * If an action was passed with the navArgument, progress to that screen.
     */
    private void readArguments() {
        // Without a "passCode" argument no action or step is set, and the view model ignores every
        // entered code.
        if (getArguments() != null && getArguments().containsKey("passCode")) {
            PassCodeAction passCodeAction = (PassCodeAction) getArguments().getSerializable("passCode");
            viewModel.setPassCodeAction(passCodeAction);
        }
    }

    /**
     * Observe events of the view model.
     */
    private void observeViewModel() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel.getFocusEvent().observe(getViewLifecycleOwner(), object -> focusInput());
        viewModel.passCodeLength.observe(getViewLifecycleOwner(), this::updateCircles);
        viewModel.getClearEvent().observe(getViewLifecycleOwner(), object -> clearInput());
        viewModel.getSuccessEvent().observe(getViewLifecycleOwner(), o -> onPassCodeSaved());

    }

    private void focusInput() {
        binding.passCodeInput.requestFocus();
        if (getContext() != null) {
            InputMethodManager softwareKeyBoard =
                    (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (softwareKeyBoard != null) {
                softwareKeyBoard.showSoftInput(binding.passCodeInput, InputMethodManager.SHOW_FORCED);
            }
        }
    }

    private void setupTextWatcher() {
        binding.passCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.onCodeChanged(s.toString());
            }
        });
    }

    private void clearInput() {
        // Assumes passCodeCircles has at least four ImageView children, matching the four-digit
        // code length in the view model.
        for (int i = 0; i < 4; i++) {
            ImageView circle = (ImageView) binding.passCodeCircles.getChildAt(i);
            circle.setImageResource(R.drawable.ic_pass_code_circle_grey);
        }

        // Clearing the field fires afterTextChanged with an empty string, which the view model
        // accepts as length 0.
        binding.passCodeInput.setText("");
    }

    /**
     * Update circles on top of the screen depending on how many digits are filled in.
     * @param length the amount of characters that the passCode contains at the moment
     */
    private void updateCircles(int length) {
        // Fill in the blue circles depending on how much already was entered
        for (int i = 0; i < 4; i++) {
            ImageView circle = (ImageView) binding.passCodeCircles.getChildAt(i);
            if (i < length) {
                circle.setImageResource(R.drawable.ic_pass_code_circle_blue);
            } else {
                circle.setImageResource(R.drawable.ic_pass_code_circle_grey);
            }
        }
    }

    /**
     * After the passCode is saved or removed, update whether the images in the toolbar are enabled.
     */
    private void onPassCodeSaved() {
        sharedViewModel.setImagesEnabled(PasscodeUtils.hasPasscode());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requesting focus on every resume brings the soft keyboard back after returning to this
        // screen.
        viewModel.triggerFocus();
    }

    @Override
    public void onStop() {
        super.onStop();

        viewModel.refreshEvent.call();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // SHARED VIEW MODEL
        if (getActivity() != null) {
            // Activity-scoped, so the same instance is shared with the settings screen.
            sharedViewModel = new ViewModelProvider(getActivity()).get(SharedPassCodeViewModel.class);
        }
        // SHARED VIEW MODEL

        binding.setSharedViewModel(sharedViewModel);

        // Initialise the keyboard to be a numeric keyboard
        binding.passCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        setupTextWatcher();

        observeViewModel();

        readArguments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.passcode_fragment;
    }
}
