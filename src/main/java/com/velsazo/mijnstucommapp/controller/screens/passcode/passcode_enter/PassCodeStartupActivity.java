/*
 * Lock screen that opens the app only after a correct four-digit pass code or a successful
 * biometric check. Typed text goes from the input's TextWatcher to the view model. The view model
 * sends back the dot count and events to clear, finish, show the keyboard or move the card, and
 * the activity applies them to the views. onResume chooses each time between the biometric prompt
 * and the keyboard. The prompt and its info are built in onCreate and reused on every resume.
 */
package com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_enter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.velsazo.mijnstucommapp.bindingadapters.BaseActivity;
import com.velsazo.mijnstucommapp.databinding.PassCodeStartupBinding;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

import java.util.concurrent.Executor;

public class PassCodeStartupActivity extends BaseActivity <PassCodeStartupBinding, PassCodeStartupViewModel> {

    /**
     * Set once in setUpBiometrics during onCreate and reused by authenticateWithBiometrics on
     * every resume, so they must exist before the first onResume.
     */
    Executor executor;
    BiometricPrompt biometricPrompt;
    BiometricPrompt.PromptInfo promptInfo;

    /**
     * Assumes the container's first four children are ImageViews. Clearing the text fires the
     * TextWatcher, which calls onPassCodeTextChanged with an empty string and sets the dot count
     * back to zero.
     */
    private void clearPassCodeDots() {
        for (int i = 0; i < 4; i++) {
            ((ImageView) binding.container.getChildAt(i)).setImageResource(
                    R.drawable.ic_pass_code_circle_grey
            );
        }
        binding.input.setText("");
    }

    /**
     * Example: pinLength 2 makes dots 0 and 1 blue and dots 2 and 3 grey. A length of 4 or more
     * makes all four blue.
     */
    private void showPassCodeDots(int pinLength) {
        for (int i = 0; i < 4; i++) {
            final ImageView imageView = (ImageView) binding.container.getChildAt(i);
            if (i < pinLength) {
                imageView.setImageResource(
                        R.drawable.ic_pass_code_circle_blue
                );
            } else {
                imageView.setImageResource(
                        R.drawable.ic_pass_code_circle_grey
                );
            }
        }
    }

    private void hideKeyboard() {
        UiUtils.hideKeyboard(this);
        // Replaces the always-visible mode set by showKeyboard, so the window stops forcing the
        // keyboard open after the activity stops.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void setUpBiometrics() {
        // The main executor runs the callbacks on the UI thread, where the view model's LiveData
        // setValue calls are allowed.
        executor = ContextCompat.getMainExecutor(this);
        biometricPrompt = new BiometricPrompt(PassCodeStartupActivity.this,
                executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Only these three cancel codes bring up the keyboard. Any other error code leaves
                // the screen with neither the prompt nor the keyboard.
                if (errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                        errorCode == BiometricPrompt.ERROR_CANCELED ||
                        errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    // If cancelled, show keyboard to enter pass code
                    showKeyboard();
                }
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // A successful scan unlocks and navigates exactly like a correct pass code.
                viewModel.navigateToMain();
            }

        });

        final BiometricPrompt.PromptInfo.Builder builder =
                new BiometricPrompt.PromptInfo.Builder();

        builder.setTitle(getString(R.string.fingerprint_dialog_title));
        // BiometricPrompt needs negative button text when device credentials are not allowed;
        // build() throws without it.
        builder.setNegativeButtonText(getString(android.R.string.cancel));

        promptInfo = builder.build();
    }

    private void observeViewModel() {
        // The observers are bound to this activity's lifecycle, so events arrive only while it is
        // started.
        viewModel.pinLength.observe(this, length -> showPassCodeDots(length));
        viewModel.getFinishEvent().observe(this, finish -> finish());
        viewModel.getClearInputEvent().observe(this, clear -> clearPassCodeDots());
        viewModel.getShowKeyboardEvent().observe(this, show -> showKeyboard());
        viewModel.getCardVisible().observe(this, this::animateCardPosition);
    }

    private void setUpPassCodeInput() {
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing to do
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing to do
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text is forwarded on every edit, including the empty text left
                // by clearPassCodeDots.
                viewModel.onPassCodeTextChanged(s.toString());
            }
        });
    }

    private void authenticateWithBiometrics() {
        biometricPrompt.authenticate(promptInfo);
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the view model, which may block leaving while the app is locked
        // instead of closing the screen.
        viewModel.goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the watcher, the prompt and the observers must all exist before onResume
        // uses biometricPrompt.
        setUpPassCodeInput();
        setUpBiometrics();
        observeViewModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the background asks for the fingerprint or the
        // code again.
        if (viewModel.isBiometricEnabled()) {
            authenticateWithBiometrics();
        } else {
            showKeyboard();
        }
    }

    private void showKeyboard() {
        // Open the keyboard
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Focus input
        binding.input.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager)
                getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // SHOW_FORCED opens the keyboard even if the user did not tap the field. The request
            // is skipped when the service is unavailable.
            inputMethodManager.showSoftInput(binding.input, InputMethodManager.SHOW_FORCED);
        }
    }

    private void animateCardPosition(boolean visible) {
        // Measuring with the screen width as an upper bound and an unspecified height gives a
        // measured height even before the layout pass has run.
        binding.card.measure(
                View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        float toolBarHeight = binding.card.getMeasuredHeight() + getResources().getDimension(R.dimen.vertical_margin_half_between_cards);
        // Example: a measured height of 200 px plus an 8 px margin gives -208, lifting the card by
        // its full height. Hiding it animates back to 0 over 325 ms.
        float translationY = visible ? -toolBarHeight : 0;
        binding.card.animate()
                .translationY(translationY)
                .setDuration(325)
                .start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideKeyboard();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.passcode_activity;
    }
}
