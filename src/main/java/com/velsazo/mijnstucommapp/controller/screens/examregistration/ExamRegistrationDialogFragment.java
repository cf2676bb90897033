package com.velsazo.mijnstucommapp.controller.screens.examregistration;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.velsazo.mijnstucommapp.databinding.ExamRegistrationDialogBinding;
import com.velsazo.mijnstucommapp.models.examregistration.ExamRegistrationDialog;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.views.BaseFragment;
import com.velsazo.studentapp.R;

/**
 * Full-screen dialog for an ExamRegistrationDialog passed under "key_exam_registration_dialog".
 * The confirm button runs the dialog's click action, and the dismiss button closes the dialog.
 */
public class ExamRegistrationDialogFragment extends BaseFragment<ExamRegistrationDialogBinding, ExamRegistrationDialogViewModel> {

    private Runnable clickAction;

    /**
     * With no click action the confirm button just closes the dialog. The success dialog sets no
     * action. When an action is set it runs and the dialog closes too, so none is left behind.
     */
    private void performClickAction() {
        if (clickAction == null) {
            dismiss();
            return;
        }

        clickAction.run();
        dismiss();
    }

    // Set-up methods

    private void observeViewModel() {
        viewModel.dismissEvent2.observe(getViewLifecycleOwner(), event -> dismiss());
        viewModel.clickEvent.observe(getViewLifecycleOwner(), event -> performClickAction());
    }

    // Lifecycle methods

    @Override
    public void onResume() {
        super.onResume();

        // The window exists only while the dialog is shown. Full screen and size are reapplied on
        // every resume.
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Fullscreen
            getDialog().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            getDialog().getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            );
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without the argument, no observers are attached, so neither button does anything.
        if (getArguments() == null || !getArguments().containsKey("key_exam_registration_dialog")) {
            CrashReporter.logError(className + "_onViewCreated(). getArguments was null.", new NullPointerException());
            return;
        }

        ExamRegistrationDialog dialog = (ExamRegistrationDialog) getArguments().get("key_exam_registration_dialog");

        binding.setDialog(dialog);
        if (dialog != null) {
            clickAction = dialog.getOnClickListener();
        }

        // A transparent background, so only the layout's own shapes show (the theme has no title bar)
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        observeViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.exam_registration_dialog;
    }

}
